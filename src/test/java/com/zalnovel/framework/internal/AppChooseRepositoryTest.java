/*
 * Saves a default app choice through AppChooseRepository and reads it back for VIEW intents. A
 * default is matched by MIME type, and it is lost for good once its activity stops resolving.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.zalnovel.fileexplorer.Explorer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppChooseRepositoryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new repository with its own serializer, storage and resolver. The tests
     * rely on a choice saved by one instance being found by the next.
     */
    private AppChooseRepository repository() {
        return new AppChooseRepository(new DefaultAppMapSerializer(new Gson()), new AppStorage(app), new AppResolver(app));
    }

    /**
     * Every intent points at the same URI and only the MIME type varies, so any difference in the
     * result comes from the type.
     */
    private static Intent view(String mimeType) {
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///sdcard/a"), mimeType);
    }

    @Test
    public void savedDefaultIsFoundForItsTypeOnly() throws Exception {
        ComponentName editor = Explorer.installApp("com.example.editor", "Editor", "text/plain");
        // The same activity also handles image/png, so an empty result for png shows the default
        // belongs to the type and not to the app.
        Explorer.installApp("com.example.editor", "Editor", "image/png");
        AppChooseMetadata choice = new AppChooseMetadata("text/plain", editor.getPackageName(), editor.getClassName());
        repository().saveMetadata(choice);

        assertEquals(choice, repository().observeMetadata(view("text/plain")).blockingFirst());
        assertEquals(AppChooseMetadata.getEmpty(), repository().observeMetadata(view("image/png")).blockingFirst());
    }

    @Test
    public void defaultIsDroppedOnceItsAppNoLongerResolves() throws Exception {
        ComponentName editor = Explorer.installApp("com.example.editor", "Editor", "text/plain");
        repository().saveMetadata(new AppChooseMetadata("text/plain", editor.getPackageName(), editor.getClassName()));
        // With its intent filter cleared, the editor no longer resolves for text/plain.
        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(editor);

        assertEquals(AppChooseMetadata.getEmpty(), repository().observeMetadata(view("text/plain")).blockingFirst());
        Explorer.installApp("com.example.editor", "Editor", "text/plain");
        // Reinstalling the filter does not bring the choice back, so the default was removed and
        // not just hidden while the app was missing.
        assertEquals(AppChooseMetadata.getEmpty(), repository().observeMetadata(view("text/plain")).blockingFirst());
    }
}
