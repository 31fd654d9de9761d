package com.zalnovel.framework.internal;

/**
 * Holds no state; equals is not overridden, so two instances are never equal.
 */
public final class EmptyMarker {
}
