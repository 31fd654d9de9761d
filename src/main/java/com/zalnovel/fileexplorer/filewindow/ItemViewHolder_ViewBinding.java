/*
 * Fills ItemViewHolder's four view fields from the row view by id, and clears them again on
 * unbind. Each lookup is optional, so a layout without one of the ids leaves that field null
 * instead of throwing.
 */
package com.zalnovel.fileexplorer.filewindow;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnovel.fileexplorer.R;
import butterknife.internal.Utils;

public class ItemViewHolder_ViewBinding implements Unbinder {
    private ItemViewHolder target;

    public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
        this.target = target;

        target.fileName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'fileName'", TextView.class);
        target.fileCheckBox = Utils.findOptionalViewAsType(source, R.id.explorer_file_checkbox, "field 'fileCheckBox'", CheckBox.class);
        target.fileTypeImage = Utils.findOptionalViewAsType(source, R.id.explorer_file_type_image, "field 'fileTypeImage'", ImageView.class);
        target.ivActions = Utils.findOptionalViewAsType(source, R.id.ivActions, "field 'ivActions'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItemViewHolder target = this.target;
        // unbind works once. The target reference is cleared before the fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileName = null;
        target.fileCheckBox = null;
        target.fileTypeImage = null;
        target.ivActions = null;
    }
}
