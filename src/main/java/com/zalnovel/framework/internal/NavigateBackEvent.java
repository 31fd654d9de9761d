package com.zalnovel.framework.internal;

/**
 * A click on the back button: one step back in the current tab's history. Carries no data.
 */
public final class NavigateBackEvent {}
