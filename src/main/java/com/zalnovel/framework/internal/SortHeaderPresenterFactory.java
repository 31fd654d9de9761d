package com.zalnovel.framework.internal;

public final class SortHeaderPresenterFactory implements axd {
   private final bkj<ResourceProvider> resourceProvider;

   @Override
   public Object c() {
      return create();
   }

   public SortHeaderPresenterFactory(bkj<ResourceProvider> resourceProvider) {
      this.resourceProvider = resourceProvider;
   }

   /**
    * Each call builds a new presenter with its own columns and relay, using the provider's current
    * value.
    */
   public SortHeaderPresenter create() {
      return new SortHeaderPresenter(resourceProvider.c());
   }

   public static SortHeaderPresenterFactory create(bkj<ResourceProvider> resourceProvider) {
      return new SortHeaderPresenterFactory(resourceProvider);
   }
}
