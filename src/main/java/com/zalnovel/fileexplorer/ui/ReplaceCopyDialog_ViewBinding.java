/*
 * Assigns the popup's body text and three buttons on a ReplaceCopyDialog from its inflated layout,
 * and nulls them on unbind, which may run only once.
 */
package com.zalnovel.fileexplorer.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnovel.fileexplorer.R;
import butterknife.internal.Utils;

public final class ReplaceCopyDialog_ViewBinding implements Unbinder {
   private ReplaceCopyDialog target;

   /**
    * source is the popup layout passed to ButterKnife.bind. Every id is required, so a layout
    * missing one throws here with the quoted field name.
    */
   public ReplaceCopyDialog_ViewBinding(ReplaceCopyDialog target, View source) {
      this.target = target;
      target.tvBody = Utils.<TextView>findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", TextView.class);
      target.btStop = Utils.<Button>findRequiredViewAsType(source, R.id.btStop, "field 'btStop'", Button.class);
      target.btReplace = Utils.<Button>findRequiredViewAsType(source, R.id.btReplace, "field 'btReplace'", Button.class);
      target.btCopy = Utils.<Button>findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", Button.class);
   }

   @Override
   public void unbind() {
      ReplaceCopyDialog target = this.target;
      // A repeat call throws, because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvBody = null;
      target.btStop = null;
      target.btReplace = null;
      target.btCopy = null;
   }
}
