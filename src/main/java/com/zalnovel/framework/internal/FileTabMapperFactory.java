/*
 * Supplies FileTabMapper instances for injection through one shared factory, whose get and create
 * each build a fresh mapper.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class FileTabMapperFactory implements Factory {
   private static final FileTabMapperFactory INSTANCE = new FileTabMapperFactory();

   @Override
   public Object get() {
      return this.create();
   }

   public FileTabMapper create() {
      return new FileTabMapper();
   }

   public static FileTabMapperFactory getInstance() {
      return INSTANCE;
   }
}
