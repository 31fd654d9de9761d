/*
 * Checks that the list rows and the app chooser change their hover behaviour when a Bluetooth
 * pointing device is bonded or connects. setUp makes a folder with one text file and registers two
 * outside activities that view text/plain, so tapping the file opens a chooser with two apps. The
 * first test bonds a pointing device, then checks that hovering changes the row's name colour and
 * that a chooser row's hide button appears only while that row is hovered. The second test bonds
 * only a keyboard, so every hide button starts visible, then broadcasts a pointing device
 * connecting and expects the buttons to hide. Mouse hover-enter events are built by hand and sent
 * to the views.
 */
package com.zalnovel.fileexplorer.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalnovel.fileexplorer.Explorer;
import com.zalnovel.fileexplorer.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

/** A Bluetooth pointing device turns on the desktop hover feedback in the list and the app chooser. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMonitorTest {

    /**
     * JUnit makes a fresh temporary folder for each test and deletes it afterwards, so files from
     * one test never show in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set anew in setUp for each test; it holds the single file notes.txt.
     */
    private File folder;

    @Before
    public void setUp() throws Exception {
        // The folder is named "docs" inside the temporary root.
        folder = tmp.newFolder("docs");
        // A single row is the point of the test: nameColor and openChooser both look up this one
        // file by name.
        new File(folder, "notes.txt").createNewFile();
        // Two viewers are registered so the chooser has two rows, and positions 0 and 1 can be
        // checked against each other.
        for (String app : new String[]{"com.example.editor", "com.example.viewer"}) {
            installTextViewer(app);
        }
    }

    @Test
    public void withAMouseHoverHighlightsRowsAndShowsTheChoosersHideButton() {
        // The bonded set holds exactly one device, of the pointing-peripheral class, and is set
        // before the activity is started.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(
                Explorer.bluetoothDevice("00:11:22:33:44:55", BluetoothClass.Device.PERIPHERAL_POINTING, true)));
        FileExplorerActivity activity = Explorer.start(folder);

        // Hovering the row at (5, 5) should turn its name to the link colour.
        hoverEnter(Explorer.row(activity, "notes.txt"), 5, 5);
        Explorer.waitFor(() -> nameColor(activity) == ContextCompat.getColor(activity, R.color.link_text_color));
        RecyclerView list = activity.rvListedFiles;
        // A point 5 px above the list's bottom edge, which the test expects to lie outside the
        // only row, so the hover moves off the row and the name colour goes back to primary black.
        hoverEnter(list, 5, list.getHeight() - 5);
        Explorer.waitFor(() -> nameColor(activity) == ContextCompat.getColor(activity, R.color.primary_black));

        RecyclerView apps = openChooser(activity);
        // With a mouse present and nothing hovered yet, both hide buttons start hidden.
        assertEquals(View.GONE, hideButton(apps, 0).getVisibility());
        assertEquals(View.GONE, hideButton(apps, 1).getVisibility());
        hoverEnter(apps.getChildAt(1), 5, 5);
        Explorer.waitFor(() -> hideButton(apps, 1).getVisibility() == View.VISIBLE);
        // Hovering row 1 shows only its own button; row 0's stays hidden.
        assertEquals(View.GONE, hideButton(apps, 0).getVisibility());
    }

    @Test
    public void withoutAPointingDeviceTheChooserShowsEveryHideButton() {
        // A keyboard-class device is bonded instead, so no pointing device is known when the
        // activity starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(
                Explorer.bluetoothDevice("00:11:22:33:44:66", BluetoothClass.Device.PERIPHERAL_KEYBOARD, true)));
        RecyclerView apps = openChooser(Explorer.start(folder));
        assertEquals(View.VISIBLE, hideButton(apps, 0).getVisibility());
        assertEquals(View.VISIBLE, hideButton(apps, 1).getVisibility());

        // A mouse that connects while the chooser is open hides every button that is not hovered.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE,
                Explorer.bluetoothDevice("00:11:22:33:44:77", BluetoothClass.Device.PERIPHERAL_POINTING, true)));
        // The device arrives only through the ACL_CONNECTED broadcast, after the chooser is
        // already showing.
        Explorer.waitFor(() -> hideButton(apps, 0).getVisibility() == View.GONE && hideButton(apps, 1).getVisibility() == View.GONE);
    }

    /** Taps the text file, which has no default app, and waits for the chooser to list both viewers. */
    private static RecyclerView openChooser(FileExplorerActivity activity) {
        // The file has no default app, so the tap is expected to open the chooser dialog rather
        // than launch an app.
        Explorer.row(activity, "notes.txt").performClick();
        Explorer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.lvApps);
        // Waits for two child views, one per registered viewer; getChildAt in the tests relies on
        // both being laid out.
        Explorer.waitFor(() -> apps.getChildCount() == 2);
        return apps;
    }

    private static View hideButton(RecyclerView apps, int position) {
        // Reads the view with id btFavorite from the chooser row at that child position; the
        // position is a child index, not an adapter position.
        return apps.getChildAt(position).findViewById(R.id.btFavorite);
    }

    private static int nameColor(FileExplorerActivity activity) {
        // Reads the colour the name TextView is drawing now, so it reflects any hover change
        // already applied.
        return ((TextView) Explorer.row(activity, "notes.txt").findViewById(R.id.tvName)).getCurrentTextColor();
    }

    private static void hoverEnter(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single event at the view-local point (x, y), with down time and event time both now
        // and no meta keys.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_ENTER, x, y, 0);
        // Marking the source as a mouse makes this a pointer hover event, which Android routes
        // through dispatchGenericMotionEvent.
        event.setSource(InputDevice.SOURCE_MOUSE);
        view.dispatchGenericMotionEvent(event);
    }

    /** Installs an exported activity of another app that views text files. */
    private static void installTextViewer(String packageName) throws IntentFilter.MalformedMimeTypeException {
        // The activity is exported and named packageName + ".ViewActivity", e.g.
        // com.example.editor.ViewActivity, so the two viewers get distinct component names.
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".ViewActivity";
        activity.exported = true;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        activity.applicationInfo.uid = 20000;
        // The activity is added to the shadow package manager before its filter, since the filter
        // is tied to this component name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(activity);
        // ACTION_VIEW with CATEGORY_DEFAULT and type text/plain is what an implicit view intent
        // for a text file matches.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName(packageName, activity.name), filter);
    }
}
