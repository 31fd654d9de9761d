/*
 * Assigns already-built dependencies to FileExplorerActivity's fields, one static method per
 * field. Each method writes its argument straight into the matching field with no check. The
 * methods share no state and may run in any order. A field keeps its earlier value until its
 * method runs, and a repeated call replaces that value.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.sidedirectory.SideDirectoryAdapter;
import com.zalnovel.fileexplorer.ui.FileExplorerActivity;

/**
 * Sets the injected members of FileExplorerActivity, one public field per method.
 */
public final class FileExplorerActivity_MembersInjector {
  /**
   * Several methods write fields whose names differ from the method names. The presenter goes to
   * fileExplorerPresenter, the relay to fileExplorerBus, the key to instanceId, and the tracker to
   * trackingManager.
   */
  public static void injectPresenter(FileExplorerActivity instance, FileBrowserPresenter presenter) {
    instance.fileExplorerPresenter = presenter;
  }

  /**
   * The adapter is stored in sideDirectoryAdapter, which is separate from the fileItemAdapter and
   * fileTabAdapter fields set below.
   */
  public static void injectAdapter(FileExplorerActivity instance, SideDirectoryAdapter adapter) {
    instance.sideDirectoryAdapter = adapter;
  }

  public static void injectFileItemAdapter(FileExplorerActivity instance,
      FileItemAdapter fileItemAdapter) {
    instance.fileItemAdapter = fileItemAdapter;
  }

  public static void injectTabAdapter(FileExplorerActivity instance, FileTabAdapter tabAdapter) {
    instance.fileTabAdapter = tabAdapter;
  }

  public static void injectRelay(FileExplorerActivity instance, EventRelay relay) {
    instance.fileExplorerBus = relay;
  }

  public static void injectKey(FileExplorerActivity instance, UniqueKey key) {
    instance.instanceId = key;
  }

  public static void injectTracker(FileExplorerActivity instance, SessionTracker tracker) {
    instance.trackingManager = tracker;
  }

  /**
   * The ClipboardState lands in copyClipboard.
   */
  public static void injectClipboardState(FileExplorerActivity instance,
      ClipboardState clipboardState) {
    instance.copyClipboard = clipboardState;
  }

  /**
   * Sets the activity's BroadcastSender, the one that talks to the desktop.
   */
  public static void injectDesktopMediator(FileExplorerActivity instance, BroadcastSender sender) {
    instance.desktopMediator = sender;
  }

  public static void injectMonitor(FileExplorerActivity instance, ConfigurationMonitor monitor) {
    instance.configurationMonitor = monitor;
  }

  public static void injectContextMenuBuilder(FileExplorerActivity instance,
      ContextMenuBuilder contextMenuBuilder) {
    instance.contextMenuBuilder = contextMenuBuilder;
  }

  public static void injectMenuProvider(FileExplorerActivity instance, MenuProvider menuProvider) {
    instance.menuProvider = menuProvider;
  }

  /**
   * The AddressPresenter is stored in the field addressBarController. A null argument is assigned
   * as it is, like in every method here.
   */
  public static void injectAddressPresenter(FileExplorerActivity instance,
      AddressPresenter addressPresenter) {
    instance.addressBarController = addressPresenter;
  }

  public static void injectProgressCoordinator(FileExplorerActivity instance,
      ProgressCoordinator progressCoordinator) {
    instance.progressCoordinator = progressCoordinator;
  }
}
