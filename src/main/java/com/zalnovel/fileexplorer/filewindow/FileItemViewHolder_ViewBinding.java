/*
 * Runs the parent binding, then looks up the modified-date, size and content views in the inflated
 * row. Each lookup fails if the id is missing or the view has the wrong type. unbind clears these
 * three fields before the parent's.
 */
package com.zalnovel.fileexplorer.filewindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovel.fileexplorer.R;
import butterknife.internal.Utils;

public final class FileItemViewHolder_ViewBinding extends ItemViewHolder_ViewBinding {
   private FileItemViewHolder target;

   public FileItemViewHolder_ViewBinding(FileItemViewHolder target, View view) {
      super(target, view);
      this.target = target;
      target.fileModifiedDate = Utils.findRequiredViewAsType(view, R.id.explorer_file_modified_date, "field 'fileModifiedDate'", TextView.class);
      target.fileSize = Utils.findRequiredViewAsType(view, R.id.explorer_file_size, "field 'fileSize'", TextView.class);
      target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      FileItemViewHolder target = this.target;
      // A second unbind throws instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.fileModifiedDate = null;
      target.fileSize = null;
      target.content = null;

      // The parent clears its own fields after this subclass has released its target.
      super.unbind();
   }
}
