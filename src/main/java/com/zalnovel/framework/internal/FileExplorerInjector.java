/*
 * Declares the per-screen injection entry points that fill a FileExplorerActivity or an
 * ActionProgressDialog with their dependencies.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.ui.ActionProgressDialog;
import com.zalnovel.fileexplorer.ui.FileExplorerActivity;

public interface FileExplorerInjector {

  void inject(FileExplorerActivity activity);

  void inject(ActionProgressDialog activity);
}
