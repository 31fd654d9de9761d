/*
 * Dagger factory for AddressMapper. Each get or newInstance call pulls a DirectoryManager and a
 * ResourceProvider from their providers and builds a new mapper, so nothing is cached here; create
 * is the static entry that wires the two providers.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressMapperFactory implements Factory{


    private final Provider<DirectoryManager> directoryManagerProvider;
    private final Provider<ResourceProvider> resourceProviderSource;

    @Override
    public Object get() {
        return newInstance();
    }

    public AddressMapperFactory(Provider<DirectoryManager> directoryManagerProvider, Provider<ResourceProvider> resourceProviderSource) {
        this.directoryManagerProvider =directoryManagerProvider;
        this.resourceProviderSource =resourceProviderSource;
    }

    /**
     * Whether the two dependencies are shared between mappers depends on how their providers are
     * scoped; this method always constructs a new mapper.
     */
    public AddressMapper newInstance() {
        return new AddressMapper(
                (DirectoryManager)this.directoryManagerProvider.get(),
                (ResourceProvider)this.resourceProviderSource.get());

    }

    public static AddressMapperFactory create(Provider<DirectoryManager> directoryManagerProvider, Provider<ResourceProvider> resourceProviderSource) {
        return new AddressMapperFactory(directoryManagerProvider, resourceProviderSource);
    }


}
