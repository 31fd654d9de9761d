package com.zalnovel.framework.internal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter for chooser items. All holders share one click listener and one
 * clickSubject, which are reattached on every bind.
 */
public final class AppListAdapter extends RecyclerView.a {
  private final int viewType;

  public RecyclerView.w a(ViewGroup parent, int viewType) {
    return (RecyclerView.w) createViewHolder(parent, viewType);
  }

  public void a(RecyclerView.w holder, int position) {
    bindViewHolder((AppItemHolder) holder, position);
  }

  public final void setOnItemClickListener(bmu<? super View, ? super Integer, bky> listener) {
    this.onItemClickListener = listener;
  }

  public final bbq<Integer> observeClicks() {
    return this.clickSubject.h();
  }

  /**
   * Recycled holders get the current listener and clickSubject again here, so a listener set later
   * also reaches them.
   */
  public void bindViewHolder(AppItemHolder holder, int position) {
    bnf.b(holder, "holder");
    holder.setOnItemClickListener(onItemClickListener);
    holder.setHoverSubject(clickSubject);
    holder.bind((AppChooserViewModel)this.items.get(position));
  }

  public int a() {
    return items.size();
  }

  /**
   * Uses the viewType given to the constructor for every holder. The viewType argument is ignored.
   */
  public AppItemHolder createViewHolder(ViewGroup parent, int viewType) {
    bnf.b(parent, "parent");
    return AppItemHolder.FACTORY.create(parent, this.viewType);
  }

  /**
   * items is replaced before dataSource.a() is applied to this adapter, so anything it triggers
   * reads the new list.
   */
  public final void updateData(bkr<? extends gi.b, ? extends List<AppChooserViewModel>> dataSource) {
    bnf.b(dataSource, "dataSource");
    this.items = (List) dataSource.b();
    dataSource.a()
        .a((RecyclerView.a) this);
  }

  private bmu<? super View, ? super Integer, bky> onItemClickListener;
  private bie<Integer> clickSubject;
  private List<AppChooserViewModel> items;

  public AppListAdapter(int viewType) {
    this.viewType = viewType;
    bie<Integer> subject = bie.a();
    bnf.a(subject, "PublishSubject.create()");
    this.clickSubject = subject;
    this.items = bli.a();
  }
}
