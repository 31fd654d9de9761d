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
  private final SideDirectoryViewModelMapper viewModelMapper;

  private MergeDirectoryListFunction(SideDirectoryViewModelMapper viewModelMapper) {
    this.viewModelMapper = viewModelMapper;
  }

  static BiFunction create(SideDirectoryViewModelMapper viewModelMapper) {
    return new MergeDirectoryListFunction(viewModelMapper);
  }

  @Override
  public Object apply(Object directories, Object currentDirectory) {
    return viewModelMapper.mapToSideDirectories((List) directories, (DirectoryMetadata) currentDirectory, -1);
  }
}
