/*
 * Shared factory whose get() and create() each build a new SideDirectoryViewModelMapper; get()
 * returns it as a plain Object, so callers must cast it.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class SideDirectoryViewModelMapperFactory implements Factory {
   private static final SideDirectoryViewModelMapperFactory INSTANCE = new SideDirectoryViewModelMapperFactory();

   @Override
   public Object get() {
      return this.create();
   }

   public SideDirectoryViewModelMapper create() {
      return new SideDirectoryViewModelMapper();
   }

   public static SideDirectoryViewModelMapperFactory getInstance() {
      return INSTANCE;
   }
}
