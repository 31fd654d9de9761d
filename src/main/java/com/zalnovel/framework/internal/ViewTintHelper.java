package com.zalnovel.framework.internal;

import android.widget.TextView;

public final class ViewTintHelper {

    private ViewTintHelper() {
    }

    /**
     * color is a resolved colour value, not a resource id.
     */
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
