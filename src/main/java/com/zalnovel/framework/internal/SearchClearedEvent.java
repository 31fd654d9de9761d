package com.zalnovel.framework.internal;

/**
 * Posted on the event relay when the search box becomes empty. Carries no data.
 */
public final class SearchClearedEvent {}
