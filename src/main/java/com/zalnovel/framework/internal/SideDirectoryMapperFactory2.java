package com.zalnovel.framework.internal;

public final class SideDirectoryMapperFactory2 implements axd {
   private static final SideDirectoryMapperFactory2 INSTANCE = new SideDirectoryMapperFactory2();

   @Override
   public Object c() {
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
