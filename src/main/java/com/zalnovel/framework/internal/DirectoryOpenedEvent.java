package com.zalnovel.framework.internal;

/**
 * Posted on the event relay when a directory starts loading, so a running search stops. Carries
 * no data.
 */
public final class DirectoryOpenedEvent {}
