/*
 * One shared factory instance hands out FileTabDiffCallbacks, and every get() or create() builds a
 * new one, so two diffs never share the callback's lists.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class FileTabDiffCallbackFactory implements Factory {
   private static final FileTabDiffCallbackFactory INSTANCE = new FileTabDiffCallbackFactory();

   @Override
   public Object get() {
      return this.create();
   }

   public FileTabDiffCallback create() {
      return new FileTabDiffCallback();
   }

   public static FileTabDiffCallbackFactory getInstance() {
      return INSTANCE;
   }
}
