/*
 * Computes DiffUtil results between two lists of SideDirectoryViewModel. computeDiff wraps the
 * work in a deferred Observable. On subscription it stores the old and new lists in instance
 * fields and runs DiffUtil over this callback, whose size and item methods read those fields. Two
 * items count as the same entry when their universal paths match, and as unchanged when all their
 * fields are equal.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import java.util.concurrent.Callable;
import android.support.v7.util.DiffUtil;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public class SideDirectoryDiffCallback extends DiffUtil.Callback {
   private List<SideDirectoryViewModel> oldItems;
   private List<SideDirectoryViewModel> newItems;

   SideDirectoryDiffCallback() {
   }

   /**
    * The lists are stored before DiffUtil.calculateDiff(this) runs because the size and item methods read them.
    */
   public Observable<DiffUtil.DiffResult> computeDiff(Pair<List<SideDirectoryViewModel>, List<SideDirectoryViewModel>> lists) {
      // Nothing runs until subscription, and each subscription overwrites the shared fields, so
      // one instance should compute one diff at a time.
      return Observable.fromCallable((Callable<DiffUtil.DiffResult>) () -> {
         Preconditions.checkNotNull(lists.getFirst());
         Preconditions.checkNotNull(lists.getSecond());
         SideDirectoryDiffCallback.this.oldItems = lists.getFirst();
         SideDirectoryDiffCallback.this.newItems = lists.getSecond();
         return DiffUtil.calculateDiff(SideDirectoryDiffCallback.this);
      });
   }

   @Override
   public int getOldListSize() {
      // Throws NullPointerException if called before computeDiff has set the lists.
      return this.oldItems.size();
   }

   @Override
   public int getNewListSize() {
      return this.newItems.size();
   }

   @Override
   public boolean areItemsTheSame(int oldPosition, int newPosition) {
      SideDirectoryViewModel oldItem = this.oldItems.get(oldPosition);
      SideDirectoryViewModel newItem = this.newItems.get(newPosition);
      return oldItem != null && newItem != null && oldItem.getUniversalPath().equals(newItem.getUniversalPath());
   }

   @Override
   public boolean areContentsTheSame(int oldPosition, int newPosition) {
      SideDirectoryViewModel oldItem = this.oldItems.get(oldPosition);
      SideDirectoryViewModel newItem = this.newItems.get(newPosition);
      return oldItem != null && newItem != null && oldItem.equals(newItem);
   }
}
