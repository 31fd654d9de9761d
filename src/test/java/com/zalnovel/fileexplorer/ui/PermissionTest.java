/*
 * Checks the storage permission flow of the explorer window and the two activities that prompt for
 * settings, under Robolectric. startWithoutPermission hands the window a temporary folder through
 * an OpenFileData extra and waits for its permission request; the tests then feed
 * onRequestPermissionsResult by hand and read the file list. The dialog tests find texts and
 * buttons by walking the window's view tree with collect, which keeps Buttons apart from other
 * TextViews. They then check the started settings intent and whether the activity finishes.
 */
package com.zalnovel.fileexplorer.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalnovel.fileexplorer.Explorer;
import com.zalnovel.framework.message.OpenFileData;
import com.zalnovel.framework.message.Transferable;
import com.zalnovel.framework.views.OverlayDialogActivity;
import com.zalnovel.framework.views.PermissionDialogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The storage permission asked for by the window, and the two permission dialog activities. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /**
     * The single permission the window is expected to request, also passed back as the permissions
     * array in the results.
     */
    private static final String[] READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * A fresh temporary folder per test, removed afterwards, so the window opens a directory
     * holding only note.txt.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readPermissionIsAskedAndTheFolderOpensOnceGranted() throws Exception {
        FileExplorerActivity activity = startWithoutPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 1001 is the request code the window is expected to use; the results below are sent with
        // it.
        assertEquals(1001, request.requestCode);
        assertArrayEquals(READ, request.requestedPermissions);

        // The permission is granted in the shadow application as well as reported as GRANTED, so a
        // permission check made while handling the result also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        activity.onRequestPermissionsResult(1001, READ, new int[]{PackageManager.PERMISSION_GRANTED});
        // The folder listing appears asynchronously after the grant.
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Collections.singletonList("note.txt")));
    }

    @Test
    public void refusedCancelledOrOtherResultsLeaveTheFolderUnopened() throws Exception {
        FileExplorerActivity activity = startWithoutPermission();
        // A denial, an empty cancelled result and a grant for another code and permission must
        // each leave the list empty.
        activity.onRequestPermissionsResult(1001, READ, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1001, new String[0], new int[0]);
        activity.onRequestPermissionsResult(1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        long settled = System.currentTimeMillis() + 500; // a granted folder shows well within this
        // There is no event to wait on for nothing happening, so the test waits out the time
        // window before checking.
        Explorer.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(Collections.emptyList(), Explorer.rows(activity));
    }

    @Test
    public void overlayDialogOkOpensTheOverlaySettings() {
        OverlayDialogActivity activity = Robolectric.buildActivity(OverlayDialogActivity.class).setup().get();
        // The dialog texts are matched in full, so any change in wording fails these tests.
        assertTrue(texts(activity).contains(
                "File Explorer needs permission to display over other apps. Open settings to allow it?"));

        button(activity, "OK").performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The flags must be exactly FLAG_ACTIVITY_NEW_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionDialogOkOpensThisAppsDetails() {
        PermissionDialogActivity activity = Robolectric.buildActivity(PermissionDialogActivity.class).setup().get();
        assertTrue(texts(activity).contains(
                "File Explorer needs storage permission to show your files. Open app settings to grant it?"));

        button(activity, "OK").performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details page opened is the one for this app's own package.
        assertEquals(Uri.parse("package:com.zalnovel.fileexplorer"), settings.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelOrATouchOutsideClosesTheDialogWithoutSettings() {
        PermissionDialogActivity cancelled = Robolectric.buildActivity(PermissionDialogActivity.class).setup().get();
        button(cancelled, "Cancel").performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        OverlayDialogActivity touched = Robolectric.buildActivity(OverlayDialogActivity.class).setup().get();
        // ACTION_DOWN at 5,5 lies inside the window and must not close it, while ACTION_OUTSIDE at
        // -5,-5 must close it.
        MotionEvent inside = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0);
        touched.onTouchEvent(inside);
        assertFalse(touched.isFinishing());
        MotionEvent outside = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_OUTSIDE, -5, -5, 0);
        touched.onTouchEvent(outside);
        assertTrue(touched.isFinishing());
        assertNull(shadowOf(touched).getNextStartedActivity());
    }

    /** Starts the window on a folder holding note.txt, handed over as OpenFileData, without storage access. */
    private FileExplorerActivity startWithoutPermission() throws Exception {
        // note.txt is the only file, so a shown list equals a single-item list holding note.txt.
        File folder = tmp.newFolder("shared");
        new File(folder, "note.txt").createNewFile();
        // The folder path travels as a one-item list under the Transferable key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileExplorerActivity.class)
                .putExtra(Transferable.Companion.getKey(),
                        new OpenFileData(Collections.singletonList(folder.getAbsolutePath())));
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        // Returns only after the permission was requested, so callers can inspect that request or
        // answer it.
        Explorer.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        return activity;
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // A throwaway list takes the buttons, which are not wanted here.
        collect(activity.getWindow().getDecorView(), texts, new ArrayList<>());
        return texts;
    }

    private static Button button(Activity activity, String label) {
        List<Button> buttons = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), new ArrayList<>(), buttons);
        for (Button button : buttons) {
            // The first button whose text equals the label is returned.
            if (label.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static void collect(View view, List<String> texts, List<Button> buttons) {
        // Button extends TextView, so it is tested first; otherwise buttons would be collected as
        // texts and button could never find them.
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, buttons);
            }
        }
    }
}
