/*
 * Dagger factory for FileTabAdapter. get() and create() both return a new adapter built around the
 * presenter taken from the provider, and the static create wraps a provider in a new factory.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileTabAdapterFactory implements Factory {
   private final Provider<FileTabPresenter> fileTabDelegateProvider;

   @Override
   public Object get() {
      return this.create();
   }

   public FileTabAdapterFactory(Provider<FileTabPresenter> fileTabDelegateProvider) {
      this.fileTabDelegateProvider = fileTabDelegateProvider;
   }

   public FileTabAdapter create() {
      return new FileTabAdapter(this.fileTabDelegateProvider.get());
   }

   public static FileTabAdapterFactory create(Provider<FileTabPresenter> fileTabDelegateProvider) {
      return new FileTabAdapterFactory(fileTabDelegateProvider);
   }
}
