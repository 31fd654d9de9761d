package com.zalnovel.framework.internal;

/**
 * Runs one paste request against the repository. The response carries either an error or a success
 * message.
 */
final class ItemPasteMapper implements bcz<PasteJobRequest, OperationResponse> {
    private final FileManager repository;

    private ItemPasteMapper(FileManager repository) {
        this.repository = repository;
    }

    static bcz<PasteJobRequest, OperationResponse> create(FileManager repository) {
        return new ItemPasteMapper(repository);
    }

    @Override
    public OperationResponse a(PasteJobRequest destination) {
        return repository.paste(destination);
    }
}
