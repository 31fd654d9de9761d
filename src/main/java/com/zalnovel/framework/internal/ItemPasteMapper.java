/*
 * Wraps FileManager.paste as an RxJava Function, so a stream of PasteJobRequest values maps to the
 * OperationResponse the repository returns.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.Function;

final class ItemPasteMapper implements Function<PasteJobRequest, OperationResponse> {
    private final FileManager repository;

    private ItemPasteMapper(FileManager repository) {
        this.repository = repository;
    }

    static Function<PasteJobRequest, OperationResponse> create(FileManager repository) {
        return new ItemPasteMapper(repository);
    }

    @Override
    public OperationResponse apply(PasteJobRequest destination) {
        // Anything paste throws reaches the stream's error handler through map.
        return repository.paste(destination);
    }
}
