package com.zalnovel.framework.internal;

/**
 * Open for subclassing, unlike EmptyMarker; adds no state or behavior.
 */
public class BaseMarker {
}
