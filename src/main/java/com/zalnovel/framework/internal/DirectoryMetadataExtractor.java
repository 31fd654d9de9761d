/*
 * Stateless Rx Function singleton that maps a TabState to its current directory's metadata;
 * AddressPresenter uses it between the directory comparison and the breadcrumb build.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class DirectoryMetadataExtractor<T, R> implements Function {
    public static final DirectoryMetadataExtractor INSTANCE = new DirectoryMetadataExtractor();

    @Override
    public Object apply(Object o) {
        return getDirectoryMetadata((TabState) o);
    }

    public final DirectoryMetadata getDirectoryMetadata(TabState it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getCurrentDirectory();
    }
}
