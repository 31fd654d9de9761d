package com.zalnovel.fileexplorer.filewindow;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.ViewFinder;

public class ItemViewHolder_ViewBinding implements Unbinder {
    private ItemViewHolder target;

    public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
        this.target = target;

        target.fileName = ViewFinder.findViewAsType(source, R.id.tvName, "field 'fileName'", TextView.class);
        target.fileCheckBox = ViewFinder.findViewAsType(source, R.id.explorer_file_checkbox, "field 'fileCheckBox'", CheckBox.class);
        target.fileTypeImage = ViewFinder.findViewAsType(source, R.id.explorer_file_type_image, "field 'fileTypeImage'", ImageView.class);
        target.ivActions = ViewFinder.findViewAsType(source, R.id.ivActions, "field 'ivActions'", ImageView.class);
    }
}
