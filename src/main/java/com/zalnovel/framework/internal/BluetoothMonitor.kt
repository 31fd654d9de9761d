/*
 * Reports whether a pointing-class Bluetooth peripheral is connected, as a stream of booleans.
 * observe registers a broadcast receiver for adapter state changes and ACL connect and disconnect.
 * It first emits a snapshot built from the bonded devices, then one BluetoothInfo per broadcast.
 * observeConnected maps each item to true only for CONNECTED. The receiver stays registered as
 * long as the subscription lasts.
 */
package com.zalnovel.framework.internal

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable

open class BluetoothMonitor(private val context: Context) {
    /**
     * Only devices whose class equals this value count; any other device yields stateOn, which
     * reads as not connected.
     */
    private val deviceClassFilter = BluetoothClass.Device.PERIPHERAL_POINTING

    open fun observeConnected(): Observable<Boolean> = observe().map(ConnectedFilter::isConnected)

    private fun observe(): Observable<BluetoothInfo> {
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

        return Observable.create { emitter ->
            val bluetoothReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    emitter.onNext(intent.toBluetoothState())
                }
            }

            // Registered before the snapshot is emitted. The cancellable unregisters it when the
            // subscriber disposes.
            context.registerReceiver(bluetoothReceiver, intentFilter)
            emitter.setCancellable { context.unregisterReceiver(bluetoothReceiver) }
            // The snapshot gives a new subscriber a value at once instead of waiting for the next
            // broadcast.
            emitter.onNext(queryBondedDevices())
        }
    }

    private fun Intent?.toBluetoothState(): BluetoothInfo {
        // A null intent is treated as adapter on, which maps to not connected.
        if (this == null) return BluetoothInfo(BluetoothInfo.stateOn)

        val device = getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

        // A broadcast without a device extra, or with a device of another class, falls through to
        // stateOn. The adapter-state check below is reached only for a matching device on an
        // action that is neither ACL connected nor disconnected.
        if (device != null && device.bluetoothClass.deviceClass == deviceClassFilter) {
            return when {
                BluetoothDevice.ACTION_ACL_CONNECTED == action -> BluetoothInfo(BluetoothInfo.CONNECTED)
                BluetoothDevice.ACTION_ACL_DISCONNECTED == action -> BluetoothInfo(BluetoothInfo.stateOff)
                else -> when (getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE)) {
                    BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_ON -> BluetoothInfo(BluetoothInfo.stateOn)
                    BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF -> BluetoothInfo(BluetoothInfo.stateOff)
                    else -> BluetoothInfo(BluetoothInfo.stateOn)
                }
            }
        }

        return BluetoothInfo(BluetoothInfo.stateOn)
    }

    private fun queryBondedDevices(): BluetoothInfo {
        // getDefaultAdapter returns null on hardware without Bluetooth, and the snapshot is then
        // stateOn. Otherwise, the first bonded pointing device that reports connected gives
        // CONNECTED.
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            // isConnected is a hidden API, so it is called via reflection
            return BluetoothAdapter.getDefaultAdapter().bondedDevices
                    .filter { device -> device.bluetoothClass.deviceClass == deviceClassFilter }
                    .filter { device -> BluetoothDevice::class.java.getMethod("isConnected").invoke(device) as Boolean }
                    .map { _ -> BluetoothInfo(BluetoothInfo.CONNECTED) }
                    .firstOrNull() ?: BluetoothInfo(BluetoothInfo.stateOn)
        }
        return BluetoothInfo(BluetoothInfo.stateOn)
    }

    object ConnectedFilter {
        /**
         * Only CONNECTED maps to true; stateOn and stateOff both map to false.
         */
        fun isConnected(info: BluetoothInfo) = info.state == BluetoothInfo.CONNECTED
    }
}
