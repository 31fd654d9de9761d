/*
 * Holds the current clipboard items and the operation they were taken for. Before any setClipboard
 * call, getClipboard returns an empty list and getOperation returns COPY.
 */
package com.zalnovel.framework.internal;

import java.util.Collections;
import java.util.List;

public class ClipboardState {
    private List<FileMetadata> items;
    private ClipboardOperation operation = ClipboardOperation.COPY;

    public void setClipboard(List<FileMetadata> items, ClipboardOperation operation) {
        // Stores a read-only view of the caller's list rather than a copy, so later changes to
        // that list still show through getClipboard.
        this.items = Collections.unmodifiableList(items);
        this.operation = operation;
    }

    public List<FileMetadata> getClipboard() {
        if (items != null) {
            return items;
        } else {
            return Collections.emptyList();
        }
    }

    public ClipboardOperation getOperation() {
        return operation;
    }

    public void clear() {
        // Only the items are reset, so getOperation still returns the last operation set.
        this.items = Collections.emptyList();
    }
}
