package com.zalnovel.framework.internal;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Adapts SideDirectoryMapper.toSideDirectories to an untyped RxJava Function. The input must be a
 * List of FavoriteDirectoryEntity, and the mapped list is returned.
 */
final class ToSideDirectoriesFunction implements Function
{
  private final SideDirectoryMapper mapper;

  private ToSideDirectoriesFunction(SideDirectoryMapper mapper) {
    this.mapper = mapper;
  }

  static Function create(SideDirectoryMapper mapper) {
    return new ToSideDirectoriesFunction(mapper);
  }

  @Override
  public Object apply(Object o) {
    return mapper.toSideDirectories((List) o);
  }
}
