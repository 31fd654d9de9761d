package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Copies the whole list in one repository call. The response carries either an error or a success
 * message.
 */
final class ListCopyMapper implements bcz<List<FileItemViewModel>, OperationResponse> {
    private final FileManager repository;

    private ListCopyMapper(FileManager repository) {
        this.repository = repository;
    }

    static bcz<List<FileItemViewModel>, OperationResponse> create(FileManager repository) {
        return new ListCopyMapper(repository);
    }

    @Override
    public OperationResponse a(List<FileItemViewModel> items) {
        return repository.copy(items);
    }
}
