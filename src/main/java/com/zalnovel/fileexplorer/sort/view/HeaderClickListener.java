/*
 * Forwards a header column click to the column view's current item-click callback, passing the
 * clicked view and the index fixed when the header was created. The callback is read at click
 * time, so a later setOnItemClick still applies, and a null callback makes the click do nothing.
 */
package com.zalnovel.fileexplorer.sort.view;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class HeaderClickListener implements View.OnClickListener {
   final View clickedView;
   final int position;
   final HeaderColumnView headerColumnView;

   @Override
   public final void onClick(View view) {
      Function2<View, Integer, Unit> onItemClick = this.headerColumnView.getOnItemClick();
      if (onItemClick != null) {
         onItemClick.invoke(this.clickedView, this.position);
      }
   }

   HeaderClickListener(View clickedView, int position, HeaderColumnView headerColumnView) {
      this.clickedView = clickedView;
      this.position = position;
      this.headerColumnView = headerColumnView;
   }
}
