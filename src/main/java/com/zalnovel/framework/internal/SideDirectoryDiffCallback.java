package com.zalnovel.framework.internal;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the two lists being compared, so each diff needs these fields set before it runs.
 */
public class SideDirectoryDiffCallback extends gi.a {
   private List<SideDirectoryViewModel> oldItems;
   private List<SideDirectoryViewModel> newItems;

   SideDirectoryDiffCallback() {
   }

   /**
    * The lists are stored before gi.a(this) runs because the size and item methods read them.
    */
   public bbq<gi.b> computeDiff(bkr<List<SideDirectoryViewModel>, List<SideDirectoryViewModel>> lists) {
      return bbq.a((Callable<gi.b>) () -> {
         axf.a(lists.a());
         axf.a(lists.b());
         SideDirectoryDiffCallback.this.oldItems = lists.a();
         SideDirectoryDiffCallback.this.newItems = lists.b();
         return gi.a(SideDirectoryDiffCallback.this);
      });
   }

   @Override
   public int a() {
      return this.oldItems.size();
   }

   @Override
   public int b() {
      return this.newItems.size();
   }

   @Override
   public boolean a(int oldPosition, int newPosition) {
      SideDirectoryViewModel oldItem = this.oldItems.get(oldPosition);
      SideDirectoryViewModel newItem = this.newItems.get(newPosition);
      return oldItem != null && newItem != null && oldItem.getUniversalPath().equals(newItem.getUniversalPath());
   }

   @Override
   public boolean b(int oldPosition, int newPosition) {
      SideDirectoryViewModel oldItem = this.oldItems.get(oldPosition);
      SideDirectoryViewModel newItem = this.newItems.get(newPosition);
      return oldItem != null && newItem != null && oldItem.equals(newItem);
   }
}
