/*
 * Supplies a BiFunction that joins two lists into a new list sorted by the given comparator,
 * leaving both inputs unchanged.
 */
package com.zalnovel.framework.internal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import io.reactivex.functions.BiFunction;

public class ListMerger {
    public static <T> BiFunction<List<T>, List<T>, List<T>> mergeSorted(final Comparator<T> comparator) {
        return (list1, list2) -> {
            List<T> newList = new ArrayList<T>(list1.size() + list2.size());
            newList.addAll(list1);
            newList.addAll(list2);

            // List.sort is stable, so equal elements keep their order, with those from the first
            // list ahead of those from the second.
            newList.sort(comparator);
            return newList;

        };
    }
}
