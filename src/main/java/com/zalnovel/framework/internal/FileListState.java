package com.zalnovel.framework.internal;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the given list and set references directly, so later changes made through the caller's
 * references show up here. equals is not overridden, so two states built from the same values are
 * unequal.
 */
public final class FileListState {
    private final List<FileMetadata> fileMetadataList;
    private final ViewMode listMode;
    private final boolean selectionEnabled;
    private final int focusedPosition;
    /**
     * Holds String keys; nothing here ties them to focusedPosition or to fileMetadataList.
     */
    private final Set<String> selectedPositions;
    private final List<FileItemViewModel> cutFiles;
    private final SortCriterion sortCriterion;
    /**
     * spanCount and focusedPosition are stored without any range check.
     */
    private final int spanCount;
    private final boolean refreshing;

    public final List<FileMetadata> getFileMetadataList() {
        return this.fileMetadataList;
    }

    public final ViewMode getListMode() {
        return this.listMode;
    }

    public final boolean isSelectionEnabled() {
        return this.selectionEnabled;
    }

    public final int getFocusedPosition() {
        return this.focusedPosition;
    }

    public final Set<String> getSelectedPositions() {
        return this.selectedPositions;
    }

    public final List<FileItemViewModel> getCutFiles() {
        return this.cutFiles;
    }

    public final SortCriterion getSortCriterion() {
        return this.sortCriterion;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    public FileListState(List<FileMetadata> fileMetadataList, ViewMode listMode, boolean selectionEnabled, int focusedPosition, Set<String> selectedPositions, List<FileItemViewModel> cutFiles, SortCriterion sortCriterion, int spanCount, boolean refreshing) {
        Intrinsics.checkParameterIsNotNull(fileMetadataList, "fileMetadataList");
        Intrinsics.checkParameterIsNotNull(listMode, "listMode");
        Intrinsics.checkParameterIsNotNull(selectedPositions, "selectedPositions");
        Intrinsics.checkParameterIsNotNull(cutFiles, "cutFiles");
        Intrinsics.checkParameterIsNotNull(sortCriterion, "sortCriterion");
        this.fileMetadataList = fileMetadataList;
        this.listMode = listMode;
        this.selectionEnabled = selectionEnabled;
        this.focusedPosition = focusedPosition;
        this.selectedPositions = selectedPositions;
        this.cutFiles = cutFiles;
        this.sortCriterion = sortCriterion;
        this.spanCount = spanCount;
        this.refreshing = refreshing;
    }
}
