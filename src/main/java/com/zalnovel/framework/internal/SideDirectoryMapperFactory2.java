package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class SideDirectoryMapperFactory2 implements Factory {
   private static final SideDirectoryMapperFactory2 INSTANCE = new SideDirectoryMapperFactory2();

   @Override
   public Object get() {
      return this.create();
   }

   /**
    * The factory instance is shared, but each call returns a new mapper.
    */
   public SideDirectoryMapper2 create() {
      return new SideDirectoryMapper2();
   }

   public static SideDirectoryMapperFactory2 getInstance() {
      return INSTANCE;
   }
}
