package com.zalnovel.framework.internal;

/**
 * Adds no members. InstanceProvider.of returns this type.
 */
public interface ScopedFactory<T> extends bkj<T> {
}
