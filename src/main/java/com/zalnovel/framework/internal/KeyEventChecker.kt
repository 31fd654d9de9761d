package com.zalnovel.framework.internal

import android.view.KeyEvent

/**
 * Tells whether a key event confirms an input: Enter, numpad Enter or D-pad centre going down.
 * Editor actions pass a null event for IME actions, which is not a confirm key.
 */
object KeyEventChecker {

    fun isConfirmKey(event: KeyEvent?): Boolean {
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> true
            else -> false
        }
    }
}
