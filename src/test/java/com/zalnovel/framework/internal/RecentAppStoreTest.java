/*
 * Each `recent()` call builds a fresh store over the same AppStorage, so later instances read what
 * earlier ones wrote.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecentAppStoreTest {

    private RecentAppStore recent() {
        return new RecentAppStore(new RecentAppMapSerializer(new Gson()), new AppStorage(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void lastLaunchedAppIsTheRecentOnePerType() {
        recent().addApp("text/plain", "com.example.editor").blockingAwait();
        recent().addApp("text/plain", "com.example.viewer").blockingAwait();
        recent().addApp("image/png", "com.example.gallery").blockingAwait();

        // The latest app added for a type wins. A type never added gives an empty string, not an
        // error.
        assertEquals("com.example.viewer", recent().getRecentApp("text/plain").blockingFirst().getLastUsedApp());
        assertEquals("", recent().getRecentApp("video/mp4").blockingFirst().getLastUsedApp());
    }
}
