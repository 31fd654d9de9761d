/*
 * Delegates each get() to ServiceModule.provideObjectRelay, which builds a new ObjectRelay per
 * call, and throws a NullPointerException rather than return null.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

public final class ObjectRelayFactory implements ScopedFactory {
  private final ServiceModule module;

  public ObjectRelayFactory(ServiceModule module) {
    this.module = module;
  }

  public ObjectRelay get() {
    return Preconditions.checkNotNull(module.provideObjectRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObjectRelayFactory create(ServiceModule module) {
    return new ObjectRelayFactory(module);
  }
}
