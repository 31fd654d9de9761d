/*
 * Feeds a RecyclerView with file items fetched by position from a FileItemDelegate, which also
 * supplies the item count. Each item's ViewMode picks a view type, and the type picks a list or
 * grid holder. Binding hands the holder the current click, long-click and position callbacks plus
 * one shared CompositeDisposable. Set the callbacks before items are bound, because a holder keeps
 * whatever listener was current at its last bind. applyDiffResult pushes DiffUtil changes to the
 * adapter.
 */
package com.zalnovel.framework.internal;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalnovel.fileexplorer.filewindow.FileItemViewHolder;
import com.zalnovel.fileexplorer.filewindow.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;

public final class FileItemAdapter extends PositionClickAdapter {
    private final FileItemDelegate fileItemDelegate;
    private final MenuProvider menuProvider;
    private final UniqueKey instanceId;
    private final RelativeTimeFormatter dateUtil;
    private final ThreadSchedulers threadSchedulers;
    private final CompositeDisposable disposables;
    /**
     * Handed to holders as their selection callback on each bind; null until set.
     */
    private Function2<? super String, ? super Integer, Unit> itemLongClickListener;
    /**
     * Handed to holders as their position callback on each bind; null until set.
     */
    private Function1<? super Integer, Unit> selectionListener;

    public final void setItemLongClickListener(Function2<? super String, ? super Integer, Unit> listener) {
        this.itemLongClickListener = listener;
    }

    public final void setSelectionListener(Function1<? super Integer, Unit> listener) {
        this.selectionListener = listener;
    }

    /**
     * Type 1 builds a list holder that also gets the date formatter and schedulers, and type 2
     * builds a grid holder without them. These numbers must match getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        switch(viewType) {
            case 1:
                return FileItemViewHolder.FACTORY.create(this.instanceId, parent, this.menuProvider, this.fileItemDelegate, this.dateUtil, this.threadSchedulers);
            case 2:
                return FileGridViewHolder.FACTORY.create(this.instanceId, parent, this.menuProvider, this.fileItemDelegate);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        FileItemViewModel viewModel = this.fileItemDelegate.getFile(position);
        // A holder that is not an ItemViewHolder gets no callbacks and no data.
        ItemViewHolder itemHolder = holder instanceof ItemViewHolder ? (ItemViewHolder)holder : null;
        if (itemHolder != null) {
            itemHolder.setItemClickCallback(this.getClickListener());
            itemHolder.setSelectionCallback(this.itemLongClickListener);
            itemHolder.setPositionCallback(this.selectionListener);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "viewModel");
            // All holders share one disposables group, which onDetachedFromRecyclerView clears in one go.
            itemHolder.bind(viewModel, this.disposables);
        }
    }

    /**
     * LIST maps to 1 and GRID to 2; any other mode falls back to the superclass type.
     */
    @Override
    public int getItemViewType(int position) {
        ViewMode viewMode = this.fileItemDelegate.getFile(position).getListMode();
        if (Intrinsics.areEqual(viewMode, ViewMode.LIST)) {
            return 1;
        } else {
            return Intrinsics.areEqual(viewMode, ViewMode.GRID) ? 2 : super.getItemViewType(position);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // clear disposes every held subscription but leaves the container usable for later binds.
        this.disposables.clear();
    }

    @Override
    public int getItemCount() {
        return this.fileItemDelegate.getFileCount();
    }

    /**
     * The diff must describe the change from what the delegate held before to what it holds now,
     * since counts and items are read from the delegate.
     */
    public final void applyDiffResult(DiffUtil.DiffResult diffResult) {
        Intrinsics.checkParameterIsNotNull(diffResult, "diffResult");
        diffResult.dispatchUpdatesTo(this);
    }

    public FileItemAdapter(FileItemDelegate fileItemDelegate, MenuProvider menuProvider, UniqueKey instanceId, RelativeTimeFormatter dateUtil, ThreadSchedulers threadSchedulers) {
        Intrinsics.checkParameterIsNotNull(fileItemDelegate, "fileItemDelegate");
        Intrinsics.checkParameterIsNotNull(menuProvider, "menuProvider");
        Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
        Intrinsics.checkParameterIsNotNull(dateUtil, "dateUtil");
        Intrinsics.checkParameterIsNotNull(threadSchedulers, "threadSchedulers");
        this.fileItemDelegate = fileItemDelegate;
        this.menuProvider = menuProvider;
        this.instanceId = instanceId;
        this.dateUtil = dateUtil;
        this.threadSchedulers = threadSchedulers;
        this.disposables = new CompositeDisposable();
    }
}
