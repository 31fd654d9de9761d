/*
 * Feeds configuration changes to ConfigurationMonitor under different manufacturer names. On
 * Rockchip, whatever the case of the name, a QWERTY keyboard counts as connected and repeated
 * equal states emit nothing new. A connected bonded mouse keeps the state true, and on other
 * makers a keyboard changes nothing.
 */
package com.zalnovel.framework.internal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.content.res.Configuration;

import com.zalnovel.fileexplorer.Explorer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationMonitorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onRockchipAQwertyKeyboardCountsAsConnected() {
        // The manufacturer is set before the monitor is built, so it is in place when the monitor
        // is constructed and subscribed.
        ShadowBuild.setManufacturer("Rockchip");
        ConfigurationMonitor monitor = monitor();
        TestObserver<Boolean> connected = monitor.observeConnected().test();
        monitor.onConfigurationChanged(keyboard(Configuration.KEYBOARD_QWERTY));
        // The second QWERTY change adds no value, so only the three listed values arrive: false at
        // start, true, then false for 12KEY.
        monitor.onConfigurationChanged(keyboard(Configuration.KEYBOARD_QWERTY));
        monitor.onConfigurationChanged(keyboard(Configuration.KEYBOARD_12KEY));
        connected.assertValues(false, true, false);
    }

    @Test
    public void onRockchipAConnectedMouseCountsWhateverTheKeyboard() {
        // The lowercase name here, against "Rockchip" above, shows the manufacturer check ignores
        // case.
        ShadowBuild.setManufacturer("rockchip");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(
                Explorer.bluetoothDevice("00:11:22:33:44:01", BluetoothClass.Device.PERIPHERAL_POINTING, true)));
        ConfigurationMonitor monitor = monitor();
        TestObserver<Boolean> connected = monitor.observeConnected().test();
        monitor.onConfigurationChanged(keyboard(Configuration.KEYBOARD_QWERTY));
        monitor.onConfigurationChanged(keyboard(Configuration.KEYBOARD_NOKEYS));
        // With the mouse connected from the start, neither keyboard change alters the state, so
        // only the first true is seen.
        connected.assertValues(true);
    }

    @Test
    public void elsewhereTheKeyboardIsIgnored() {
        ShadowBuild.setManufacturer("samsung");
        ConfigurationMonitor monitor = monitor();
        TestObserver<Boolean> connected = monitor.observeConnected().test();
        monitor.onConfigurationChanged(keyboard(Configuration.KEYBOARD_QWERTY));
        // On a non-Rockchip device, a QWERTY keyboard gives no value beyond the initial false.
        connected.assertValues(false);
    }

    /**
     * Wires real collaborators over the Robolectric application instead of test doubles.
     */
    private ConfigurationMonitor monitor() {
        return new ConfigurationMonitor(app, new StorageObservable(app), new BluetoothMonitor(app), new DeviceInfo());
    }

    private Configuration keyboard(int keyboard) {
        // Copies the current configuration so that the keyboard field is the only difference.
        Configuration configuration = new Configuration(app.getResources().getConfiguration());
        configuration.keyboard = keyboard;
        return configuration;
    }
}
