package com.zalnovel.framework.internal;

import io.reactivex.functions.Function;

/**
 * Puts a universal path on the clipboard for cutting, through the repository. Failures come back inside the response's
 * getError, not as a thrown error.
 */
final class PathLookupFunction implements Function<String, OperationResponse> {
    private final FileManager repository;

    private PathLookupFunction(FileManager repository) {
        this.repository = repository;
    }

    static Function<String, OperationResponse> create(FileManager repository) {
        return new PathLookupFunction(repository);
    }


    @Override
    public OperationResponse apply(String universalPath) {
        return repository.cutFile(universalPath);
    }
}
