/*
 * Dagger factory that builds a new SortHeaderPresenter on each create or get call, and so a fresh
 * header state with the name column selected, using the ResourceProvider from its provider.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SortHeaderPresenterFactory implements Factory {
   private final Provider<ResourceProvider> resourceProvider;

   @Override
   public Object get() {
      return create();
   }

   public SortHeaderPresenterFactory(Provider<ResourceProvider> resourceProvider) {
      this.resourceProvider = resourceProvider;
   }

   public SortHeaderPresenter create() {
      return new SortHeaderPresenter(resourceProvider.get());
   }

   public static SortHeaderPresenterFactory create(Provider<ResourceProvider> resourceProvider) {
      return new SortHeaderPresenterFactory(resourceProvider);
   }
}
