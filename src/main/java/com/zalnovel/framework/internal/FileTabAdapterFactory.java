package com.zalnovel.framework.internal;

public final class FileTabAdapterFactory implements axd {
   private final bkj<SortSettings> fileTabDelegateProvider;

   @Override
   public Object c() {
      return this.create();
   }

   public FileTabAdapterFactory(bkj<SortSettings> fileTabDelegateProvider) {
      this.fileTabDelegateProvider = fileTabDelegateProvider;
   }

   /**
    * Each call builds a new adapter around the provider's current delegate.
    */
   public FileTabAdapter create() {
      return new FileTabAdapter(this.fileTabDelegateProvider.c());
   }

   public static FileTabAdapterFactory create(bkj<SortSettings> fileTabDelegateProvider) {
      return new FileTabAdapterFactory(fileTabDelegateProvider);
   }
}
