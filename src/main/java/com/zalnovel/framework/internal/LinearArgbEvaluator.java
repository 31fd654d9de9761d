/*
 * Interpolates two ARGB colors for Android property animations in linear light. Red, green and
 * blue are decoded with a 2.2 power, blended and re-encoded with the inverse power, while alpha is
 * blended directly. The class holds no state, so one shared instance serves every caller.
 */
package com.zalnovel.framework.internal;

import android.animation.TypeEvaluator;

public class LinearArgbEvaluator implements TypeEvaluator
{

    private static final LinearArgbEvaluator INSTANCE = new LinearArgbEvaluator();

    public static LinearArgbEvaluator getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue)
    {
        final int startInt = (int) startValue;
        final float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >> 8) & 0xff) / 255.0f;
        float startB = (startInt & 0xff) / 255.0f;

        final int endInt = (int) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >> 8) & 0xff) / 255.0f;
        float endB = (endInt & 0xff) / 255.0f;

        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        a = a * 255.0f;
        // Example: halfway from opaque black to opaque white, each linear channel is 0.5, and
        // 0.5^(1/2.2) × 255 ≈ 186. The result is 0xFFBABABA, not the 0xFF808080 of a plain blend.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Inputs must be boxed Integers. Each channel is rounded and shifted back into one int.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
