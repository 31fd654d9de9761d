/*
 * Looks up the R.id.tvLabel TextView in the given view and assigns it to the holder's tvLabel at
 * construction. unbind clears that field and drops the holder reference.
 */
package com.zalnovel.fileexplorer.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnovel.fileexplorer.R;
import butterknife.internal.Utils;

public final class AddressBarAdapter$AddressItemViewHolder_ViewBinding implements Unbinder {
   private AddressBarAdapter.AddressItemViewHolder target;

   public AddressBarAdapter$AddressItemViewHolder_ViewBinding(AddressBarAdapter.AddressItemViewHolder target, View view) {
      this.target = target;
      target.tvLabel = Utils.findRequiredViewAsType(view, R.id.tvLabel, "field 'tvLabel'", TextView.class);
   }

   @Override
   public void unbind() {
      AddressBarAdapter.AddressItemViewHolder target = this.target;
      // The target is nulled before its field is cleared, so any later unbind call finds nothing
      // and does nothing.
      if (target != null) {
         this.target = null;
         target.tvLabel = null;
      }
   }
}
