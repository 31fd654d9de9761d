/*
 * Supplies FileItemMapper instances for dependency injection. Each create or get call builds a new
 * mapper from fresh values of the two providers, so nothing is cached here.
 */
package com.zalnovel.framework.internal;

import javax.inject.Provider;

public final class FileItemMapperProvider implements ScopedFactory {
    private final Provider<RelativeTimeFormatter> dateFormatProvider;
    private final Provider<FileActions> fileItemRepoProvider;

    public FileItemMapper create() {
        return new FileItemMapper(this.dateFormatProvider.get(), this.fileItemRepoProvider.get());
    }

    public static FileItemMapperProvider newInstance(Provider<RelativeTimeFormatter> dateFormatProvider, Provider<FileActions> fileItemRepoProvider) {
        return new FileItemMapperProvider(dateFormatProvider, fileItemRepoProvider);
    }

    /**
     * Untyped entry point required by ScopedFactory; it returns what create returns.
     */
    @Override
    public Object get() {
        return this.create();
    }

    public FileItemMapperProvider(Provider<RelativeTimeFormatter> dateFormatProvider, Provider<FileActions> fileItemRepoProvider) {
        this.dateFormatProvider = dateFormatProvider;
        this.fileItemRepoProvider = fileItemRepoProvider;
    }
}
