/*
 * Turns device configuration, Bluetooth and storage events into RxJava streams. A BehaviorSubject
 * holds the latest Configuration, seeded from the context's resources and updated only through
 * onConfigurationChanged. The screen-size and keyboard streams therefore replay the current value
 * to each new subscriber and emit again after each change the host forwards. Connectivity merges
 * the Bluetooth stream with the QWERTY keyboard state on one manufacturer and uses Bluetooth alone
 * elsewhere, while storage events pass straight through from StorageObservable.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfigurationMonitor {

    private final StorageObservable storageObservable;
    private final BluetoothMonitor bluetoothObservable;
    private final DeviceInfo deviceInfo;
    /**
     * Seeded with the configuration at construction time, so a subscriber gets a value
     * immediately, even before any change is forwarded.
     */
    private final BehaviorSubject<Configuration> configChangeRelay;
    /**
     * Smallest-width thresholds in dp used by observeScreenSize, where 600 and 720 are each
     * counted separately.
     */
    private final int sizeClassWidth;
    private final int sizeClassHeight;

    public ConfigurationMonitor(Context context, StorageObservable storageObservable,
            BluetoothMonitor bluetoothObservable, DeviceInfo deviceInfo) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(storageObservable, "storageObservable");
        Intrinsics.checkParameterIsNotNull(bluetoothObservable, "bluetoothObservable");
        Intrinsics.checkParameterIsNotNull(deviceInfo, "resourceProvider");
        this.storageObservable = storageObservable;
        this.bluetoothObservable = bluetoothObservable;
        this.deviceInfo = deviceInfo;
        final Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        this.configChangeRelay = BehaviorSubject.createDefault(resources.getConfiguration());
        this.sizeClassWidth = 600;
        this.sizeClassHeight = 720;
    }

    /**
     * On the matching manufacturer, combineLatest waits until both sources have emitted once. The
     * keyboard side emits at once from the seeded subject, so the first value arrives with the
     * first Bluetooth value, and it is true when either side is true. distinctUntilChanged drops
     * repeats, such as a keyboard change that leaves the combined result true.
     */
    public final Observable<Boolean> observeConnected() {
        Observable<Boolean> result;
        ManufacturerCheck manufacturerCheck = ManufacturerCheck.instance;
        String manufacturer = deviceInfo.getManufacturer();
        Intrinsics.checkExpressionValueIsNotNull(manufacturer, "resourceProvider.manufacturer");

        // ManufacturerCheck compares ignoring case, so any capitalisation of the target name takes
        // this branch.
        if (manufacturerCheck.isRockchip(manufacturer)) {
            result = Observable.combineLatest((ObservableSource<Boolean>)bluetoothObservable.observeConnected(),
                    (ObservableSource<Boolean>)observeQwertyKeyboard(), (BiFunction<Boolean, Boolean, Boolean>)ConnectionCombiner.INSTANCE).distinctUntilChanged();
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.combineLatest…}).distinctUntilChanged()");
        } else {
            result = bluetoothObservable.observeConnected().distinctUntilChanged();
            Intrinsics.checkExpressionValueIsNotNull(result, "bluetoothObservable\n    …  .distinctUntilChanged()");
        }
        return result;
    }

    /**
     * Integer division counts the thresholds reached. A smallestScreenWidthDp of 599 gives 0, 600
     * gives 1, 720 gives 2 (1 + 1) and 1440 gives 4 (2 + 2). The size mask keeps only the screen
     * layout size bits.
     */
    public final Observable<Pair<Integer, Integer>> observeScreenSize() {
        final Observable<Pair<Integer, Integer>> result = configChangeRelay.map(new Function<Configuration, Pair<Integer, Integer>>() {
            // Screen layout size paired with how many smallest-width thresholds are reached
            @Override
            public final Pair<Integer, Integer> apply(Configuration configuration) {
                Intrinsics.checkParameterIsNotNull(configuration, "it");
                return new Pair<>(configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK,
                        configuration.smallestScreenWidthDp / ConfigurationMonitor.this.sizeClassWidth +
                                configuration.smallestScreenWidthDp / ConfigurationMonitor.this.sizeClassHeight);
            }
        }).distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(result, "configChangeRelay\n      …  .distinctUntilChanged()");
        return result;
    }

    public final Observable<ExternalDeviceInfo> observeStorage() {
        return storageObservable.observeMediaMounted();
    }

    /**
     * The host must call this on each configuration change, or the size and keyboard streams keep
     * reporting the value from construction.
     */
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        configChangeRelay.onNext(newConfig);
    }

    /**
     * Maps each configuration to whether its keyboard field is KEYBOARD_QWERTY. Repeats are not
     * filtered here but only after combining.
     */
    private Observable<Boolean> observeQwertyKeyboard() {
        Observable<Boolean> result;
        result = configChangeRelay.map(new Function<Configuration, Boolean>() {
            @Override
            public final Boolean apply(Configuration configuration) {
                Intrinsics.checkParameterIsNotNull(configuration, "it");
                return QwertyKeyboardFilter.INSTANCE.isQwertyKeyboard(configuration);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "configChangeRelay.map {\n…KEYBOARD_QWERTY\n        }");
        return result;
    }

    /**
     * Matches a manufacturer string against one fixed name, ignoring case, through a single shared
     * instance.
     */
    public static final class ManufacturerCheck {

        private static final String targetManufacturer;
        public static final ManufacturerCheck instance;

        static {
            targetManufacturer = "rockchip";
            instance = new ManufacturerCheck();
        }

        private ManufacturerCheck() {
        }

        public final boolean isRockchip(String manufacturer) {
            Intrinsics.checkParameterIsNotNull(manufacturer, "manufacturer");
            return StringsKt.equals(targetManufacturer, manufacturer, true);
        }
    }
}
