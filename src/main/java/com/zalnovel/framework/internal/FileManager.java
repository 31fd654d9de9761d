/*
 * State changes in the relays below reach the screen in two steps: bindInput combines them with
 * the FileActions listing and the caller's multi-select flag, maps them to view models on the
 * worker thread and writes the result to fileItems on the main thread, and observeState turns each
 * new fileItems value into a diff event. Selection is kept as universal paths while row positions
 * index the mapped list, so selection survives re-sorting. Searches push their results through
 * FileActions.updateFileItems, the same path a loaded directory takes, and opening a directory
 * cancels them.
 */
package com.zalnovel.framework.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Triple;
import timber.log.Timber;

/**
 * Merges file data with UI state (view mode, pointing device, focus, selection, clipboard, sort,
 * right click, multi-select) into view models and passes file operations to FileActions. Every state relay
 * has a starting value, so combineLatest can emit before any user input.
 */
public class FileManager implements FileItemDelegate {

    /**
     * Holds bindInput's two subscriptions; once dispose has run, RxJava disposes anything added
     * later, so bindInput after dispose produces no updates.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final FileItemDiffCallback diffCallback;
    private final FileItemMapper itemMapper;
    private final FileActions fileActions;
    private final ThreadSchedulers threadSchedulers;
    private final ConfigurationMonitor resourceProvider;
    private final ListTypePreferences viewModePreferences;
    private final EventRelay eventBus;
    private final FileSearcher searchRepository;
    private final ToggleListener progressView;

    /**
     * Latest mapped view models; every position argument below indexes into this list, not into
     * the raw FileActions listing.
     */
    private BehaviorRelay<List<FileItemViewModel>> fileItems = BehaviorRelay.createDefault(Collections.emptyList());

    /**
     * -1 means no row is right-clicked; clearRightClickedPosition resets to it.
     */
    private BehaviorRelay<Integer> rightClickedPosition = BehaviorRelay.createDefault(-1);
    private BehaviorRelay<Integer> focusPosition = BehaviorRelay.createDefault(-1);
    /**
     * Selected universal paths; each change pushes a new set, because mutating the held set would
     * not emit and the view models would not be rebuilt.
     */
    private BehaviorRelay<Set<String>> selectedKeys = BehaviorRelay.createDefault(new HashSet<>());
    /**
     * Items marked as cut for the mapper; copy and paste clear it.
     */
    private BehaviorRelay<List<FileItemViewModel>> clipboardItems = BehaviorRelay.createDefault(Collections.emptyList());
    private BehaviorRelay<SortCriterion> sortOrder = BehaviorRelay.createDefault(SortCriterion.Companion.getDefault());
    /**
     * Seeded in the constructor from the saved list type; toggleViewMode writes both the relay and
     * the preference.
     */
    private BehaviorRelay<ViewMode> viewMode;

    /**
     * The running search subscription, if any; startSearch replaces it and cancelLoading disposes
     * it.
     */
    private Disposable loadingDisposable;

    public FileManager(FileItemDiffCallback diffCallback, FileItemMapper itemMapper, FileActions fileActions,
                             ThreadSchedulers threadSchedulers, EventRelay eventBus, ConfigurationMonitor resourceProvider,
                             FileSearcher searchRepository, ListTypePreferences viewModePreferences, ToggleListener progressView) {

        this.diffCallback = diffCallback;
        this.itemMapper = itemMapper;
        this.fileActions = fileActions;
        this.threadSchedulers = threadSchedulers;
        this.eventBus = eventBus;
        this.resourceProvider = resourceProvider;
        this.viewMode = BehaviorRelay.createDefault(viewModePreferences.getListType());
        this.viewModePreferences = viewModePreferences;
        this.searchRepository = searchRepository;
        this.progressView = progressView;
    }

    /**
     * Call once before observeState yields more than the empty start. multiSelect must emit at
     * least once, because combineLatest waits for all nine sources. Mapping runs on the worker
     * thread, and fileItems is written only on the main thread. Subscriptions live in disposables
     * until dispose().
     */
    public void bindInput(Observable<Boolean> multiSelect) {
        // Create a combined stream of file items, selection, and sort order
        disposables.add(
                Observable.combineLatest(
                                fileActions.observeFileItems(),
                                viewMode.hide(),
                                resourceProvider.observeConnected(),
                                focusPosition.hide(),
                                selectedKeys.hide(),
                                clipboardItems.hide(),
                                sortOrder.hide(),
                                rightClickedPosition.hide(),
                                multiSelect.hide(),
                                FileListStateCombiner.INSTANCE

                        ).subscribeOn(threadSchedulers.workerThread())
                        .observeOn(threadSchedulers.workerThread())
                        .map(listState -> itemMapper.buildViewModels(listState.getFileMetadataList(),
                                listState.getListMode(),
                                listState.isPointerConnected(),
                                listState.getFocusedPosition(),
                                listState.getSelectedPaths(),
                                listState.getCutFiles(),
                                listState.getSortCriterion(),
                                listState.getRightClickedPosition(),
                                listState.isMultiSelect()))
                        .observeOn(threadSchedulers.mainThread())
                        .subscribe(
                                fileItems,
                                Timber::e
                        )
        );
        // Opening a directory stops any running search, so late search results cannot overwrite
        // the new listing through FileActions.updateFileItems.
        disposables.add(
                eventBus.observe()
                        .ofType(DirectoryOpenedEvent.class)
                        .subscribe(event -> { cancelLoading(); },
                                Timber::e)
        );

    }

    private void cancelLoading() {
        // The progress view is hidden even when no search is running; the null check covers the
        // case where no search has started yet.
        progressView.onToggled(false);
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
        }
    }

    // Observe diff utility result
    public Observable<FileItemUpdateEvent> observeState() {
        // withPrevious gets an empty list as its seed, and updateItems treats the pair's first
        // list as old and its second as new. The diff runs on the thread that writes fileItems,
        // the main thread in bindInput. With 5 new items of which 2 are highlighted, the event
        // carries 2 and 5 plus the view mode read at that moment.
        return fileItems
                .compose(ObservableOperators.INSTANCE.withPrevious(Collections.<FileItemViewModel>emptyList()))
                .map(pair -> new Triple<>(diffCallback.updateItems(pair), filterSelected(pair.getSecond()).size(), pair.getSecond().size()))
                .map(tripleResult -> new FileItemUpdateEvent(tripleResult.getFirst(), tripleResult.getSecond(), tripleResult.getThird(), viewMode.getValue()));
    }

    private List<FileItemViewModel> getFileItems() {
        // Read-only view, so callers of the position getters cannot change the relay's list in
        // place.
        return Collections.unmodifiableList(fileItems.getValue());
    }

    public void toggleViewMode() {
        // Anything other than LIST becomes LIST; only LIST flips to GRID.
        ViewMode mode = viewMode.getValue() == ViewMode.LIST ? ViewMode.GRID : ViewMode.LIST;
        viewMode.accept(mode);
        viewModePreferences.setListType(mode);
    }

    public Completable loadDirectory(DirectoryMetadata directoryMetadata) {
        // The event and the cleared selection happen at call time, before the returned Completable
        // is subscribed; the listing itself is loaded only on subscription.
        eventBus.post(new DirectoryOpenedEvent());
        clearSelection();
        return fileActions.loadDirectory(directoryMetadata);
    }

    public Disposable searchFiles(Observable<TextViewTextChangeEvent> searchObservable) {
        // Waits for 200 ms without a text change, so quick typing searches once for the final
        // text; text that trims to empty starts no search and leaves the last results. debounce
        // emits on RxJava's computation scheduler by default, hence the switch to the main thread
        // before startSearch touches the progress view. The caller owns the returned Disposable,
        // which dispose() does not track.
        return searchObservable
                .debounce(200, TimeUnit.MILLISECONDS)
                .map(TextViewTextChangeEvent::text)
                .map(Object::toString)
                .map(String::trim)
                .filter(value -> !CharSequenceUtils.isNullOrEmpty(value))
                .observeOn(threadSchedulers.mainThread())
                .subscribe(
                        this::startSearch,
                        Timber::e
                );

    }

    private void startSearch(String query) {
        // The previous search is cancelled before the progress view is shown, because
        // cancelLoading itself hides it.
        cancelLoading();
        progressView.onToggled(true);
        // Each batch from the searcher becomes FileMetadata with source 0 and is merged by scan
        // into the accumulated list, using the comparator for the sort order read once here, so a
        // sort change during the search does not re-sort it. scan emits its empty seed first,
        // which clears the visible list when the search starts; two batches give three emissions.
        loadingDisposable = searchRepository
                .search(query)
                .map(from -> from
                        .stream()
                        .map(file -> FileMetadata.FACTORY.fromFile(file, 0))
                        .collect(Collectors.toList()))
                .scan(Collections.emptyList(), ListMerger.mergeSorted(FileComparators.Companion.comparatorFor(sortOrder.getValue())))
                .subscribeOn(threadSchedulers.workerThread())
                .observeOn(threadSchedulers.mainThread())
                .doOnComplete(() -> progressView.onToggled(false))
                .subscribe(
                        newFiles -> {
                            // The empty seed keeps the progress view on; it goes off with the
                            // first non-empty list or on completion.
                            if (newFiles.size() > 0) {
                                progressView.onToggled(false);
                            }
                            fileActions.updateFileItems(newFiles);
                        },
                        Timber::e
                );
    }

    public List<FileItemViewModel> getSelectedItems() {
        // Selection is read from the mapped isHighlighted flags, so after toggleSelection this
        // shows the change only once the mapper has produced the next list.
        ThreadChecks.verify();
        return getFileItems()
                .stream()
                .filter(FileItemViewModel::isHighlighted)
                .collect(Collectors.toList());
    }

    public Single<List<DirectoryMetadata>> observeSelectedFiles() {
        // Single.just captures the list at call time, not at subscription; only highlighted
        // folders are kept and turned into locations.
        return Single.just(getFileItems())
                .map(this::filterSelectedFiles);
    }

    private List<FileItemViewModel> filterSelected(List<FileItemViewModel> fileItems) {
        return fileItems
                .stream()
                .filter(FileItemViewModel::isHighlighted)
                .collect(Collectors.toList());

    }

    private List<DirectoryMetadata> filterSelectedFiles(List<FileItemViewModel> fileItems) {
        return fileItems
                .stream()
                .filter(item -> item.isHighlighted() && item.isFolder())
                .map(FileItemViewModel::toLocation)
                .collect(Collectors.toList());

    }

    public void toggleSelection(int position) {
        // Works on a copy of the set and then pushes it; a position outside the current list
        // throws IndexOutOfBoundsException from List.get.
        Set<String> selectedPositions = new HashSet<>(selectedKeys.getValue());
        FileItemViewModel viewModel = getFileItems().get(position);
        // Keys are universal paths, so the selection follows the file when sorting changes its
        // position.
        if (selectedPositions.contains(viewModel.getUniversalPath())) {
            selectedPositions.remove(viewModel.getUniversalPath());
        } else {
            selectedPositions.add(viewModel.getUniversalPath());
        }
        selectedKeys.accept(selectedPositions);
    }



    public void clearSelection() {
        selectedKeys.accept(new HashSet<>());
    }

    public OperationResponse cut(List<FileItemViewModel> files) {
        ThreadChecks.verify();
        // Marking the items first lets the mapper show them as cut; the clipboard receives their
        // metadata.
        clipboardItems.accept(files);
        return fileActions.cut(itemMapper.toMetadataList(files));
    }

    // Puts the single file with the given key on the clipboard for cutting.
    public OperationResponse cutFile(String fileKey) {
        ThreadChecks.verify();
        // Unlike cut, this leaves clipboardItems unchanged, and the file is looked up with source
        // 0.
        return fileActions.cut(ListUtils.singletonList(
                findFile(fileKey, 0)
        ));
    }

    public OperationResponse rename(FileItemViewModel fileItemViewModel, String newName) {
        ThreadChecks.verify();
        return fileActions.rename(newName, itemMapper.findMetadata(fileItemViewModel));
    }

    public OperationResponse delete(List<FileItemViewModel> files) {
        ThreadChecks.verify();
        return fileActions.delete(itemMapper.toMetadataList(files));
    }

    public OperationResponse createNamedDirectory(String newDirectoryName, DirectoryMetadata directoryMetadata) {
        ThreadChecks.verify();
        return fileActions.createNamedDirectory(newDirectoryName, directoryMetadata);
    }

    public OperationResponse copy(List<FileItemViewModel> files) {
        ThreadChecks.verify();
        // Copy replaces any earlier cut, so the cut marks are removed before the clipboard is
        // overwritten.
        clearClipboard();
        return fileActions.copy(itemMapper.toMetadataList(files));
    }

    public OperationResponse paste(PasteJobRequest pasteDataModel) {
        ThreadChecks.verify();
        // The cut marks are removed before the paste runs, whatever its response.
        clearClipboard();
        return fileActions.paste(pasteDataModel);
    }

    private void clearClipboard() {
        clipboardItems.accept(Collections.emptyList());
    }

    public void setFocusPosition(int position) {
        focusPosition.accept(position);
    }

    /**
     * The flag reaches FileActions.openFile as openWith. Only sources 0 and 1 are handled.
     */
    public Completable openFile(String key, int source, boolean selected) {
        return fileActions.openFile(key, source, selected);
    }

    /**
     * @return the number of file items
     */
    public int getFileCount() {
        return getFileItems().size();
    }

    /**
     * Get a file reference.
     */
    public FileItemViewModel getFile(int position) {
        return getFileItems().get(position);
    }

    public void dispose() {
        // The subscriptions are disposed once; the search is cancelled and the progress view
        // hidden on every call.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        cancelLoading();
    }

    /**
     * Same as dispose(); the browser presenter calls this when it stops.
     */
    public void release() {
        dispose();
    }

    /**
     * Called once the selected folders were added to the favourites: the selection they came from
     * is cleared.
     */
    public void clearFavoriteSelection() {
        clearSelection();
    }

    /**
     * Called once the right-clicked folder was added to the favourites: its right-click mark is
     * cleared.
     */
    public void clearRightClickedPosition() {
        setRightClickedPosition(-1);
    }

    public Single<FileMetadata> navigateUp(final DirectoryMetadata directoryMetadata) {
        return fileActions.navigateUp(directoryMetadata);
    }

    public void setSortOrder(SortCriterion order) {
        sortOrder.accept(order);
    }

    public void setRightClickedPosition(int rightClickedPosition) {
        this.rightClickedPosition.accept(rightClickedPosition);
    }

    // Selects every file item.
    public void selectAll() {
        List<FileItemViewModel> fileItems = getFileItems();
        // Presized to the item count; the paths of all current mapped items become selected,
        // replacing any earlier selection.
        Set<String> selectedKeys = new HashSet<>(fileItems.size());
        for (FileItemViewModel item : fileItems) {
            selectedKeys.add(item.getUniversalPath());
        }
        this.selectedKeys.accept(selectedKeys);
    }

    public boolean hasFile(String key) {
        // True when FileActions.getFile with source 0 returns a non-null value.
        return findFile(key, 0) != null;
    }


    public PushPageAction getFileInfo(String key) {
        // Wraps the location of the metadata found with source 0 in a page action.
        FileMetadata fileMetadata = findFile(key, 0);
        return new PushPageAction(fileMetadata.toLocation());
    }


    private FileMetadata findFile(String universalPath, int source) {
        // Every lookup here passes through FileActions.getFile, which routes sources 0 and 1 to
        // the backend.
        return fileActions.getFile(universalPath, source);
    }

}
