/*
 * Wraps FileManager.copy as an RxJava Function, mapping a list of file items to the
 * OperationResponse the repository returns for copying them.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import io.reactivex.functions.Function;

final class ListCopyMapper implements Function<List<FileItemViewModel>, OperationResponse> {
    private final FileManager repository;

    private ListCopyMapper(FileManager repository) {
        this.repository = repository;
    }

    /**
     * Each call builds a new mapper bound to the given repository.
     */
    static Function<List<FileItemViewModel>, OperationResponse> create(FileManager repository) {
        return new ListCopyMapper(repository);
    }

    @Override
    public OperationResponse apply(List<FileItemViewModel> items) {
        return repository.copy(items);
    }
}
