package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Deletes the whole list in one repository call. The response carries either an error or a success
 * message.
 */
final class ListDeleteMapper implements bcz<List<FileItemViewModel>, OperationResponse> {
    private final FileManager repository;

    private ListDeleteMapper(FileManager repository) {
        this.repository = repository;
    }

    static bcz<List<FileItemViewModel>, OperationResponse> create(FileManager repository) {
        return new ListDeleteMapper(repository);
    }

    @Override
    public OperationResponse a(List<FileItemViewModel> items) {
        return repository.delete(items);
    }
}
