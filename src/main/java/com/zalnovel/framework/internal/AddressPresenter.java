/*
 * Drives the address bar. subscribe watches the tab state, turns each change of current directory
 * into breadcrumb items and pushes them into a BehaviorRelay. observeItems reads that relay, diffs
 * each new list against the one before on a background thread, and delivers the DiffUtil result
 * with the new list on the UI thread. The relay is the only state the two halves share, and
 * dispose cancels what subscribe started.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import android.support.v7.util.DiffUtil;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddressPresenter {

    private final CurrentLocationStore state;
    private final AddressMapper addressMapper;
    private final ThreadSchedulers threadSchedulers;
    private final DiffDataMapper diffCalculator;

    private List<AddressItemViewModel> items = CollectionsKt.emptyList();
    /**
     * BehaviorRelay replays its latest list, so a view that calls observeItems after subscribe has
     * emitted still receives the current items.
     */
    private BehaviorRelay<List<AddressItemViewModel>> itemsRelay = BehaviorRelay.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AddressPresenter(CurrentLocationStore state,
                             AddressMapper addressMapper,
                             ThreadSchedulers threadSchedulers,
                             DiffDataMapper diffCalculator) {
        this.state = state;
        this.addressMapper = addressMapper;
        this.threadSchedulers = threadSchedulers;
        this.diffCalculator = diffCalculator;
    }

    public final Observable<Pair<DiffUtil.DiffResult, List<AddressItemViewModel>>>
    observeItems() {
        // Each call builds a separate chain; withPrevious is seeded with the empty items list, so
        // the first emitted list is paired with that empty list before the diff is calculated.
        Observable result = this.itemsRelay.observeOn(this.threadSchedulers.backgroundThread())
                .compose(ObservableOperators.INSTANCE.withPrevious(items)).map((Function) AddressDiffMapper.INSTANCE).map((Function) new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toDiffData((AddressDiffCallback) o);
                    }

                    public final Pair toDiffData(AddressDiffCallback it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return getDiffCalculator(AddressPresenter.this)
                                .createDiffData(it);
                    }
                }).observeOn(threadSchedulers.uiThread());
        Intrinsics.checkExpressionValueIsNotNull(result, "itemsRelay\n             …eadSchedulers.uiThread())");
        return result;
    }
    public final void subscribe() {
        CompositeDisposable disposables = this.disposables;
        // distinctUntilChanged with StateDirectoryComparator lets through only states whose
        // current directory differs from the previous state's, so other tab state changes do not
        // rebuild the items.
        Disposable d = state.observeState().distinctUntilChanged((BiPredicate) StateDirectoryComparator.INSTANCE).map((Function) DirectoryMetadataExtractor.INSTANCE).map((Function) new Function() {
            @Override
            public Object apply(Object o) {
                return loadAddressItems((DirectoryMetadata) o);
            }

            public final List loadAddressItems(DirectoryMetadata directoryMetadata) {
                Intrinsics.checkParameterIsNotNull(directoryMetadata, "directoryMetadata");
                // Item building runs on the thread the state stream emits on, because no scheduler
                // is set before this map.
                return getAddressMapper(AddressPresenter.this).getAddressItems(directoryMetadata.getUniversalPath());

            }
        }).subscribe((Consumer) new Consumer() {
            public final void publishItems(List<AddressItemViewModel> list) {
                getItemsRelay(AddressPresenter.this).accept(list);
            }

            @Override
            public void accept(Object item) {
                this.publishItems((List) item);
            }
        }, (Consumer) new AddressErrorConsumer(ThrowableLogger.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(d, "state.observeCurrentStat…            }, Timber::e)");
        DisposableExtensionsKt.addDisposable(disposables, d);
    }

    public final void dispose() {
        disposables.dispose();
    }

    /**
     * These static accessors let the anonymous Function and Consumer classes reach the presenter's
     * private fields.
     */
    public static final DiffDataMapper getDiffCalculator(AddressPresenter presenter) {
        return presenter.diffCalculator;
    }

    public static final AddressMapper getAddressMapper(AddressPresenter presenter) {
        return presenter.addressMapper;
    }

    public static final BehaviorRelay getItemsRelay(AddressPresenter presenter) {
        return presenter.itemsRelay;
    }
}
