package com.zalnovel.framework.internal;

import io.reactivex.functions.Function;
import kotlin.Pair;

/**
 * Forwards to computeDiff. The argument must be of the pair type the cast expects.
 */
final class ResolveIconFunction implements Function
{
  private final SideDirectoryDiffCallback resolver;

  private ResolveIconFunction(SideDirectoryDiffCallback resolver) {
    this.resolver = resolver;
  }

  static Function create(SideDirectoryDiffCallback resolver) {
    return new ResolveIconFunction(resolver);
  }

  @Override
  public Object apply(Object o) {
    return resolver.computeDiff((Pair) o);
  }
}
