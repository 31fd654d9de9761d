/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.zalnovel.framework.internal;

public final class EmptyHolder {}
