/*
 * RecyclerView adapter for the file tab strip that keeps no list of its own. The item count and
 * the tab bound at each position are read from FileTabPresenter when needed, and each view holder
 * it creates receives the same presenter. Changes reach the view through applyDiffResult, which
 * dispatches a DiffUtil result computed elsewhere to this adapter. The presenter should therefore
 * already report the new tabs when that call is made.
 */
package com.zalnovel.framework.internal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.fileexplorer.tabview.FileTabViewHolder;
import android.support.v7.util.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class FileTabAdapter extends RecyclerView.Adapter {
   private final FileTabPresenter fileTabDelegate;

   public FileTabAdapter(FileTabPresenter fileTabDelegate) {
      Intrinsics.checkParameterIsNotNull(fileTabDelegate, "fileTabDelegate");
      this.fileTabDelegate = fileTabDelegate;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createTabViewHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because every holder comes from createTabViewHolder.
      this.bindTabViewHolder((FileTabViewHolder)holder, position);
   }

   public FileTabViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // Passing false leaves attaching the view to RecyclerView. viewType is ignored because there
      // is only one layout.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new FileTabViewHolder(view, this.fileTabDelegate);
   }

   public void bindTabViewHolder(FileTabViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      FileTabViewModel tab = this.fileTabDelegate.getTabAt(position);
      Intrinsics.checkExpressionValueIsNotNull(tab, "fileTabDelegate.getTabAt(position)");
      holder.bind(tab);
   }

   @Override
   public int getItemCount() {
      return this.fileTabDelegate.getTabCount();
   }

   public final void applyDiffResult(DiffUtil.DiffResult diffResult) {
      Intrinsics.checkParameterIsNotNull(diffResult, "diffResult");
      diffResult.dispatchUpdatesTo(this);
   }
}
