/*
 * Immutable value sent to the file list view for each list change: the DiffUtil result to apply,
 * how many items are selected, how many there are, and the view mode to draw them in. Equality and
 * hashing cover all four fields.
 */
package com.zalnovel.framework.internal;

import android.support.v7.util.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class FileItemUpdateEvent
{
    private final DiffUtil.DiffResult diffResult;
    /**
     * Highlighted items in the new list, as counted by FileManager.observeState.
     */
    private final int selectedFileCount;
    private final int totalFileCount;
    private final ViewMode mode;

    public final DiffUtil.DiffResult getDiffResult() {
        return this.diffResult;
    }

    public final int getSelectionCount() {
        return this.selectedFileCount;
    }

    /**
     * The total number of items; the view shows it after the selected count.
     */
    public final int getTotalFileCount() {
        return this.totalFileCount;
    }

    public final ViewMode getViewMode() {
        return this.mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FileItemUpdateEvent) {
                FileItemUpdateEvent other = (FileItemUpdateEvent)o;
                if (Intrinsics.areEqual(this.diffResult, other.diffResult) && this.selectedFileCount == other.selectedFileCount && this.totalFileCount == other.totalFileCount && Intrinsics.areEqual(this.mode, other.mode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        DiffUtil.DiffResult result = this.diffResult;
        // Standard 31-multiplier combination in field order; with diff hash 1, 2 selected, 5 total
        // and mode hash 7: ((1*31+2)*31+5)*31+7 = 31875.
        int hash = (((result != null ? result.hashCode() : 0) * 31 + this.selectedFileCount) * 31 + this.totalFileCount) * 31;
        ViewMode viewMode = this.mode;
        return hash + (viewMode != null ? viewMode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FileItemUpdateEvent(diffResult=" + this.diffResult + ", selectedFileCount=" + this.selectedFileCount + ", totalFileCount=" + this.totalFileCount + ", mode=" + this.mode + ")";
    }

    public FileItemUpdateEvent(DiffUtil.DiffResult diffResult, int selectedFileCount, int totalFileCount, ViewMode mode) {
        super();
        // A null diff result or mode is rejected here, so the null branches in hashCode never
        // apply to instances built through this constructor.
        Intrinsics.checkParameterIsNotNull(diffResult, "diffResult");
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        this.diffResult = diffResult;
        this.selectedFileCount = selectedFileCount;
        this.totalFileCount = totalFileCount;
        this.mode = mode;
    }

}
