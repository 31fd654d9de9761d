/*
 * Dagger factory that constructs a new FileSystemChangeNotifier for each get or newInstance call,
 * taking the BroadcastSender from its provider each time; create is the static way to build the
 * factory.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileSystemChangeNotifierFactory implements Factory{

    private final Provider<BroadcastSender> mediatorProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public FileSystemChangeNotifier newInstance() {
        return new FileSystemChangeNotifier(this.mediatorProvider.get());
    }


    public FileSystemChangeNotifierFactory(Provider<BroadcastSender> mediatorProvider) {
        this.mediatorProvider =mediatorProvider;
    }

    public static FileSystemChangeNotifierFactory create(Provider<BroadcastSender> mediatorProvider) {
        return new FileSystemChangeNotifierFactory(mediatorProvider);
    }

}
