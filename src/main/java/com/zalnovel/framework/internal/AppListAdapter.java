/*
 * Shows a list of AppChooserViewModel items in a RecyclerView and builds every holder from the one
 * layout resource given to the constructor. On each bind, the holder receives the current click
 * listener and the adapter's single click subject, then its item. The list starts empty and is
 * replaced only by updateData, which swaps the list and then applies a precomputed DiffUtil
 * result. Callers subscribe to clicks through observeClicks, which hides the subject so they
 * cannot emit into it.
 */
package com.zalnovel.framework.internal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import android.support.v7.util.DiffUtil;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends RecyclerView.Adapter {
  private final int itemLayoutResId;

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createAppItemHolder(parent, viewType);
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because createAppItemHolder is the only place holders are created.
    bindViewHolder((AppItemHolder) holder, position);
  }

  public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> listener) {
    this.onItemClickListener = listener;
  }

  public final Observable<Integer> observeClicks() {
    return this.clickSubject.hide();
  }

  /**
   * The listener and subject are set again on every bind because holders are recycled, so a
   * listener set later reaches a holder only on its next bind. The position must be inside items,
   * or get throws.
   */
  public void bindViewHolder(AppItemHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    holder.setOnItemClickListener(onItemClickListener);
    holder.setHoverSubject(clickSubject);
    holder.bind(this.items.get(position));
  }

  public int getItemCount() {
    return items.size();
  }

  /**
   * Uses the item layout given to the constructor for every holder. The viewType argument is ignored.
   */
  public AppItemHolder createAppItemHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return AppItemHolder.FACTORY.create(parent, this.itemLayoutResId);
  }

  /**
   * items is replaced before dataSource.getFirst() is applied to this adapter, so anything it triggers
   * reads the new list.
   */
  public final void updateData(Pair<? extends DiffUtil.DiffResult, ? extends List<AppChooserViewModel>> dataSource) {
    Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
    this.items = dataSource.getSecond();
    dataSource.getFirst()
        .dispatchUpdatesTo(this);
  }

  private Function2<? super View, ? super Integer, Unit> onItemClickListener;
  /**
   * One subject per adapter, created in the constructor and handed to every holder.
   */
  private PublishSubject<Integer> clickSubject;
  /**
   * Never null. It starts as an empty list, so getItemCount returns 0 until the first updateData.
   */
  private List<AppChooserViewModel> items;

  public AppListAdapter(int itemLayoutResId) {
    this.itemLayoutResId = itemLayoutResId;
    PublishSubject<Integer> subject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
    this.clickSubject = subject;
    this.items = CollectionsKt.emptyList();
  }
}
