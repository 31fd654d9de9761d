/*
 * Shows a row of sort-column headers built from column view models, and reports header clicks
 * through a view-and-index callback. setCriteria inflates one header per column from that column's
 * layout when the child count differs from the list size. Each header gets a HeaderClickListener
 * holding its index. It then binds every child's title and sort icon from the model at the same
 * index.
 */
package com.zalnovel.fileexplorer.sort.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovel.fileexplorer.R;
import kotlin.jvm.functions.Function2;
import com.zalnovel.framework.internal.ColumnHeaderViewModel;
import kotlin.Unit;
import android.support.v4.content.ContextCompat;

import java.util.List;

public final class HeaderColumnView extends LinearLayout {
   /**
    * May be null. HeaderClickListener reads it on each click instead of keeping a copy.
    */
   private Function2<? super View, ? super Integer, Unit> itemClickListener;

   public final Function2<View, Integer, Unit> getOnItemClick() {
      return (Function2<View, Integer, Unit>) this.itemClickListener;
   }

   public final void setOnItemClick(Function2<? super View, ? super Integer, Unit> itemClickListener) {
      this.itemClickListener = itemClickListener;
   }

   public HeaderColumnView(Context context) {
      super(context);
   }

   public HeaderColumnView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public HeaderColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public final void setCriteria(List<ColumnHeaderViewModel> items) {
      int childCount = this.getChildCount();
      int size = items.size();
      int index = 0;
      // Header views are only re-inflated when the number of columns changes
      if (childCount != size) {
         this.removeAllViews();
         int position = 0;

         for (ColumnHeaderViewModel column : items) {
            // Each header is added with addView in list order, so child i always comes from item i
            // and carries position i.
            View view = LayoutInflater.from(this.getContext()).inflate(column.getLabelRes(), this, false);
            view.setOnClickListener(new HeaderClickListener(view, position, this));
            this.addView(view);
            position++;
         }
      }

      // Example: three children and four columns remove all three and inflate four before this
      // loop. An empty list clears every child and binds nothing.
      for (ColumnHeaderViewModel column : items) {
         View child = this.getChildAt(index);
         this.bindHeader(child, items.get(index));
         index++;
      }
   }

   private final void bindHeader(View root, ColumnHeaderViewModel column) {
      // Every column layout must contain a TextView with id tvHeader, or the cast or setText fails
      // here.
      TextView tvHeader = (TextView) root.findViewById(R.id.tvHeader);
      tvHeader.setText(column.getTitle());
      // The drawable is loaded even when it is then cleared, so getSortIconRes must always name a
      // valid resource.
      Drawable sortIcon = ContextCompat.getDrawable(root.getContext(), column.getSortIconRes());
      // The sort icon is shown only when the column's visibility value is View.VISIBLE. Otherwise
      // all compound drawables are cleared.
      if (column.getVisibility() == View.VISIBLE) {
         tvHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
      } else {
         tvHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }
   }
}
