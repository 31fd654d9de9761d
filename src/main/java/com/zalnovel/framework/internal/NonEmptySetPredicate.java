/*
 * Rx mapping function that maps a Set of strings to true when it has elements, through a shared
 * raw-typed instance. A null set throws from the Intrinsics check.
 */
package com.zalnovel.framework.internal;

import java.util.Set;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class NonEmptySetPredicate<T, R> implements Function<T, R> {
    public static final NonEmptySetPredicate instance = new NonEmptySetPredicate();

    @Override
    public Object apply(Object o) {
        return isNotEmpty((Set) o);
    }

    public final boolean isNotEmpty(Set<String> set) {
        Intrinsics.checkParameterIsNotNull(set, "it");
        return !set.isEmpty();
    }

}
