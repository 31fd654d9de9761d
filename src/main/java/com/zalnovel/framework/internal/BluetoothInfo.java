/*
 * Wraps one integer Bluetooth state whose known codes are 1 for off, 2 for on and 3 for connected,
 * exposed through Companion getters and static aliases. The constructor stores any int without
 * checking it against these codes, and equality and hashing go by the integer alone.
 */
package com.zalnovel.framework.internal;

public final class BluetoothInfo {

    private final int state;
    public static final Companion Companion;
    private static final int STATE_OFF;
    private static final int STATE_ON;
    private static final int STATE_CONNECTED;

    public BluetoothInfo(int state) {
        this.state = state;
    }

    public static final class Companion {

        private Companion() {
        }

        public final int getStateOff() {
            return STATE_OFF;
        }

        public final int getStateOn() {
            return STATE_ON;
        }

        public final int getStateConnected() {
            return STATE_CONNECTED;
        }
    }

    public final int getState() {
        return this.state;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BluetoothInfo) {
                BluetoothInfo other = (BluetoothInfo) o;
                if (this.state == other.state) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The state itself is the hash, so two instances with state 3 both hash to 3 and compare
        // equal.
        return this.state;
    }

    @Override
    public String toString() {
        return "BluetoothInfo(state=" + this.state + ")";
    }

    static {
        // Companion is created first because the aliases declared below call its getters during
        // class initialisation.
        Companion = new Companion();
        STATE_OFF = 1;
        STATE_ON = 2;
        STATE_CONNECTED = 3;
    }

    /**
     * The same codes under the names BluetoothMonitor reads. Declared after the static block so
     * that they are read once the codes are set.
     */
    public static final int stateOff = Companion.getStateOff();
    public static final int stateOn = Companion.getStateOn();
    public static final int CONNECTED = Companion.getStateConnected();
}
