package com.zalnovel.framework.internal;

import java.util.List;
import java.util.concurrent.Callable;
import android.support.v7.util.DiffUtil;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

/**
 * Diffs two tab lists. Tabs have no identity of their own, so a tab is the same item as the tab at
 * the same position; a changed title or selection is a content change. Holds the two lists being
 * compared, so one instance runs one diff at a time.
 */
public class FileTabDiffCallback extends DiffUtil.Callback {
   private List<FileTabViewModel> oldTabs;
   private List<FileTabViewModel> newTabs;

   FileTabDiffCallback() {
   }

   public Observable<DiffUtil.DiffResult> computeDiff(Pair<List<FileTabViewModel>, List<FileTabViewModel>> lists) {
      return Observable.fromCallable((Callable<DiffUtil.DiffResult>) () -> {
         FileTabDiffCallback.this.oldTabs = Preconditions.checkNotNull(lists.getFirst());
         FileTabDiffCallback.this.newTabs = Preconditions.checkNotNull(lists.getSecond());
         return DiffUtil.calculateDiff(FileTabDiffCallback.this);
      });
   }

   @Override
   public int getOldListSize() {
      return this.oldTabs.size();
   }

   @Override
   public int getNewListSize() {
      return this.newTabs.size();
   }

   @Override
   public boolean areItemsTheSame(int oldPosition, int newPosition) {
      return oldPosition == newPosition;
   }

   @Override
   public boolean areContentsTheSame(int oldPosition, int newPosition) {
      return this.oldTabs.get(oldPosition).equals(this.newTabs.get(newPosition));
   }
}
