package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Cuts the whole list in one repository call. The response carries either an error or a success
 * message.
 */
final class ListCutMapper implements bcz<List<FileItemViewModel>, OperationResponse> {
    private final FileManager repository;

    private ListCutMapper(FileManager repository) {
        this.repository = repository;
    }

    static bcz<List<FileItemViewModel>, OperationResponse> create(FileManager repository) {
        return new ListCutMapper(repository);
    }

    @Override
    public OperationResponse a(List<FileItemViewModel> items) {
        return repository.cut(items);
    }
}
