package com.zalnovel.fileexplorer.ui;

import com.zalnovel.framework.internal.ConflictPolicy;

/**
 * Receives the conflict policy the user picked in the replace/copy popup.
 */
public interface PasteOptionCallback {
    void onOptionSelected(ConflictPolicy policy);
}
