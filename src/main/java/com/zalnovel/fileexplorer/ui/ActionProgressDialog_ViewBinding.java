package com.zalnovel.fileexplorer.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.ViewFinder;

/**
 * Binds the progress dialog's views from its layout root onto the target's fields. Every lookup is
 * for a required view of a fixed type, so the layout must hold each id with that type.
 */
public final class ActionProgressDialog_ViewBinding implements Unbinder {
   private ActionProgressDialog target;

   public ActionProgressDialog_ViewBinding(ActionProgressDialog target, View source) {
      this.target = target;
      // All nine fields are set only in this constructor, so the target can use them only once
      // this binding has been made with its layout root.
      target.progressItem = ViewFinder.<ProgressBar>findRequiredViewAsType(source, R.id.progressItem, "field 'progressItem'", ProgressBar.class);
      target.progressTotal = ViewFinder.<ProgressBar>findRequiredViewAsType(source, R.id.progressTotal, "field 'progressTotal'", ProgressBar.class);
      target.tvSource = ViewFinder.<TextView>findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
      target.tvDestination = ViewFinder.<TextView>findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
      target.tvProgressItem = ViewFinder.<TextView>findRequiredViewAsType(source, R.id.tvProgressItem, "field 'tvProgressItem'", TextView.class);
      target.tvCurrentName = ViewFinder.<TextView>findRequiredViewAsType(source, R.id.tvCurrentName, "field 'tvCurrentName'", TextView.class);
      target.tvSize = ViewFinder.<TextView>findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
      target.tvTotal = ViewFinder.<TextView>findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
      target.tvProgressTotal = ViewFinder.<TextView>findRequiredViewAsType(source, R.id.tvProgressTotal, "field 'tvProgressTotal'", TextView.class);
   }
}
