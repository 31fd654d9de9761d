/*
 * Rx mapping function that decides whether a stored app choice may be launched directly. Example:
 * chooseAlways false with non-empty metadata gives true, while chooseAlways true or the empty
 * marker gives false.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ResolvedAppFilter<T, R> implements Function<T, R> {
    final boolean chooseAlways;

    @Override
    public Object apply(Object o) {
        return accept((AppChooseMetadata) o);
    }

    public final boolean accept(AppChooseMetadata appChooseMetadata) {
        Intrinsics.checkParameterIsNotNull(appChooseMetadata, "it");
        return !this.chooseAlways && !Intrinsics.areEqual(appChooseMetadata, AppChooseMetadata.Companion.getEmpty());
    }

    ResolvedAppFilter(boolean chooseAlways) {
        this.chooseAlways = chooseAlways;
    }
}
