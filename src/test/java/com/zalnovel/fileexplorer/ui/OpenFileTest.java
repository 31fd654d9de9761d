/*
 * Drives the explorer window under Robolectric to check how tapping a file reaches an app. A tap
 * either launches the only matching app, launches a saved default, or shows a chooser dialog whose
 * rows are read back as "Label: subtitle" strings. Each test starts from setUp, which creates
 * docs/note.txt on external storage and installs two apps for text/plain. Dialogs and launches are
 * awaited through nextDialog and nextLaunch rather than asserted at once, because the app list
 * fills in asynchronously. Rows are found by their title text, so the assertions depend on the
 * labels given at install time.
 */
package com.zalnovel.fileexplorer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityOptions;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalnovel.fileexplorer.Explorer;
import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.AppChooseMetadata;
import com.zalnovel.framework.internal.AppChooseRepository;
import com.zalnovel.framework.internal.DefaultAppMapSerializer;
import com.zalnovel.framework.internal.AppResolver;
import com.zalnovel.framework.internal.AppStorage;
import com.zalnovel.framework.internal.ChooserDialog;
import com.zalnovel.framework.internal.ResolverDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Opening a file with its app, and the app chooser, from the explorer window. */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {

    /**
     * The Robolectric application, whose shadow is queried for started activities, the latest
     * popup window and the default preferences file.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;
    private ComponentName editor;
    private ComponentName viewer;

    @Before
    public void setUp() throws Exception {
        // The folder sits under external storage, so the content URI expected in the first test
        // ends in external/docs/note.txt.
        folder = new File(Environment.getExternalStorageDirectory(), "docs");
        folder.mkdirs();
        new File(folder, "note.txt").createNewFile();
        // Two apps that both accept text/plain make note.txt ambiguous, which is why a plain tap
        // shows a chooser of two rows rather than launching an app directly.
        editor = Explorer.installApp("com.example.editor", "Editor", "text/plain");
        viewer = Explorer.installApp("com.example.viewer", "Viewer", "text/plain");
    }

    @Test
    public void tapOpensTheChosenAppAndAlwaysMakesItTheDefaultAfterARestart() throws Exception {
        FileExplorerActivity activity = Explorer.start(folder);
        Explorer.row(activity, "note.txt").performClick();
        // A null previous accepts the first dialog shown; 2 is the Editor and Viewer rows.
        Dialog chooser = nextDialog(null, 2);
        // Always is pressed before the app row so that the choice is stored as the default for
        // text/plain.
        chooser.findViewById(R.id.btAlways).performClick();
        appRow(chooser, "Editor").performClick();

        Intent launched = nextLaunch().intent;
        assertEquals(editor, launched.getComponent());
        assertEquals(Uri.parse("content://com.zalnovel.fileexplorer.provider/external/docs/note.txt"), launched.getData());
        assertEquals("text/plain", launched.getType());
        // The file is handed over as a content URI, so the launch has to carry the read grant.
        assertTrue((launched.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(chooser.isShowing());
        // The default is checked in the default shared preferences file on disk, which the new
        // window started below reads again.
        File saved = new File(app.getDataDir(), "shared_prefs/" + app.getPackageName() + "_preferences.xml");
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains(editor.getClassName()));

        FileExplorerActivity restarted = Explorer.start(folder);
        Explorer.row(restarted, "note.txt").performClick();
        IntentForResult again = nextLaunch();
        assertEquals(editor, again.intent.getComponent());
        // The latest dialog is still the first chooser, so the saved default skipped the chooser
        // entirely on the second tap.
        assertSame(chooser, ShadowDialog.getLatestDialog());
        // Launch bounds come from the options bundle of the second launch and must fit inside the
        // screen.
        Rect bounds = ActivityOptions.fromBundle(again.options).getLaunchBounds();
        DisplayMetrics screen = restarted.getResources().getDisplayMetrics();
        assertTrue(new Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(bounds));
        // The width is two thirds of the screen within one pixel: on a screen 1080 pixels wide,
        // 1080 * 16 / 24 = 720.
        assertEquals(screen.widthPixels * 16 / 24, bounds.width(), 1);
    }

    @Test
    public void openWithShowsTheChooserDespiteTheDefault() {
        // Stores Viewer as the text/plain default directly through the repository, without going
        // through a chooser.
        new AppChooseRepository(new DefaultAppMapSerializer(new Gson()), new AppStorage(app), new AppResolver(app))
                .saveMetadata(new AppChooseMetadata("text/plain", viewer.getPackageName(), viewer.getClassName()));
        FileExplorerActivity activity = Explorer.start(folder);
        // The actions icon on the row opens the popup menu, rather than the row itself.
        Explorer.row(activity, "note.txt").findViewById(R.id.ivActions).performClick();
        RecyclerView menu = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rvMenus);
        // The menu list fills in after the popup shows, so its rows are awaited before the lookup.
        Explorer.waitFor(() -> menu.getChildCount() > 0);
        menuRow(menu, "Open with").performClick();

        Dialog chooser = nextDialog(null, 2);
        // The default is listed first with its subtitle, and nothing was launched even though a
        // default exists.
        assertEquals(Arrays.asList("Viewer: Default app", "Editor: "), appRows(chooser));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chooserHidesAnAppOnHoverAndSeeAllBringsItBack() throws Exception {
        // A third text/plain app, so that hiding one still leaves two visible.
        Explorer.installApp("com.example.reader", "Reader", "text/plain");
        // The pointing device is set up before the window starts; with it the test expects a
        // ChooserDialog whose hide buttons stay gone until a hover.
        connectPointingDevice();
        FileExplorerActivity activity = Explorer.start(folder);
        Explorer.row(activity, "note.txt").performClick();
        Dialog chooser = nextDialog(null, 3);
        assertTrue(chooser instanceof ChooserDialog);
        View hide = appRow(chooser, "Reader").findViewById(R.id.btFavorite);
        assertEquals(View.GONE, hide.getVisibility());
        hover(appRow(chooser, "Reader"));
        Explorer.waitFor(() -> hide.getVisibility() == View.VISIBLE);
        hide.performClick();
        // The hidden app moves to the third row and loses its subtitle.
        Explorer.waitFor(() -> appRows(chooser).get(2).equals("Reader: "));
        assertTrue(((Checkable) appRow(chooser, "Reader").findViewById(R.id.btFavorite)).isChecked());
        appRow(chooser, "Viewer").performClick();
        assertEquals(viewer, nextLaunch().intent.getComponent());

        // A second tap on the same window, after Viewer was launched without Always.
        Explorer.row(activity, "note.txt").performClick();
        // With Reader hidden only two apps are listed, the dialog is now a ResolverDialog, and
        // Viewer is marked as recently used.
        Dialog resolver = nextDialog(chooser, 2);
        assertTrue(resolver instanceof ResolverDialog);
        assertEquals(Arrays.asList("Viewer: Recently used", "Editor: "), appRows(resolver));
        // See all closes the resolver and opens a dialog listing all three apps, the hidden one
        // included.
        resolver.findViewById(R.id.tvSeeAll).performClick();
        Dialog all = nextDialog(resolver, 3);
        assertFalse(resolver.isShowing());
        hover(appRow(all, "Reader"));
        Checkable restore = appRow(all, "Reader").findViewById(R.id.btFavorite);
        Explorer.waitFor(() -> ((View) restore).getVisibility() == View.VISIBLE);
        ((View) restore).performClick();
        // The row is looked up again on each poll rather than reusing restore, so a rebound row
        // view is still found.
        Explorer.waitFor(() -> !((Checkable) appRow(all, "Reader").findViewById(R.id.btFavorite)).isChecked());
    }

    @Test
    public void removedDefaultAppGivesTheChooserBack() throws Exception {
        Explorer.installApp("com.example.reader", "Reader", "text/plain");
        FileExplorerActivity activity = Explorer.start(folder);
        Explorer.row(activity, "note.txt").performClick();
        Dialog chooser = nextDialog(null, 3);
        chooser.findViewById(R.id.btAlways).performClick();
        appRow(chooser, "Editor").performClick();
        assertEquals(editor, nextLaunch().intent.getComponent());

        // Removing both the activity and its package from the shadow package manager makes the
        // stored default unresolvable.
        shadowOf(app.getPackageManager()).removeActivity(editor);
        shadowOf(app.getPackageManager()).removePackage(editor.getPackageName());
        Explorer.row(activity, "note.txt").performClick();
        Dialog again = nextDialog(chooser, 2);
        // Only the two remaining apps are offered, and neither has a subtitle; the order is not
        // asserted, hence the sort.
        assertEquals(Arrays.asList("Reader: ", "Viewer: "), sorted(appRows(again)));
        // Nothing is launched for the stale default.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theOnlyAppThatOpensAFileIsLaunchedAtOnce() throws Exception {
        new File(folder, "manual.pdf").createNewFile();
        // Only one app accepts application/pdf, so the tap launches it without any choice.
        ComponentName reader = Explorer.installApp("com.example.pdf", "Pdf", "application/pdf");
        FileExplorerActivity activity = Explorer.start(folder);
        Explorer.row(activity, "manual.pdf").performClick();
        assertEquals(reader, nextLaunch().intent.getComponent());
        // A dialog may show briefly; the test waits until the latest one is no longer showing.
        Explorer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fileNoAppOpensShowsTheEmptyChooserWithoutAlways() throws Exception {
        // The .zzq extension is expected to match no installed app.
        new File(folder, "data.zzq").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        Explorer.row(activity, "data.zzq").performClick();
        // The dialog is awaited here without nextDialog, because it has no app rows to count.
        Explorer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog chooser = ShadowDialog.getLatestDialog();
        Explorer.waitFor(() -> chooser.findViewById(R.id.vEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chooser.findViewById(R.id.vContent).getVisibility());
        // Always is hidden when there is nothing to choose.
        assertEquals(View.GONE, chooser.findViewById(R.id.btAlways).getVisibility());
    }

    @Test
    public void theLastVisibleAppCannotBeHidden() {
        FileExplorerActivity activity = Explorer.start(folder);
        Explorer.row(activity, "note.txt").performClick();
        Dialog chooser = nextDialog(null, 2);
        // Hiding Editor leaves Viewer as the only visible app.
        appRow(chooser, "Editor").findViewById(R.id.btFavorite).performClick();
        Explorer.waitFor(() -> ((Checkable) appRow(chooser, "Editor").findViewById(R.id.btFavorite)).isChecked());
        // Trying to hide the last visible app is refused with a toast, and Viewer stays unchecked.
        appRow(chooser, "Viewer").findViewById(R.id.btFavorite).performClick();
        Explorer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.app_chooser_remove_error), ShadowToast.getTextOfLatestToast());
        assertFalse(((Checkable) appRow(chooser, "Viewer").findViewById(R.id.btFavorite)).isChecked());
    }

    /** Waits for a dialog other than previous to show count apps. */
    private static Dialog nextDialog(Dialog previous, int count) {
        // Comparing with previous skips a dialog that is still the latest one from an earlier
        // step; the row count wait then covers the list filling asynchronously.
        Explorer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Explorer.waitFor(() -> appRows(dialog).size() == count);
        return dialog;
    }

    private IntentForResult nextLaunch() {
        // Waits on the for-result queue, then consumes the plain queue entry as well, so a later
        // null check or wait does not see this launch again; the for-result entry is returned
        // because it also carries the options bundle.
        Explorer.waitFor(() -> shadowOf(app).peekNextStartedActivityForResult() != null);
        shadowOf(app).getNextStartedActivity();
        return shadowOf(app).getNextStartedActivityForResult();
    }

    /** "Label: subtitle" of each app row, top to bottom. */
    private static List<String> appRows(Dialog dialog) {
        // Only attached child views are read, so rows scrolled out of view are not included.
        RecyclerView list = dialog.findViewById(R.id.lvApps);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tvTitle)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.tvSubTitle)).getText());
        }
        return rows;
    }

    private static View appRow(Dialog dialog, String label) {
        RecyclerView list = dialog.findViewById(R.id.lvApps);
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares the CharSequence from the view without first turning it into
            // a String.
            if (label.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText())) {
                return list.getChildAt(i);
            }
        }
        // The AssertionError names the missing label in the test report.
        throw new AssertionError("no app row " + label);
    }

    private static View menuRow(RecyclerView menu, String label) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (label.contentEquals(((TextView) menu.getChildAt(i).findViewById(R.id.label)).getText())) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    private static List<String> sorted(List<String> rows) {
        // Sorts in place and returns the same list, so the caller's list is changed too.
        Collections.sort(rows);
        return rows;
    }

    private static void hover(View view) {
        long now = SystemClock.uptimeMillis();
        // A hover enter at 5,5 inside the row with no meta state, marked as coming from a mouse so
        // that the view receives it as pointer hover.
        MotionEvent enter = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_ENTER, 5, 5, 0);
        enter.setSource(InputDevice.SOURCE_MOUSE);
        view.dispatchGenericMotionEvent(enter);
    }

    /** A bonded, connected Bluetooth pointing device, as BluetoothMonitor looks for it. */
    private static void connectPointingDevice() {
        // The BluetoothClass is built from a parcel holding only the device class int, rewound to
        // position 0 so that CREATOR reads it from the start.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(BluetoothClass.Device.PERIPHERAL_POINTING);
        parcel.setDataPosition(0);
        BluetoothDevice mouse = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(mouse).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        shadowOf(mouse).setConnected(true);
        // The device is made both connected and the one bonded device of the default adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(mouse));
    }
}
