/*
 * Holds the sort column headers and which one is active, and publishes each state through a
 * BehaviorRelay as a pair of the selected SortCriterion and the full column list. The constructor
 * builds name, date and size columns, all with ascending false, selects the name column and emits
 * that state, so new subscribers receive it at once. toggleSort replaces the column list with new
 * immutable copies and emits again. The pair's criterion always comes from findSelectedCriterion.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import android.support.v4.util.Pair;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class SortHeaderPresenter {
   private BehaviorRelay<Pair<SortCriterion, List<ColumnHeaderViewModel>>> sortRelay;
   private final List<SortCriterion> criteria;
   private List<ColumnHeaderViewModel> columns;
   private final ResourceProvider resourceProvider;

   public SortHeaderPresenter(ResourceProvider resourceProvider) {
      super();
      Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
      this.resourceProvider = resourceProvider;
      // Each criterion has its own layout id, and toggleSort uses that id to tell the columns
      // apart.
      this.criteria = CollectionsKt.listOf(new SortCriterion[]{new SortCriterion(SortField.NAME, false, R.layout.item_column_name), new SortCriterion(SortField.DATE, false, R.layout.item_column_date), new SortCriterion(SortField.SIZE, false, R.layout.item_column_size)});
      this.columns = CollectionsKt.emptyList();
      BehaviorRelay<Pair<SortCriterion, List<ColumnHeaderViewModel>>> relay = BehaviorRelay.create();
      Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create()");
      this.sortRelay = relay;
      Iterable<SortCriterion> criteriaIterable = this.criteria;
      // collectionSizeOrDefault only presizes the list from the iterable's size, falling back to
      // 10.
      Collection<ColumnHeaderViewModel> headers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(criteriaIterable, 10));
      int index = 0;
      Iterator<SortCriterion> iterator = criteriaIterable.iterator();

      // The first criterion starts out selected.
      while(iterator.hasNext()) {
         SortCriterion criterion = iterator.next();
         headers.add(index == 0?new ColumnHeaderViewModel(criterion, true, this.resourceProvider):new ColumnHeaderViewModel(criterion, false, this.resourceProvider));
         ++index;
      }

      this.columns = (List)headers;
      // Emitting here lets observeSort subscribers receive the initial state without waiting for a
      // toggle.
      this.sortRelay.accept(new Pair(this.findSelectedCriterion(), this.columns));
   }

   public final Observable<Pair<SortCriterion, List<ColumnHeaderViewModel>>> observeSort() {
      // hide() keeps callers from casting back to the relay and pushing values into it.
      Observable<Pair<SortCriterion, List<ColumnHeaderViewModel>>> observable = this.sortRelay.hide();
      Intrinsics.checkExpressionValueIsNotNull(observable, "sortRelay.hide()");
      return observable;
   }

   public final void toggleSort(int position) {
      Iterable<ColumnHeaderViewModel> currentColumns = this.columns;
      Collection<ColumnHeaderViewModel> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentColumns, 10));

      for(ColumnHeaderViewModel column : currentColumns) {
         // Fetched on every pass of the loop. A position outside the column list throws
         // IndexOutOfBoundsException.
         ColumnHeaderViewModel clicked = this.columns.get(position);
         ColumnHeaderViewModel result;
         // Clicking the selected column keeps it selected and passes the inverted ascending flag
         // into its new criterion; mask 6 ignores the false passed for selected. Clicking another
         // column selects it with its stored direction and deselects all the rest. For example,
         // with name selected, clicking position 0 inverts name's direction, while clicking
         // position 2 selects size and deselects name.
         if(column.getCriterion().getLayoutResId() == clicked.getCriterion().getLayoutResId()) {
            if(column.isSelected()) {
               SortCriterion criterion = clicked.getCriterion();
               result = ColumnHeaderViewModel.copy$default(column, SortCriterion.copy$default(criterion, (SortField)null, !criterion.isAscending(), 0, 5, (Object)null), false, (ResourceProvider)null, 6, (Object)null);
            } else {
               result = ColumnHeaderViewModel.copy$default(column, (SortCriterion)null, true, (ResourceProvider)null, 5, (Object)null);
            }
         } else {
            result = ColumnHeaderViewModel.copy$default(column, (SortCriterion)null, false, (ResourceProvider)null, 5, (Object)null);
         }

         updated.add(result);
      }

      this.columns = (List)updated;
      this.sortRelay.accept(new Pair(this.findSelectedCriterion(), this.columns));
   }

   /**
    * Returns the criterion of the first selected column, and throws NullPointerException through
    * Intrinsics.throwNpe if none is selected. Both the constructor and toggleSort leave exactly
    * one column selected.
    */
   private final SortCriterion findSelectedCriterion() {
      Iterable<ColumnHeaderViewModel> currentColumns = this.columns;
      Iterator<ColumnHeaderViewModel> iterator = currentColumns.iterator();

      ColumnHeaderViewModel found;
      while(true) {
         if(iterator.hasNext()) {
            found = iterator.next();
            if(!found.isSelected()) {
               continue;
            }
         } else {
            found = null;
         }

         if(found == null) {
            Intrinsics.throwNpe();
         }

         return found.getCriterion();
      }
   }
}
