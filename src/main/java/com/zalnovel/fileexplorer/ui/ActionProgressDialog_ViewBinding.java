/*
 * Fills the nine progress and label fields of an ActionProgressDialog from a layout root, and
 * clears them again on unbind. The constructor looks up each view by id and type. unbind nulls the
 * fields and may run only once, so the dialog must not use them afterwards.
 */
package com.zalnovel.fileexplorer.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnovel.fileexplorer.R;
import butterknife.internal.Utils;

public final class ActionProgressDialog_ViewBinding implements Unbinder {
   /**
    * Holds the dialog until unbind, then null; that null is how a second unbind is detected.
    */
   private ActionProgressDialog target;

   public ActionProgressDialog_ViewBinding(ActionProgressDialog target, View source) {
      this.target = target;
      // Each lookup throws an exception naming the quoted field if the id is missing from source
      // or the view has another class. A layout change therefore fails here rather than as a later
      // null.
      target.progressItem = Utils.<ProgressBar>findRequiredViewAsType(source, R.id.progressItem, "field 'progressItem'", ProgressBar.class);
      target.progressTotal = Utils.<ProgressBar>findRequiredViewAsType(source, R.id.progressTotal, "field 'progressTotal'", ProgressBar.class);
      target.tvSource = Utils.<TextView>findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
      target.tvDestination = Utils.<TextView>findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
      target.tvProgressItem = Utils.<TextView>findRequiredViewAsType(source, R.id.tvProgressItem, "field 'tvProgressItem'", TextView.class);
      target.tvCurrentName = Utils.<TextView>findRequiredViewAsType(source, R.id.tvCurrentName, "field 'tvCurrentName'", TextView.class);
      target.tvSize = Utils.<TextView>findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
      target.tvTotal = Utils.<TextView>findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
      target.tvProgressTotal = Utils.<TextView>findRequiredViewAsType(source, R.id.tvProgressTotal, "field 'tvProgressTotal'", TextView.class);
   }

   @Override
   public void unbind() {
      ActionProgressDialog target = this.target;
      // A repeat call finds target already cleared and throws instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.progressItem = null;
      target.progressTotal = null;
      target.tvSource = null;
      target.tvDestination = null;
      target.tvProgressItem = null;
      target.tvCurrentName = null;
      target.tvSize = null;
      target.tvTotal = null;
      target.tvProgressTotal = null;
   }
}
