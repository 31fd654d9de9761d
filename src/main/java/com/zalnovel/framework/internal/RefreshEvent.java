package com.zalnovel.framework.internal;

/**
 * Pushed on the event bus after a paste; the file browser debounces it into a view refresh.
 * This has no fields or methods. Instances differ only by identity and carry no data.
 */
public final class RefreshEvent {}
