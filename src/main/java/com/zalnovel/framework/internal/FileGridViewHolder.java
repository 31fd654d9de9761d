/*
 * Builds and binds grid cells for file items. The shared FACTORY inflates the item_file_grid
 * layout and wraps it in a holder. The holder's constructor binds views with ButterKnife and then
 * sets up touch handling. Each bind lets the parent class bind first, then picks the icon
 * background from the view model's active and hover state. A long press passes the item's
 * window-space centre to the inherited click callback, if one is set.
 */
package com.zalnovel.framework.internal;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalnovel.fileexplorer.filewindow.ItemViewHolder;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileGridViewHolder extends ItemViewHolder {
    /**
     * Single factory instance, created once in the static initializer, through which callers build
     * holders.
     */
    public static final FileGridViewHolder.FileGridViewHolderFactory FACTORY;

    @Override
    public void bind(FileItemViewModel fileItemViewModel, CompositeDisposable disposeBag) {
        Intrinsics.checkParameterIsNotNull(fileItemViewModel, "fileItemViewModel");
        Intrinsics.checkParameterIsNotNull(disposeBag, "disposeBag");
        super.bind(fileItemViewModel, disposeBag);
        // Precedence is active (highlighted or right-clicked), then hoverable, then transparent. A
        // hovered item that is also highlighted gets the active drawable, because isHoverable is
        // false whenever highlighted is true.
        this.getFileTypeImage().setBackgroundResource(fileItemViewModel.isActive() ? com.zalnovel.fileexplorer.R.drawable.item_file_grid_active : (fileItemViewModel.isHoverable() ? com.zalnovel.fileexplorer.R.drawable.item_file_grid_border_background : android.R.color.transparent));
    }

    @Override
    public void onItemLongPress(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // getLocationInWindow fills pos with the top-left corner in window coordinates. For
        // example, corner (100, 200) with width 80 and height 60 gives (140, 230). Integer
        // division truncates odd sizes, so a width of 81 still adds 40.
        int[] pos = new int[2];
        this.itemView.getLocationInWindow(pos);
        Function3<View, Integer, Point, Unit> callback = this.getItemClickCallback();
        // With no callback set, the long press does nothing.
        if (callback != null) {
            // Report the centre of the item in window coordinates
            callback.invoke(this.itemView, this.getAdapterPosition(), new Point(pos[0] + this.itemView.getWidth() / 2, pos[1] + this.itemView.getHeight() / 2));
        }
    }

    public FileGridViewHolder(View itemView, FileItemDelegate fileItemDelegate, MenuProvider menuProvider, UniqueKey instanceId) {
        super(itemView, fileItemDelegate, menuProvider, instanceId);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(fileItemDelegate, "fileItemDelegate");
        Intrinsics.checkParameterIsNotNull(menuProvider, "menuProvider");
        Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
        // Binds annotated view fields from itemView in the constructor, so they are set before
        // setupTouchHandling and before any bind call.
        ButterKnife.bind(this, itemView);
        this.setupTouchHandling();
    }

    static {
        FACTORY = new FileGridViewHolder.FileGridViewHolderFactory(null);
    }

    public static final class FileGridViewHolderFactory {
        public final FileGridViewHolder create(UniqueKey instanceId, ViewGroup parent, MenuProvider menuProvider, FileItemDelegate fileItemDelegate) {
            Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(menuProvider, "menuProvider");
            Intrinsics.checkParameterIsNotNull(fileItemDelegate, "fileItemDelegate");
            // Passing the parent with attachToRoot false gives the view the parent's layout params
            // without adding it to the parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(com.zalnovel.fileexplorer.R.layout.item_file_grid, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new FileGridViewHolder(view, fileItemDelegate, menuProvider, instanceId);
        }

        private FileGridViewHolderFactory() {
        }

        /**
         * Only forwards to the private constructor; the marker is not used, and FACTORY passes
         * null.
         */
        public FileGridViewHolderFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
