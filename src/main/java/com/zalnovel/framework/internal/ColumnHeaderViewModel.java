/*
 * Immutable view state for one sort column header: a SortCriterion, whether this column is the
 * selected one, and a ResourceProvider used to look up strings. Title, visibility, sort icon and
 * label layout are all derived from these three values, and the label resource is fixed at
 * construction from the criterion's layout id. copy and copy$default return new instances instead
 * of changing this one, and SortHeaderPresenter uses them to move selection and direction between
 * columns. equals and hashCode cover the same three fields.
 */
package com.zalnovel.framework.internal;

import android.view.View;
import com.zalnovel.fileexplorer.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ColumnHeaderViewModel {
   private final SortCriterion criterion;
   private final boolean selected;
   private final ResourceProvider resourceProvider;
   /**
    * Cached once from criterion.getLayoutResId(). equals and hashCode leave it out because it
    * follows from the criterion.
    */
   private final int labelRes;

   public ColumnHeaderViewModel(SortCriterion criterion, boolean selected, ResourceProvider resourceProvider) {
      Intrinsics.checkParameterIsNotNull(criterion, "criterion");
      Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
      this.criterion = criterion;
      this.selected = selected;
      this.resourceProvider = resourceProvider;
      this.labelRes = this.criterion.getLayoutResId();
   }

   public final SortCriterion getCriterion() {
      return this.criterion;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   /**
    * Sort fields other than the three listed throw NoWhenBranchMatchedException rather than return a title.
    */
   public final String getTitle() {
      String title;
      // The string is looked up through resourceProvider on every call and is not cached.
      switch(this.criterion.getSort()) {
      case NAME:
         title = this.resourceProvider.getString(R.string.sort_name);
         break;
      case DATE:
         title = this.resourceProvider.getString(R.string.sort_date);
         break;
      case SIZE:
         title = this.resourceProvider.getString(R.string.sort_size);
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return title;
   }

   /**
    * Only the selected column is visible.
    */
   public final int getVisibility() {
      return this.selected?View.VISIBLE:View.GONE;
   }

   public final int getSortIconRes() {
      // The icon depends only on the criterion's direction, not on whether the column is selected.
      return this.criterion.isAscending()?R.drawable.ic_sort_up:R.drawable.ic_sort_down;
   }

   public final int getLabelRes() {
      return this.labelRes;
   }

   public final ColumnHeaderViewModel copy(SortCriterion criterion, boolean selected, ResourceProvider resourceProvider) {
      Intrinsics.checkParameterIsNotNull(criterion, "criterion");
      Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
      return new ColumnHeaderViewModel(criterion, selected, resourceProvider);
   }

   // Each set bit in mask keeps the source's value for that argument.
   public static ColumnHeaderViewModel copy$default(ColumnHeaderViewModel source, SortCriterion criterion, boolean selected, ResourceProvider resourceProvider, int mask, Object unused) {
      // Bit 1 stands for criterion, bit 2 for selected and bit 4 for resourceProvider. For
      // example, mask 6 keeps selected and resourceProvider and takes only the new criterion, so
      // the selected argument passed in is ignored. The last parameter is never read.
      if((mask & 1) != 0) {
         criterion = source.criterion;
      }

      if((mask & 2) != 0) {
         selected = source.selected;
      }

      if((mask & 4) != 0) {
         resourceProvider = source.resourceProvider;
      }

      return source.copy(criterion, selected, resourceProvider);
   }

   @Override
   public String toString() {
      return "ColumnHeaderViewModel(criterion=" + this.criterion + ", isSelected=" + this.selected + ", resourceProvider=" + this.resourceProvider + ")";
   }

   @Override
   public int hashCode() {
      // Computed as (criterionHash * 31 + selectedBit) * 31 + providerHash, using 0 for a null
      // field. For example, criterion hash 2, selected true and provider hash 5 give (62 + 1) * 31
      // + 5 = 1958.
      SortCriterion criterionValue = this.criterion;
      int result = (criterionValue != null?criterionValue.hashCode():0) * 31;
      boolean isSelected = this.selected;
      byte selectedHash;
      if(isSelected) {
         selectedHash = 1;
      } else {
         selectedHash = 0;
      }

      int combined = (result + selectedHash) * 31;
      ResourceProvider provider = this.resourceProvider;
      return combined + (provider != null?provider.hashCode():0);
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is always equal. Any other object is equal only if it is a
      // ColumnHeaderViewModel whose criterion, selected and resourceProvider all match.
      if(this != other) {
         if(other instanceof ColumnHeaderViewModel) {
            ColumnHeaderViewModel model = (ColumnHeaderViewModel)other;
            if(Intrinsics.areEqual(this.criterion, model.criterion) && this.selected == model.selected && Intrinsics.areEqual(this.resourceProvider, model.resourceProvider)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
