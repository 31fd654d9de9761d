/*
 * Connects the move gesture to drag-and-drop. When the move detector reports that a move has
 * started, it asks the holder to begin a drag that carries the file item's universal path.
 */
package com.zalnovel.fileexplorer.filewindow;

import com.zalnovel.framework.internal.FileItemViewModel;
import com.zalnovel.framework.internal.MoveGestureDetector;

public final class DragStartListener implements MoveGestureDetector.OnMoveListener {
    final FileItemViewModel fileItem;
    final ItemViewHolder holder;
    final FileItemViewModel fileItemModel;

    DragStartListener(FileItemViewModel fileItem, ItemViewHolder holder, FileItemViewModel fileItemModel) {
        this.fileItem = fileItem;
        this.holder = holder;
        this.fileItemModel = fileItemModel;
    }

    @Override
    public void onMoveStarted() {
        holder.startDragAndDrop(fileItem.getUniversalPath());
    }
}
