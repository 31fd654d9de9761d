/*
 * Drives BluetoothMonitor through the shadow adapter's bonded set and ACL broadcasts. At
 * subscription the monitor reports whether a connected bonded pointing device exists, and after
 * that each delivered broadcast yields one value, until the subscription is disposed.
 */
package com.zalnovel.framework.internal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.zalnovel.fileexplorer.Explorer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class BluetoothMonitorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The three devices differ by address, device class and the final flag: mouse and idleMouse
     * are both pointing devices, and keyboard is not.
     */
    private final BluetoothDevice mouse =
            Explorer.bluetoothDevice("00:11:22:33:44:01", BluetoothClass.Device.PERIPHERAL_POINTING, true);
    private final BluetoothDevice idleMouse =
            Explorer.bluetoothDevice("00:11:22:33:44:02", BluetoothClass.Device.PERIPHERAL_POINTING, false);
    private final BluetoothDevice keyboard =
            Explorer.bluetoothDevice("00:11:22:33:44:03", BluetoothClass.Device.PERIPHERAL_KEYBOARD, true);

    @Test
    public void onlyAConnectedBondedPointingDeviceCountsAtSubscription() {
        // Only the idle mouse and the keyboard are bonded, so a fresh monitor starts with false.
        bond(idleMouse, keyboard);
        new BluetoothMonitor(app).observeConnected().test().assertValues(false);
        bond(idleMouse, keyboard, mouse);
        // A new monitor reads the bonded set again, and now the connected mouse makes it start
        // with true.
        new BluetoothMonitor(app).observeConnected().test().assertValues(true);
    }

    @Test
    public void aclBroadcastsOfAPointingDeviceConnectAndDisconnectIt() {
        // Calling bond with no arguments clears the bonded set, so the stream starts at false.
        bond();
        TestObserver<Boolean> connected = new BluetoothMonitor(app).observeConnected().test();
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, mouse));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, keyboard));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, mouse));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, mouse));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, mouse));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        // Broadcasts are delivered on the paused main looper, so it is run idle before the values
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Each broadcast gives one value, with no merging of repeats. Mouse connect gives true,
        // keyboard connect gives false, mouse again gives true, disconnect gives false, mouse
        // gives true, adapter off gives false: seven values including the first.
        connected.assertValues(false, true, false, true, false, true, false);

        connected.dispose();
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, mouse));
        shadowOf(Looper.getMainLooper()).idle();
        // After dispose, the broadcast adds no value, so the count stays at seven.
        connected.assertValueCount(7);
    }

    /**
     * Replaces the default adapter's whole bonded set with the given devices.
     */
    private static void bond(BluetoothDevice... devices) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(devices)));
    }
}
