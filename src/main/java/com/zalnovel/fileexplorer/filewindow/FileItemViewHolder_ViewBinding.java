package com.zalnovel.fileexplorer.filewindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.ViewFinder;

/**
 * Adds this row's three views on top of the base holder's bindings.
 */
public final class FileItemViewHolder_ViewBinding extends ItemViewHolder_ViewBinding {
   private FileItemViewHolder target;

   public FileItemViewHolder_ViewBinding(FileItemViewHolder target, View view) {
      // The base bindings are filled first, then the fields specific to this holder.
      super(target, view);
      this.target = target;
      // These ids must exist in the inflated row layout, because each lookup targets the holder's
      // own view.
      target.fileModifiedDate = ViewFinder.findRequiredViewAsType(view, R.id.explorer_file_modified_date, "field 'fileModifiedDate'", TextView.class);
      target.fileSize = ViewFinder.findRequiredViewAsType(view, R.id.explorer_file_size, "field 'fileSize'", TextView.class);
      target.content = ViewFinder.findRequiredViewAsType(view, R.id.content, "field 'content'", LinearLayout.class);
   }
}
