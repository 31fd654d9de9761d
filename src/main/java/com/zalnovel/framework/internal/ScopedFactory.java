/*
 * Provider subtype with no methods of its own; InstanceProvider implements it.
 */
package com.zalnovel.framework.internal;

import javax.inject.Provider;

public interface ScopedFactory<T> extends Provider<T> {
}
