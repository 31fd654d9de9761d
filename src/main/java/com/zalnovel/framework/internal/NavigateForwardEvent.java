package com.zalnovel.framework.internal;

/**
 * A click on the forward button: one step forward in the current tab's history. Carries no data.
 */
public final class NavigateForwardEvent {}
