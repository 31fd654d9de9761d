/*
 * Declares no members of its own beyond the platform Animatable contract.
 */
package com.zalnovel.framework.internal;

import android.graphics.drawable.Animatable;

public interface AnimatableDrawable extends Animatable {
}
