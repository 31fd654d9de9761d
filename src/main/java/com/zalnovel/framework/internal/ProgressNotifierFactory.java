package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class ProgressNotifierFactory implements Factory {
   private static final ProgressNotifierFactory INSTANCE = new ProgressNotifierFactory();

   @Override
   public Object get() {
      return this.create();
   }

   public FileTabMapper create() {
      return new FileTabMapper();
   }

   public static ProgressNotifierFactory getInstance() {
      return INSTANCE;
   }
}
