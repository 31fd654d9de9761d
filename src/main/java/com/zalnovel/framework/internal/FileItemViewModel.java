/*
 * Immutable display state for one file entry. It holds the file's identity (path and source), its
 * details, the layout mode and the interaction flags a list or grid cell renders. Derived getters
 * combine flags: isActive means highlighted or right-clicked, and isHoverable means hovered but
 * otherwise unmarked. Other getters turn the multi-select flag into view visibilities.
 * pathAndSource has the same shape as FileMetadata.toPair, so the mapper can match view models
 * back to metadata. equals, hashCode and toString cover all fourteen constructor fields but not
 * the fixed size placeholder.
 */
package com.zalnovel.framework.internal;

import android.util.Pair;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FileItemViewModel {
    private final String universalPath;
    private final int source;
    private final int fileType;
    private final String title;
    private final double fileSize;
    private final long modifiedDate;
    private final int fileIconRes;
    private final ViewMode listMode;
    private final boolean highlighted;
    private final boolean hovering;
    private final boolean pointer;
    private final boolean cut;
    private final boolean isRightClicked;
    private final boolean multiSelect;
    /**
     * Text shown instead of a size for type code 8; the constructor sets it to "--" for every
     * instance.
     */
    private final String placeholderSize;

    public final String getUniversalPath() {
        return universalPath;
    }

    public final int getSource() {
        return source;
    }

    public final int getFileType() {
        return fileType;
    }

    public final String getTitle() {
        return title;
    }

    public final long getModifiedDate() {
        return modifiedDate;
    }

    public final int getFileIconRes() {
        return fileIconRes;
    }

    public final ViewMode getListMode() {
        return listMode;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    public final boolean isHovering() {
        return hovering;
    }

    public final boolean isCut() {
        return cut;
    }

    public final boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Uses the same type code 8 that getFileSizeString checks to show the placeholder.
     */
    public final boolean isFolder() {
        return fileType == 8;
    }

    public final DirectoryMetadata toLocation() {
        return new DirectoryMetadata(this.universalPath, this.source, this.title);
    }

    /**
     * FileItemMapper uses this key both for the cut set and for the repository lookup; both
     * members take part in Pair equality.
     */
    public final Pair<String, Integer> pathAndSource() {
        return new Pair<>(this.universalPath, Integer.valueOf(this.source));
    }

    /**
     * isActive and isHoverable are never both true, since isHoverable requires both highlighted
     * and isRightClicked to be false.
     */
    public final boolean isActive() {
        return this.highlighted || this.isRightClicked;
    }

    /**
     * For example, hovering plus right-clicked gives isActive true and isHoverable false, so the
     * grid cell shows the active background rather than the border.
     */
    public final boolean isHoverable() {
        return this.hovering && !this.isRightClicked && !this.highlighted;
    }

    /**
     * Returns Android View visibilities: INVISIBLE rather than GONE, so a hidden view keeps
     * its space. This getter and getMultiSelectVisibility always return opposite values.
     */
    public final int getNonMultiSelectVisibility() {
        return multiSelect ? View.INVISIBLE : View.VISIBLE;
    }

    public final int getMultiSelectVisibility() {
        return multiSelect ? View.VISIBLE : View.INVISIBLE;
    }

    /**
     * Type code 8 shows the placeholder whatever fileSize holds; any other type formats fileSize
     * through SizeFormatter.
     */
    public final String getFileSizeString() {
        String sizeString;
        if (this.fileType == 8) {
            sizeString = this.placeholderSize;
        } else {
            sizeString = SizeFormatter.getDataSizeString(this.fileSize);
            Intrinsics.checkExpressionValueIsNotNull(sizeString, "DataSize.getDataSizeString(fileSize)");
        }

        return sizeString;
    }

    @Override
    public String toString() {
        return "FileItemViewModel(universalPath=" + this.universalPath + ", source=" + this.source + ", fileType=" + this.fileType + ", title=" + this.title + ", fileSize=" + this.fileSize + ", modifiedDate=" + this.modifiedDate + ", fileIconRes=" + this.fileIconRes + ", listMode=" + this.listMode + ", highlighted=" + this.highlighted + ", hovering=" + this.hovering + ", pointer=" + this.pointer + ", cut=" + this.cut + ", isRightClicked=" + this.isRightClicked + ", multiSelect=" + this.multiSelect + ")";
    }

    /**
     * Hashes the same fields equals compares. fileSize goes through Double.hashCode, which agrees
     * with the Double.compare used in equals, so values that compare equal, NaN included, hash
     * alike.
     */
    @Override
    public int hashCode() {
        return (((((((((((((this.universalPath != null ? this.universalPath.hashCode() : 0) * 31 + this.source) * 31 + this.fileType) * 31 + (this.title != null ? this.title.hashCode() : 0)) * 31 + Double.valueOf(this.fileSize).hashCode()) * 31 + Long.valueOf(this.modifiedDate).hashCode()) * 31 + this.fileIconRes) * 31 + (this.listMode != null ? this.listMode.hashCode() : 0)) * 31 + (this.highlighted ? 1 : 0)) * 31 + (this.hovering ? 1 : 0)) * 31 + (this.pointer ? 1 : 0)) * 31 + (this.cut ? 1 : 0)) * 31 + (this.isRightClicked ? 1 : 0)) * 31 + (this.multiSelect ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same instance. Any other type, or any field that differs, gives
        // false.
        if (this != other) {
            if (other instanceof FileItemViewModel) {
                FileItemViewModel that = (FileItemViewModel) other;
                if (Intrinsics.areEqual(this.universalPath, that.universalPath)
                        && this.source == that.source
                        && this.fileType == that.fileType
                        && Intrinsics.areEqual(this.title, that.title)
                        && Double.compare(this.fileSize, that.fileSize) == 0
                        && this.modifiedDate == that.modifiedDate
                        && this.fileIconRes == that.fileIconRes
                        && Intrinsics.areEqual(this.listMode, that.listMode)
                        && this.highlighted == that.highlighted
                        && this.hovering == that.hovering
                        && this.pointer == that.pointer
                        && this.cut == that.cut
                        && this.isRightClicked == that.isRightClicked
                        && this.multiSelect == that.multiSelect) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * universalPath, title and listMode must be non-null or the Kotlin checks throw. Numbers and
     * flags are stored without range checks.
     */
    public FileItemViewModel(String universalPath, int source, int fileType, String title, double fileSize, long modifiedDate, int fileIconRes, ViewMode listMode, boolean highlighted, boolean hovering, boolean pointer, boolean cut, boolean isRightClicked, boolean multiSelect) {
        Intrinsics.checkParameterIsNotNull(universalPath, "universalPath");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(listMode, "listMode");
        this.universalPath = universalPath;
        this.source = source;
        this.fileType = fileType;
        this.title = title;
        this.fileSize = fileSize;
        this.modifiedDate = modifiedDate;
        this.fileIconRes = fileIconRes;
        this.listMode = listMode;
        this.highlighted = highlighted;
        this.hovering = hovering;
        this.pointer = pointer;
        this.cut = cut;
        this.isRightClicked = isRightClicked;
        this.multiSelect = multiSelect;
        this.placeholderSize = "--";
    }
}
