/*
 * Wraps SideDirectoryDiffCallback.computeDiff as an RxJava Function, so a stream of old/new list
 * pairs can map to diffs.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.Function;
import kotlin.Pair;

final class SideDirectoryDiffFunction implements Function
{
  private final SideDirectoryDiffCallback diffCallback;

  private SideDirectoryDiffFunction(SideDirectoryDiffCallback diffCallback) {
    this.diffCallback = diffCallback;
  }

  static Function create(SideDirectoryDiffCallback diffCallback) {
    return new SideDirectoryDiffFunction(diffCallback);
  }

  /**
   * The input is cast to Pair, so any other type throws ClassCastException.
   */
  @Override
  public Object apply(Object o) {
    return diffCallback.computeDiff((Pair) o);
  }
}
