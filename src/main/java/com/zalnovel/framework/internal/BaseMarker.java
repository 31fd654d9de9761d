package com.zalnovel.framework.internal;

/**
 * Open for subclassing, unlike RefreshEvent; adds no state or behavior.
 */
public class BaseMarker {
}
