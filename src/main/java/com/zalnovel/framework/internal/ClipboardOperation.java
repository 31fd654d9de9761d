/*
 * Names the kinds of action a clipboard selection can be tagged with.
 */
package com.zalnovel.framework.internal;

public enum ClipboardOperation {COPY, CUT, DELETE, RENAME, PASTE, ADD_FOLDER }
