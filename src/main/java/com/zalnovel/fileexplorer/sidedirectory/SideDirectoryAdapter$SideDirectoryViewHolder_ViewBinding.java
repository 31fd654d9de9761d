/*
 * Connects the three views of a side-directory row to the holder's fields, and later releases
 * them. The constructor finds each view by id under the row's root and checks its type. unbind()
 * drops the target before clearing the fields, so a second call throws IllegalStateException
 * rather than clearing an already released holder.
 */
package com.zalnovel.fileexplorer.sidedirectory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnovel.fileexplorer.R;
import butterknife.internal.Utils;

public class SideDirectoryAdapter$SideDirectoryViewHolder_ViewBinding implements Unbinder {
  private SideDirectoryAdapter.SideDirectoryViewHolder target;

  public SideDirectoryAdapter$SideDirectoryViewHolder_ViewBinding(SideDirectoryAdapter.SideDirectoryViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated row or the view has
    // another type, so layout and field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SideDirectoryAdapter.SideDirectoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIndicator = null;
    target.ivIcon = null;
  }
}
