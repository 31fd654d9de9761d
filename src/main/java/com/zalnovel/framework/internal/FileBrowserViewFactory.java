/*
 * On every get() call, asks ExplorerModule.getFileExplorerScreen afresh for the FileBrowserView
 * and throws a NullPointerException rather than pass null on; create() only wraps the constructor.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

/** This class provides an instance of {@link FileBrowserView}. */
public final class FileBrowserViewFactory implements ScopedFactory {
  private final ExplorerModule module;

  public FileBrowserViewFactory(ExplorerModule module) {
    this.module = module;
  }

  public FileBrowserView get() {
    return Preconditions.checkNotNull(module.getFileExplorerScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FileBrowserViewFactory create(ExplorerModule module) {
    return new FileBrowserViewFactory(module);
  }
}
