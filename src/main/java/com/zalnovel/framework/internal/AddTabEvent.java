package com.zalnovel.framework.internal;

/**
 * A click on the add-tab button. Carries no data.
 */
public final class AddTabEvent {}
