/*
 * Small helpers that build fresh, mutable ArrayLists and test lists for emptiness, treating null
 * as empty.
 */
package com.zalnovel.framework.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {
    public static <T> List<T> toList(T[] array) {
        List<T> list = new ArrayList<T>(listOf(array));
        // Drops every null, not just the first: [a, null, b, null] becomes [a, b].
        list.removeAll(Collections.singleton(null));
        return list;
    }

    public static <T> List<T> singletonList(T value) {
        List<T> list = new ArrayList<T>(1);
        list.add(value);
        return list;
    }

    /**
     * Needs a non-null array, because a null one fails when its length is read.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... values) {
        List<T> list = new ArrayList<T>(values.length);
        Collections.addAll(list, values);
        return list;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
