package com.zalnovel.framework.internal;

import java.util.Set;

/**
 * Maps a string set to true when it has at least one entry. One shared instance is used.
 */
final class NonEmptySetPredicate<T, R> implements bcz<T, R> {
    public static final NonEmptySetPredicate instance = new NonEmptySetPredicate();

    @Override
    public Object a(Object o) {
        return isNotEmpty((Set) o);
    }

    public final boolean isNotEmpty(Set<String> set) {
        bnf.b(set, "it");
        return !set.isEmpty();
    }

}
