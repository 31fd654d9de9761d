package com.zalnovel.framework.internal;

/**
 * Opens a universal path through the repository. Failures come back inside the response's
 * getError, not as a thrown error.
 */
final class PathLookupFunction implements bcz<String, OperationResponse> {
    private final FileManager repository;

    private PathLookupFunction(FileManager repository) {
        this.repository = repository;
    }

    static bcz<String, OperationResponse> create(FileManager repository) {
        return new PathLookupFunction(repository);
    }


    @Override
    public OperationResponse a(String universalPath) {
        return repository.openFile(universalPath);
    }
}
