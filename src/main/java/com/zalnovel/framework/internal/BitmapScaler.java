package com.zalnovel.framework.internal;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapScaler {
    public static final BitmapScaler INSTANCE = new BitmapScaler();

    private BitmapScaler() {
    }

    /**
     * Scales the bitmap, keeping its aspect ratio, to the smallest size that covers width x height.
     * For example, 1000 x 500 for a 1920 x 1080 display gives 2160 x 1080.
     */
    public final Bitmap scale(Bitmap bitmap, int width, int height) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        float factor = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int scaledWidth = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * factor));
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }
}
