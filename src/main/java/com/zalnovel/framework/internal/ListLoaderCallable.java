/*
 * Defers reading FileManager's selected items until call runs, so Single.fromCallable fetches the
 * selection on the scheduler that subscribes to it.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import java.util.concurrent.Callable;

final class ListLoaderCallable implements Callable<List<FileItemViewModel>> {
    private final FileManager repository;

    private ListLoaderCallable(FileManager repository) {
        this.repository = repository;
    }

    static Callable<List<FileItemViewModel>> create(FileManager repository) {
        return new ListLoaderCallable(repository);
    }

    @Override
    public List<FileItemViewModel> call() {
        // Reads the selection at call time, not at construction.
        return repository.getSelectedItems();
    }
}
