/*
 * Adapts SideDirectoryMapper.toFavoriteEntity to the JDK Function interface, not the RxJava one,
 * casting the input to DirectoryMetadata.
 */
package com.zalnovel.framework.internal;

import java.util.function.Function;

final class MetadataToEntityFunction implements Function
{
  private final SideDirectoryMapper mapper;

  private MetadataToEntityFunction(SideDirectoryMapper mapper) {
    this.mapper = mapper;
  }

  static Function create(SideDirectoryMapper mapper) {
    return new MetadataToEntityFunction(mapper);
  }

  @Override
  public Object apply(Object o) {
    return mapper.toFavoriteEntity((DirectoryMetadata) o);
  }
}
