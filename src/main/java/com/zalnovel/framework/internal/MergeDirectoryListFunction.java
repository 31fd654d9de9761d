package com.zalnovel.framework.internal;

import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Passes the file list and the current directory metadata to mapToSideDirectories, in that order,
 * to match the casts.
 * No entry is marked as hovered.
 */
final class MergeDirectoryListFunction implements BiFunction
{
  private final SideDirectoryViewModelMapper merger;

  private MergeDirectoryListFunction(SideDirectoryViewModelMapper merger) {
    this.merger = merger;
  }

  static BiFunction create(SideDirectoryViewModelMapper merger) {
    return new MergeDirectoryListFunction(merger);
  }

  @Override
  public Object apply(Object o, Object o1) {
    return merger.mapToSideDirectories((List) o, (DirectoryMetadata) o1, -1);
  }
}
