/*
 * Callback for a two-state control, passing the new state as a boolean.
 */
package com.zalnovel.framework.internal;

public interface ToggleListener {
    void onToggled(boolean toggled);
}
