package com.zalnovel.framework.internal;

/**
 * @param <T> Type of value
 */
public interface ValueProvider<T> {
    
    /**
     * Gets the value.
     * 
     * @return The value
     */
    T get();
}
