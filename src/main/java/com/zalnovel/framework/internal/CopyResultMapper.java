/*
 * Final map step of CopyFilesTransformer: turns a (destination, resolved file list) pair into a
 * PasteJobRequest, shared as one stateless instance.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class CopyResultMapper<T, R> implements Function {
    public static final CopyResultMapper INSTANCE = new CopyResultMapper<>();

    @Override
    public Object apply(Object o) {
        return toCopyResult((Pair) o);
    }

    public final PasteJobRequest toCopyResult(Pair<DirectoryMetadata, ? extends List<? extends Pair<FileMetadata, ? extends ConflictPolicy>>> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

        Object destDirectory = it.getFirst();
        // A null destination fails here with an error naming it.first before any request is built.
        Intrinsics.checkExpressionValueIsNotNull(destDirectory, "it.first");
        return new PasteJobRequest((DirectoryMetadata) destDirectory, it.getSecond());
    }
}
