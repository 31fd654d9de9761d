/*
 * Dagger factory that assembles an AddressPresenter from four providers: the location store, the
 * address mapper, the thread schedulers and the diff calculator. get delegates to newInstance,
 * which asks every provider for a value on each call and constructs a new presenter, so two get
 * calls yield two presenters, each with its own relay and subscriptions.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressPresenterFactory implements Factory {

    private final Provider<CurrentLocationStore> stateProvider;
    private final Provider<AddressMapper> addressMapperProvider;
    private final Provider<ThreadSchedulers> threadSchedulersProvider;
    private final Provider<DiffDataMapper> diffCalculatorProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public AddressPresenter newInstance() {
        // The casts and argument order must match the presenter constructor: store, mapper,
        // schedulers, diff calculator.
        return new AddressPresenter(
                (CurrentLocationStore)this.stateProvider.get(),
                (AddressMapper)this.addressMapperProvider.get(),
                (ThreadSchedulers)this.threadSchedulersProvider.get(),
                (DiffDataMapper)this.diffCalculatorProvider.get());
    }

    public AddressPresenterFactory(Provider<CurrentLocationStore> stateProvider, Provider<AddressMapper> addressMapperProvider, Provider<ThreadSchedulers> threadSchedulersProvider, Provider<DiffDataMapper> diffCalculatorProvider) {
        this.stateProvider =stateProvider;
        this.addressMapperProvider =addressMapperProvider;
        this.threadSchedulersProvider =threadSchedulersProvider;
        this.diffCalculatorProvider =diffCalculatorProvider;
    }

    public static AddressPresenterFactory create(Provider<CurrentLocationStore> stateProvider, Provider<AddressMapper> addressMapperProvider, Provider<ThreadSchedulers> threadSchedulersProvider, Provider<DiffDataMapper> diffCalculatorProvider) {
        return new AddressPresenterFactory(stateProvider, addressMapperProvider, threadSchedulersProvider, diffCalculatorProvider);
    }

}
