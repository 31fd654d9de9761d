package com.zalnovel.framework.internal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SideDirectoryPresenter
{
    private final CompositeDisposable disposables;
    private aam<List<SideDirectoryViewModel>> sideDirectories;
    /**
     * -1 means nothing is selected.
     */
    private aam<Integer> selectedIndex;
    private final CurrentLocationStore directorySource;
    private final FileListLoader interactor;
    private final SideDirectoryDiffCallback iconResolver;
    private final ThreadSchedulers schedulers;
    private final SideDirectoryMapper2 merger;

    public SideDirectoryPresenter(final CurrentLocationStore directorySource,
            final FileListLoader interactor, final SideDirectoryDiffCallback iconResolver,
            final SideDirectoryMapper2 merger,
            final ThreadSchedulers schedulers)
    {
        this.disposables = new CompositeDisposable();
        this.sideDirectories = aam.a(Collections.emptyList());
        this.selectedIndex = aam.a(-1);
        this.directorySource = directorySource;
        this.interactor = interactor;
        this.iconResolver = iconResolver;
        this.schedulers = schedulers;
        this.merger = merger;
    }

    /**
     * Refreshes first, then combines the file list with the current page of the tab state. Each
     * change rebuilds the list on the background scheduler and delivers it on the main thread.
     */
    public void loadSideDirectories()
    {
        interactor.refresh();

        disposables.a(
                Observable.a(interactor.observeFiles(), directorySource.observeState()
                                                                       .d(TabState::getCurrentPage),
                        merger::mapToSideDirectories
                )
                          .b(schedulers.background())
                          .a(schedulers.mainThread())
                          .a(sideDirectories::b, bsz::a)
        );
    }

    public Disposable observeUpdates()
    {
        return interactor.loadFiles();
    }

    /**
     * Uses a 100 ms window and pairs each list with the previous one. The first pairing is against
     * an empty list, so the first diff inserts every item.
     */
    public Observable<gi.b> observeSideDirectoryItems()
    {
        return sideDirectories.a(100L, TimeUnit.MILLISECONDS)
                              .a(ListObservables.Companion.withPrevious(Collections.emptyList()))
                              .b(iconResolver::computeDiff);
    }

    public Completable addDirectories(List<DirectoryMetadata> els)
    {
        // An empty list falls back to the current directory.
        if (ListUtils.isEmpty(els))
        {
            return interactor.removeFiles(Collections.singletonList(directorySource.getCurrentDirectory()))
                             .a(schedulers.mainThread())
                             .b(schedulers.background());
        }
        return interactor.removeFiles(els)
                         .a(schedulers.mainThread())
                         .b(schedulers.background());
    }

    public Completable deleteDirectory(int position)
    {
        return interactor.openItem(position)
                         .a(schedulers.mainThread())
                         .b(schedulers.background());
    }

    public void setSelectedIndex(final int position)
    {
        selectedIndex.b(position);
    }

    /**
     * Reads the latest list; a position outside it throws.
     */
    public SideDirectoryViewModel getItem(final int position)
    {
        return getItems().get(position);
    }

    public int getItemCount()
    {
        return getItems().size();
    }

    private List<SideDirectoryViewModel> getItems()
    {
        return sideDirectories.b();
    }

    public void startUpdates()
    {
        if (!disposables.b()) disposables.a();
        interactor.dispose();
    }
}
