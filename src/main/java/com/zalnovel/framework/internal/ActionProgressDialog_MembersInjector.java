package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.ui.ActionProgressDialog;

/**
 * Sets the progress coordinator on ActionProgressDialog by writing the field directly.
 */
public final class ActionProgressDialog_MembersInjector {
  public static void injectProgressCoordinator(ActionProgressDialog instance,
      ProgressCoordinator progressCoordinator) {
    instance.progressCoordinator = progressCoordinator;
  }
}
