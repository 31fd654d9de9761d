/*
 * Stateless Dagger factory kept as one shared instance. Each create or get call returns a new
 * SideDirectoryDiffCallback, so callers never share its stored lists.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class SideDirectoryDiffCallbackFactory implements Factory {
   private static final SideDirectoryDiffCallbackFactory INSTANCE = new SideDirectoryDiffCallbackFactory();

   @Override
   public Object get() {
      return this.create();
   }

   public SideDirectoryDiffCallback create() {
      return new SideDirectoryDiffCallback();
   }

   public static SideDirectoryDiffCallbackFactory getInstance() {
      return INSTANCE;
   }
}
