/*
 * Test helper that opens FileExplorerActivity under Robolectric and reads its state back from
 * views. start grants storage access, passes the folder as OpenFileData under Transferable's key,
 * builds the activity through setup and then blocks in waitFor until the file list shows as many
 * rows as the folder has non-hidden entries. waitFor is the polling loop every caller relies on:
 * it advances the main looper in 50 ms steps and sleeps between checks so that work on other
 * threads can post its results. rows and row read only attached RecyclerView children. installApp
 * and bluetoothDevice register fake activities and devices with Robolectric shadows.
 */
package com.zalnovel.fileexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnovel.fileexplorer.ui.FileExplorerActivity;
import com.zalnovel.framework.message.OpenFileData;
import com.zalnovel.framework.message.Transferable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the explorer window the way the host does: intent in, looper turns, views out. */
public final class Explorer {

    private Explorer() {
    }

    /** Starts the explorer on folder, handed over as OpenFileData, with storage access granted. */
    public static FileExplorerActivity start(File folder) {
        // Granted on the application shadow before the activity exists, so permission checks made
        // while it starts see both as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileExplorerActivity.class)
                .putExtra(Transferable.Companion.getKey(),
                        new OpenFileData(Collections.singletonList(folder.getAbsolutePath())));
        ActivityController<FileExplorerActivity> controller =
                Robolectric.buildActivity(FileExplorerActivity.class, intent).setup();
        FileExplorerActivity activity = controller.get();
        // Only the row count is compared, not names; hidden entries are left out because
        // countVisible skips them.
        waitFor(() -> rows(activity).size() == countVisible(folder));
        return activity;
    }

    /** Turns the main looper (and lets the app's background threads run) until condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // A 10 second wall-clock deadline; the condition is checked after each idle step, so even
        // a condition that already holds costs one 50 ms step.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idleFor moves the looper clock forward 50 ms and runs every message due in that
            // window, delayed posts included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the window");
            }
            try {
                // The real sleep gives background threads time to run; advancing the looper clock
                // alone does not run them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The names the file list shows, top to bottom. */
    public static List<String> rows(FileExplorerActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.rvListedFiles;
        // getChildCount covers only laid-out children, so rows scrolled out of view are not
        // listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** The row showing name, or null. */
    public static View row(FileExplorerActivity activity, String name) {
        RecyclerView list = activity.rvListedFiles;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvName);
            if (name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Installs an app whose exported activity views mimeType, as the package manager lists it. */
    public static ComponentName installApp(String packageName, String label, String mimeType) throws Exception {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Open";
        // Exported with a non-localized label, so the listed activity can be started from outside
        // its package and shows its label without a resource lookup.
        activity.exported = true;
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addOrUpdateActivity(activity);
        ComponentName component = new ComponentName(packageName, activity.name);
        // Matches ACTION_VIEW for the given MIME type, so resolving a view intent of that type
        // lists this activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType(mimeType);
        shadowOf(pm).addIntentFilterForActivity(component, filter);
        return component;
    }

    /** A Bluetooth device of the given class (BluetoothClass.Device constant), connected or not. */
    public static BluetoothDevice bluetoothDevice(String address, int deviceClass, boolean connected) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        // The constructor taking the class int is not public API, so it is called through
        // ReflectionHelpers.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, deviceClass)));
        shadowOf(device).setConnected(connected);
        return device;
    }

    private static int countVisible(File folder) {
        int count = 0;
        File[] files = folder.listFiles();
        // listFiles returns null for a non-directory or on an I/O error; that case counts as an
        // empty folder, giving 0.
        for (File file : files == null ? new File[0] : files) {
            if (!file.isHidden()) {
                count++;
            }
        }
        return count;
    }
}
