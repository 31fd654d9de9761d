/*
 * Lists the activities that AppResolver offers for a VIEW intent. An activity in another package
 * that is not exported is left out even when its filter matches, and a reused resolver answers
 * each new intent with that intent's own apps.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.zalnovel.fileexplorer.Explorer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppResolverTest {

    @Test
    public void onlyActivitiesThisAppMayStartAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Explorer.installApp("com.example.editor", "Editor", "text/plain");
        // This activity is never marked exported, so ActivityInfo.exported stays false and another
        // app may not start it.
        ActivityInfo hidden = new ActivityInfo();
        hidden.packageName = "com.example.private";
        hidden.name = "com.example.private.Open";
        hidden.applicationInfo = new ApplicationInfo();
        hidden.applicationInfo.packageName = hidden.packageName;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(hidden);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("text/plain");
        // It gets the same ACTION_VIEW text/plain filter as the editor, so only the rule about who
        // may start it separates the two.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(hidden.packageName, hidden.name), filter);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///sdcard/a.txt"), "text/plain");

        // blockingFirst takes the first list the resolver emits.
        List<AppChooserSpec> apps = new AppResolver(app).observeResolves(intent).blockingFirst();
        assertEquals(1, apps.size());
        assertEquals("com.example.editor", apps.get(0).getPackageName());
        // hasResolverFor has to agree with the list and also reject the private package.
        assertFalse(new AppResolver(app).hasResolverFor(intent, "com.example.private"));
    }

    @Test
    public void aSecondIntentGetsItsOwnApps() throws Exception {
        Explorer.installApp("com.example.editor", "Editor", "text/plain");
        Explorer.installApp("com.example.viewer", "Viewer", "image/png");
        AppResolver resolver = new AppResolver(RuntimeEnvironment.getApplication());
        // The first result is thrown away on purpose. The resolver is reused so that a list kept
        // from the text intent would be caught.
        resolver.observeResolves(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///sdcard/a.txt"), "text/plain")).blockingFirst();

        List<AppChooserSpec> apps = resolver.observeResolves(
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///sdcard/a.png"), "image/png")).blockingFirst();
        assertEquals(1, apps.size());
        assertEquals("com.example.viewer", apps.get(0).getPackageName());
    }
}
