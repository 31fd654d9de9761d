/*
 * Choices that PasteJobRequest pairs with each file in its payload.
 */
package com.zalnovel.framework.internal;

public enum ConflictPolicy { DUPLICATE, STOP, REPLACE, NO_OVERRIDE }
