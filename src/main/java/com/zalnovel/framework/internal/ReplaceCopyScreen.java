package com.zalnovel.framework.internal;

import io.reactivex.Single;

/**
 * Asks the user what to do with a file whose name already exists in the paste destination.
 */
public interface ReplaceCopyScreen {

    /**
     * Emits the policy chosen for the named file.
     */
    Single<ConflictPolicy> showForFile(String fileName);
}
