/*
 * Holds one shared instance; the private constructor stops any other being made.
 */
package com.zalnovel.framework.internal;

public final class DefaultInstance {

    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {

    }
}
