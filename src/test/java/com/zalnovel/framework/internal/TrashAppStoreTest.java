/*
 * Each `trash()` call builds a fresh store over the same AppStorage, so the asserts read what
 * earlier instances saved.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TrashAppStoreTest {

    private TrashAppStore trash() {
        return new TrashAppStore(new TrashAppMapSerializer(new Gson()), new AppStorage(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void hiddenAppsAreKeptPerTypeUntilRestored() {
        trash().addTrashApp("text/plain", "com.example.editor").blockingAwait();
        trash().addTrashApp("text/plain", "com.example.viewer").blockingAwait();
        trash().addTrashApp("image/png", "com.example.gallery").blockingAwait();
        // Removing one app from "text/plain" leaves only the other. "image/png" is untouched, so
        // the sets are kept per type.
        trash().removeTrashApp("text/plain", "com.example.editor").blockingAwait();

        assertEquals(Collections.singleton("com.example.viewer"), trash().getTrashApps("text/plain").blockingFirst());
        assertEquals(Collections.singleton("com.example.gallery"), trash().getTrashApps("image/png").blockingFirst());
        // A type with no entries gives an empty set, not null.
        assertEquals(Collections.emptySet(), trash().getTrashApps("video/mp4").blockingFirst());
    }
}
