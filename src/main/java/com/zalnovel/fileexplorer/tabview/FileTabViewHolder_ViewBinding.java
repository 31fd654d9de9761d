/*
 * Connects a file tab row's views to FileTabViewHolder and routes taps on its close button to
 * onCloseTabClicked. The constructor fills the holder's four view fields by id. It also keeps the
 * close button so unbind() can take its click listener off again. unbind() clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.zalnovel.fileexplorer.tabview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnovel.fileexplorer.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class FileTabViewHolder_ViewBinding implements Unbinder {
   private FileTabViewHolder target;
   /**
    * Held only so unbind() can clear the click listener; the holder has no field for this button.
    */
   private View closeButton;

   public FileTabViewHolder_ViewBinding(FileTabViewHolder target, View source) {
      this.target = target;
      target.tabLayout = Utils.findRequiredView(source, R.id.file_tab_layout_background, "field 'tabLayout'");
      target.tvTextView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTextView'", TextView.class);
      target.vRightDivider = Utils.findRequiredView(source, R.id.vRightDivider, "field 'vRightDivider'");
      target.vBottomDivider = Utils.findRequiredView(source, R.id.vBottomDivider, "field 'vBottomDivider'");
      // The close button is not stored on the holder. Only its click is wired to
      // onCloseTabClicked.
      View view = Utils.findRequiredView(source, R.id.btClose, "method 'onCloseTabClicked'");
      this.closeButton = view;
      // DebouncingOnClickListener drops a click that comes right after another, so a quick repeat
      // tap is not delivered as a second close.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // The holder reads its adapter position when the click fires, so the tab that is
            // removed is the one in the row's current slot.
            target.onCloseTabClicked();
         }
      });
   }

   @Override
   public void unbind() {
      FileTabViewHolder boundTarget = this.target;
      if (boundTarget == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         boundTarget.tabLayout = null;
         boundTarget.tvTextView = null;
         boundTarget.vRightDivider = null;
         boundTarget.vBottomDivider = null;
         View button = this.closeButton;
         if (button == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            // Removing the listener releases the anonymous listener's reference to the holder, so
            // the button no longer reaches a released holder.
            button.setOnClickListener(null);
            this.closeButton = null;
         }
      }
   }
}
