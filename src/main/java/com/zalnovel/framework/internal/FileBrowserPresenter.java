package com.zalnovel.framework.internal;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.message.AddItemDesktopData;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import android.support.v4.util.Pair;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Binds FileManager, the navigator and the side directory streams to FileBrowserView. Every
 * subscription it opens is added to subscriptions and released together in onStop.
 */
public class FileBrowserPresenter {

    private final FileBrowserView view;
    private final ResourceProvider resources;
    private final ThreadSchedulers schedulers;
    private final FileManager fileManager;
    private final SideDirectoryPresenter sideDirectoryPresenter;
    private final PermissionChecker permissionChecker;
    private final ObjectRelay objectRelay;
    private final CurrentLocationStore navigator;
    private final WallpaperManager wallpaperManager;
    private final BroadcastSender desktopMediator;

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final DirectoryManager directoryManager;
    private final UniqueKey instanceId;
    private final SortHeaderPresenter sortHeaderPresenter;
    private final EventRelay eventBus;
    private final FileTabPresenter fileTabPresenter;
    private final ContextMenuBuilder contextMenuBuilder;
    private final CopyFilesTransformer copyFilesTransformer;
    private final ConfigurationMonitor configurationMonitor;
    private final MenuProvider menuProvider;
    /**
     * Only bindActionsVisibility writes this flag. It is passed unchanged as the second argument of
     * every setSearchMode call.
     */
    private boolean actionsVisible = false;
    /**
     * Holds a shared folder that is waiting for the read permission. onPermissionGranted opens it
     * once and then clears it. A later openSharedFiles call replaces it, so only the last waiting
     * folder is opened.
     */
    private File pendingFile;
    /**
     * The operation that asked for the write permission (request code 1002), run once it is
     * granted.
     */
    private ClipboardOperation pendingOperation;

    FileBrowserPresenter(FileBrowserView view,
                         ResourceProvider resources,
                         ThreadSchedulers schedulers,
                         FileManager fileManager,
                         SideDirectoryPresenter sideDirectoryPresenter,
                         EventRelay eventBus,
                         FileTabPresenter fileTabPresenter,
                         SortHeaderPresenter sortHeaderPresenter,
                         PermissionChecker permissionChecker,
                         DirectoryManager directoryManager,
                         WallpaperManager wallpaperManager,
                         BroadcastSender desktopMediator,
                         UniqueKey instanceId,
                         ObjectRelay objectRelay,
                         CurrentLocationStore navigator,
                         ContextMenuBuilder contextMenuBuilder,
                         CopyFilesTransformer copyFilesTransformer,
                         ConfigurationMonitor configurationMonitor,
                         MenuProvider menuProvider) {

        this.view = view;
        this.resources = resources;
        this.schedulers = schedulers;
        this.fileManager = fileManager;
        this.sideDirectoryPresenter = sideDirectoryPresenter;
        this.eventBus = eventBus;
        this.fileTabPresenter = fileTabPresenter;
        this.permissionChecker = permissionChecker;
        this.directoryManager = directoryManager;
        this.instanceId = instanceId;
        this.objectRelay = objectRelay;
        this.sortHeaderPresenter = sortHeaderPresenter;
        this.navigator = navigator;
        this.wallpaperManager = wallpaperManager;
        this.desktopMediator = desktopMediator;
        this.contextMenuBuilder = contextMenuBuilder;
        this.menuProvider = menuProvider;
        this.configurationMonitor = configurationMonitor;
        this.copyFilesTransformer = copyFilesTransformer;
    }

    /**
     * Loads the initial state and subscribes to all streams the view depends on.
     *
     * @param multiSelect emits whether multi-select mode is on
     */
    public void subscribe(Observable<Boolean> multiSelect) {
        // Sort options, side directories and the fileManager input are set up before any stream
        // below is subscribed. The same multiSelect stream feeds the fileManager and two of the
        // presenter's own bindings.
        fileTabPresenter.load();
        sideDirectoryPresenter.loadSideDirectories();
        fileManager.bindInput(multiSelect);

        subscriptions.add(bindMultiSelect(multiSelect));
        subscriptions.add(bindActionsVisibility(multiSelect));
        subscriptions.add(observeCurrentPath());
        subscriptions.add(observeTabs());
        subscriptions.add(observeSideDirectories());
        subscriptions.add(observeViewMode());
        subscriptions.add(observeMoveFile());
        subscriptions.add(observeDebouncedRefresh());
        subscriptions.add(observeOpenFile());
        subscriptions.add(observeSort());
        subscriptions.add(observeScreenSize());
        subscriptions.add(observeDeviceChanges());
    }

    /**
     * Observes external storage changes and reloads the side directories
     * when a readable device is reported.
     *
     * @return the subscription
     */
    // React to device changes
    private Disposable observeDeviceChanges() {
        // Only readable devices cause a reload; every other storage notification is dropped.
        return configurationMonitor.observeStorage()
                .filter(ExternalDeviceInfo::isReadable)
                .subscribe(externalDeviceInfo -> reloadSideDirectories(),
                        Timber::e);
    }


    /**
     * Reloads the side directories.
     */
    public void reloadSideDirectories() {
        // Each call adds another subscription to subscriptions. Repeated calls, such as one per
        // device change or permission grant, pile up until onStop.
        subscriptions.add(sideDirectoryPresenter.observeUpdates());
    }

    /**
     * Passes the multi-select flag to the view and clears the selection.
     *
     * @param multiSelect emits whether multi-select mode is on
     * @return the subscription
     */
    // React to multi-select on/off
    private Disposable bindMultiSelect(Observable<Boolean> multiSelect) {
        // Every emission, including the first, also clears the selection.
        return multiSelect.subscribe(show -> {
            view.setSelectAllVisible(show);
            clearSelection();
        }, Timber::e);
    }

    /**
     * Shows the actions only while items are selected and the given flag is set.
     *
     * @param multiSelect the flag combined with the selection count
     * @return the subscription
     */
    // React to actions visibility based on stream state
    private Disposable bindActionsVisibility(Observable<Boolean> multiSelect) {
        // The actions show only while at least one item is selected and the flag is true. The same
        // result is kept in actionsVisible for later setSearchMode calls.
        return Observable.combineLatest(
                        fileManager.observeState(),
                        multiSelect,
                        (state, multiSelectOn) -> state.getSelectionCount() > 0 && multiSelectOn
                ).observeOn(schedulers.mainThread())
                 .subscribe(showActions -> {
                    this.actionsVisible = showActions;
                    view.setActionsVisibility(showActions ? View.VISIBLE : View.GONE);
            }, Timber::e);
    }

    /**
     * Observes the sort selection, applies it and displays the sort items in the view.
     *
     * @return the subscription
     */
    // Bind sort observable to display items
    private Disposable observeSort() {
        return sortHeaderPresenter.observeSort()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(sortAndItems -> {
                    // The criterion reaches the fileManager before the matching sort items are
                    // handed to the view.
                    applySort(sortAndItems.first);
                    view.showItems(sortAndItems.second);
                }, Timber::e);
    }

    /**
     * Clears the file list when the configuration monitor reports a change.
     *
     * @return the subscription
     */
    // Observe when UI should refresh and clear list
    private Disposable observeScreenSize() {
        return configurationMonitor.observeScreenSize()
                .observeOn(schedulers.mainThread())
                .subscribe(refreshView -> view.resetFileList(),
                        Timber::e);
    }

    /**
     * Loads the current directory whenever the directory or the tab changes.
     *
     * @return the subscription
     */
    // Observe changes to current path and update view
    private Disposable observeCurrentPath() {
        // Two states count as equal only when both the directory and the tab match. A change in
        // either one reloads, and an unchanged pair is skipped. getCurrentDirectory must not be
        // null, because equals is called on the previous value.
        return navigator.observeState()
                .distinctUntilChanged((previousState, currentState) ->
                        previousState.getCurrentDirectory().equals(currentState.getCurrentDirectory()) &&
                        previousState.getCurrentTab() == currentState.getCurrentTab())
                .map(TabState::getCurrentDirectory)
                .observeOn(schedulers.mainThread())
                .subscribe(this::loadDirectory);
    }

    /**
     * Passes updates of the sort options to the view.
     *
     * @return the subscription
     */
    private Disposable observeTabs() {
        return fileTabPresenter.observe()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(HideUpdateConsumer.create(view));
    }

    /**
     * Passes updates of the side directory items to the view.
     *
     * @return the subscription
     */
    private Disposable observeSideDirectories() {
        return sideDirectoryPresenter.observeSideDirectoryItems()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(ShowUpdateConsumer.create(view));
    }

    /**
     * Observes the view mode and updates the file browser view accordingly.
     * Sets the file items, selection count, total count, view mode icon,
     * header visibility, and list mode of the view based on the view mode.
     *
     * @return the subscription
     */
    // Observe the view mode and updates the file browser view accordingly.
    private Disposable observeViewMode() {
        return fileManager.observeState()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(currentState -> {
                    // The whole view is rewritten from each state. LIST gives the list icon, a
                    // visible header and list mode. Any other mode gives the thumbs icon and hides
                    // the header.
                    view.updateFileItems(currentState.getDiffResult());
                    view.setFilesCount(currentState.getSelectionCount(), currentState.getTotalFileCount());
                    boolean isList = currentState.getViewMode() == ViewMode.LIST;
                    view.setListModeIcon(isList ? R.drawable.ic_view_list : R.drawable.ic_view_thumbs);
                    view.setHeaderColumnVisibility(isList ? View.VISIBLE : View.GONE);
                    view.setListMode(isList);
                }, Timber::e);
    }


    /**
     * Listens for MoveFile events of this instance, opens the given path and
     * either shows the error or pastes into the current directory and requests a refresh.
     *
     * @return the subscription
     */
    private Disposable observeMoveFile() {
        // The instanceId filter keeps this presenter from reacting to MoveFile events meant for
        // other instances on the same bus.
        return eventBus.observe()
                .ofType(MoveFile.class)
                .observeOn(schedulers.io())
                .filter(event -> event.getInstanceId().equals(this.instanceId))
                .map(MoveFile::getPath)
                .map(PathLookupFunction.create(fileManager))
                .observeOn(schedulers.mainThread())
                .subscribe(folder -> {
                    Throwable error = folder.getError();
                    // An error with a null or empty message falls through to the else branch, so
                    // the paste still runs.
                    if (error != null && !CharSequenceUtils.isNullOrEmpty(error.getMessage())) {
                        view.showMessage(error.getMessage());
                    } else {
                        pasteInto(navigator.getCurrentDirectory());
                        // observeDebouncedRefresh turns this marker into a refreshView call after
                        // its 300 ms step.
                        objectRelay.push(new RefreshEvent());
                    }
                }, Timber::e);
    }

    /**
     * Observes and handles the debounced refresh event.
     *
     * @return the subscription
     */
    // Handle the debounced refresh event and refresh the view
    private Disposable observeDebouncedRefresh() {
        // Only RefreshEvent values pass. The 300 ms step sits between a pushed marker and
        // refreshView on the main thread.
        return objectRelay.asObservable()
                .ofType(RefreshEvent.class)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.mainThread())
                .subscribe(action -> refreshView());
    }

    /**
     * Opens the item at the position carried by each OpenFile event.
     *
     * @return the subscription
     */
    private Disposable observeOpenFile() {
        return objectRelay.asObservable()
                .ofType(OpenFile.class)
                .observeOn(schedulers.mainThread())
                .subscribe(event -> openItem(event.getPosition()));
    }

    public void openParentDirectory() {
        // Lists the current directory and maps each result to a location that is pushed as a new
        // page. Errors are shown by their message.
        subscriptions.add(fileManager.navigateUp(navigator.getCurrentDirectory())
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .map((Function<FileMetadata, DirectoryMetadata>) FileMetadata::toLocation)
                .flatMapCompletable((Function<DirectoryMetadata, CompletableSource>) directoryMetadata -> navigator.dispatch(new PushPageAction(directoryMetadata)))
                .subscribe(Functions.EMPTY_ACTION, error -> view.showMessage(error.getMessage())));
    }

    public void toggleViewMode() {
        fileManager.toggleViewMode();
    }

    /**
     * Refreshes the current view by hiding the progress and loading the directory.
     */
    public void refreshView() {
        // Hides the progress first, then reloads the directory the navigator currently points at.
        view.setSearchMode(false, actionsVisible);
        loadDirectory(navigator.getCurrentDirectory());
    }

    /**
     * Clears the selection of the fileManager.
     */
    public void clearSelection() {
        fileManager.clearSelection();
    }

    public void applyFilter(Observable<TextViewTextChangeEvent> criteria) {
        subscriptions.add(fileManager.searchFiles(criteria));
    }

    private void loadDirectory(DirectoryMetadata directory) {
        // The old list is cleared first, so it does not stay on screen while the new directory
        // loads.
        view.resetFileList();
        // Listings run one after another, in the order the folders were opened, so a slow listing
        // cannot replace the listing of a folder opened after it.
        subscriptions.add(
            fileManager.loadDirectory(directory)
                    .subscribeOn(Schedulers.single())
                    .observeOn(schedulers.mainThread())
                    .subscribe(ViewRefreshAction.create(view), error -> view.showMessage(error.getMessage()))
        );
    }

    public void openItem(int position) {
        // position must be valid for the fileManager's current list.
        FileItemViewModel baseModel = fileManager.getFile(position);

        // While multi-select is on, a tap toggles the item instead of opening it.
        if (baseModel.isMultiSelect()) {
            toggleSelection(position);
        } else {
            view.setSearchMode(false, actionsVisible);
            // Type 8 is entered as a new page. Every other type goes through openItemWithFallback
            // with the default opener.
            if (baseModel.getFileType() == 8) {
                DirectoryMetadata item = new DirectoryMetadata(baseModel.getUniversalPath(),
                        baseModel.getSource(), baseModel.getTitle());
                subscriptions.add(navigator.dispatch(new PushPageAction(item)).subscribe(Functions.EMPTY_ACTION, Timber::e));
            } else {
                openItemWithFallback(position, false);
            }
        }
    }

    /**
     * Opens the item at the given position.
     *
     * @param position The position of item
     * @param useAlternative Whether to use alternative opener
     */
    public void openItemWithFallback(int position, boolean useAlternative) {
        FileItemViewModel baseModel = fileManager.getFile(position);
        // Any failure shows the fixed file_not_available text, not the error's own message.
        subscriptions.add(fileManager.openFile(baseModel.getUniversalPath(), baseModel.getSource(), useAlternative)
                .subscribe(Functions.EMPTY_ACTION, error -> view.showMessage(resources.getString(R.string.file_not_available))));
    }

    /**
     * Handles a clipboard operation on selected items.
     *
     * @param operation The operation to perform
     */
    public void performAction(ClipboardOperation operation) {
        // Without write permission this only asks for it, with request code 1002. The operation is
        // kept, and onWritePermissionGranted runs it after the grant.
        if (!permissionChecker.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pendingOperation = operation;
            view.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
        } else {
            // Pairs the operation with the selection read when this subscription runs.
            subscriptions.add(Single.zip(Single.just(operation), loadSelectedItems(), Pair::new)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .subscribe(pair -> dispatchAction(pair.first, pair.second),
                            Timber::e));
        }
    }

    /**
     * Continues the operation that waited for the write permission, if any.
     */
    public void onWritePermissionGranted() {
        ClipboardOperation operation = pendingOperation;
        pendingOperation = null;
        if (operation != null) {
            performAction(operation);
        }
    }

    /**
     * Load the selected items from the fileManager.
     *
     * @return A single emitting the selected FileItemViewModels.
     */
    private Single<List<FileItemViewModel>> loadSelectedItems() {
        return Single.fromCallable(ListLoaderCallable.create(fileManager));
    }

    /**
     * Dispatches the given ClipboardOperation on the given list of FileItemViewModel.
     *
     * @param operation the operation to dispatch
     * @param items the list of FileItemViewModel on which to perform the operation
     */
    private void dispatchAction(ClipboardOperation operation, List<FileItemViewModel> items) {
        // PASTE and ADD_FOLDER need no selection. Any other operation on an empty selection shows
        // no_file_selected. An operation missing from the switch does nothing.
        if (!ListUtils.isEmpty(items) || operation == ClipboardOperation.PASTE || operation == ClipboardOperation.ADD_FOLDER) {
            switch (operation) {
                case COPY:
                    copyItems(items);
                    break;

                case PASTE:
                    pasteInto(navigator.getCurrentDirectory());
                    break;

                case CUT:
                    cutItems(items);
                    break;

                case DELETE:
                    view.showDeleteConfirmation(items);
                    break;

                case ADD_FOLDER:
                    view.showNewFolderPopup();
                    break;

                case RENAME:
                    view.showRenamePopups(items);
                    break;
            }
        } else {
            view.showMessage(resources.getString(R.string.no_file_selected));
        }
    }

    /**
     * Copies the given list of FileItemViewModels and shows the result.
     *
     * @param items the list of FileItemViewModels to be copied
     */
    private void copyItems(List<FileItemViewModel> items) {
        // Unlike paste, rename, delete and create, copy and cut do not call refreshView
        // afterwards.
        subscriptions.add(Single.just(items)
                .map(ListCopyMapper.create(fileManager))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(this::showOperationResult, Timber::e));
    }

    /**
     * Rename a FileItem with a new name.
     *
     * @param item     The FileItem to be renamed.
     * @param fileName The new name of the FileItem.
     */
    public void renameItem(FileItemViewModel item, String fileName) {
        subscriptions.add(Single.just(new Pair<>(item, fileName))
                .map((Function<Pair<FileItemViewModel, String>, OperationResponse>) pair -> fileManager.rename(pair.first, pair.second))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(result -> {
                    showOperationResult(result);
                    refreshView();
                }, Timber::e));
    }

    /**
     * Pastes the items into the given directory
     */
    private void pasteInto(DirectoryMetadata destination) {
        // copyFilesTransformer turns the destination into a PasteJobRequest before
        // fileManager.paste runs. A success refreshes the view.
        subscriptions.add(Single.just(destination)
                .compose(copyFilesTransformer)
                .map(ItemPasteMapper.create(fileManager))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(result -> {
                    showOperationResult(result);
                    refreshView();
                }, error -> {
                    Timber.e(error);
                    // Only InternalRuntimeException messages reach the user. Other errors go to
                    // Timber.e alone.
                    if (error instanceof InternalRuntimeException)
                        view.showMessage(error.getMessage());
                }));
    }

    /**
     * Cuts the given list of FileItemViewModels and shows the result.
     *
     * @param items the list of FileItemViewModels to be cut
     */
    private void cutItems(List<FileItemViewModel> items) {
        subscriptions.add(Single.just(items)
                .map(ListCutMapper.create(fileManager))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(this::showOperationResult, Timber::e));
    }

    public void deleteItems(List<FileItemViewModel> items) {
        subscriptions.add(Single.just(items)
                .map(ListDeleteMapper.create(fileManager))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(result -> {
                    showOperationResult(result);
                    refreshView();
                }, Timber::e));
    }

    /**
     * Create a new folder with the given name
     *
     * @param name Name of the new folder to be created
     */
    public void createFolder(String name) {
        subscriptions.add(Single.just(new Pair<>(name, navigator.getCurrentDirectory()))
                .map((Function<Pair<String, DirectoryMetadata>, OperationResponse>) result -> fileManager.createNamedDirectory(result.first, result.second))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(result -> {
                    showOperationResult(result);
                    refreshView();
                }, Timber::e));
    }

    /**
     * Show result of the file operation.
     *
     * @param operationResult Result of the file operation
     */
    private void showOperationResult(OperationResponse operationResult) {
        // An error with a non-empty message wins. Otherwise a non-empty success message is shown,
        // and if both are empty nothing is shown.
        Throwable error = operationResult.getError();
        if (error != null && !CharSequenceUtils.isNullOrEmpty(error.getMessage()))
            view.showMessage(error.getMessage());
        else if (!CharSequenceUtils.isNullOrEmpty(operationResult.getSuccessMessage()))
            view.showMessage(operationResult.getSuccessMessage());
    }

    /**
     * Calls {@link #refreshAfterEvent()} for every emitted event.
     *
     * @param task The events to observe.
     */
    public void bindAddTabClicks(Observable<AddTabEvent> task) {
        subscriptions.add(task.subscribe(f -> refreshAfterEvent(), Timber::e));
    }

    /**
     * Pushes the location of the directory manager and hides the progress.
     */
    public void refreshAfterEvent() {
        // Once the push completes, the progress is hidden.
        subscriptions.add(navigator.dispatch(new PushLocationAction(directoryManager))
                .subscribe(() -> view.setSearchMode(false, actionsVisible), Timber::e));
    }

    /**
     * Open a home screen item.
     *
     * @param title The title of the item to open.
     */
    public void navigateTo(String title) {
        // The name is checked first, because getFileInfo is only called for titles the fileManager
        // knows. An unknown title shows home_unavailable.
        if (fileManager.hasFile(title)) {
            subscriptions.add(navigator.dispatch(fileManager.getFileInfo(title))
                    .subscribe(Functions.EMPTY_ACTION, Timber::e));
        } else {
            view.showMessage(resources.getString(R.string.home_unavailable));
        }
    }

    /**
     * Dispatches an ActivateTopAction for every emitted event.
     *
     * @param observable The events to observe.
     */
    public void bindBackClicks(Observable<NavigateBackEvent> observable) {
        // Each event dispatches a new ActivateTopAction. The progress is hidden when the combined
        // stream completes.
        // A step back from the first page fails and is dropped, so later clicks still step back.
        subscriptions.add(observable.flatMapCompletable(ignored -> navigator.dispatch(new ActivateTopAction()).onErrorComplete())
                .subscribe(() -> view.setSearchMode(false, actionsVisible), Timber::e));
    }

    /**
     * Dispatches a CloseTopAction for every emitted event.
     *
     * @param observable The events to observe.
     */
    public void bindForwardClicks(Observable<NavigateForwardEvent> observable) {
        // A step forward from the last page fails and is dropped, so later clicks still step.
        subscriptions.add(observable.flatMapCompletable(ignored -> navigator.dispatch(new CloseTopAction()).onErrorComplete())
                .subscribe(() -> view.setSearchMode(false, actionsVisible), Timber::e));
    }

    /**
     * Removes the location at the current index.
     */
    public void removeCurrentLocation() {
        // The index is read when the call is made, not when the action is handled.
        subscriptions.add(navigator.dispatch(new RemoveLocationAction(navigator.getCurrentIndex()))
                .subscribe(Functions.EMPTY_ACTION, Timber::e));
    }

    /**
     * Navigate to the previous tab.
     */
    public void previousTab() {
        subscriptions.add(navigator.dispatch(new PreviousTabAction())
                .subscribe(Functions.EMPTY_ACTION, Timber::e));
    }

    /**
     * Navigate to the next tab.
     */
    public void nextTab() {
        subscriptions.add(navigator.dispatch(new NextTabAction())
                .subscribe(Functions.EMPTY_ACTION, Timber::e));
    }

    /**
     * Opens the side directory at the given position, asking for the read permission first if needed.
     *
     * @param position The position of the side directory.
     */
    public void requestReadPermissionAndOpen(int position) {
        // Request code 1001 is shared with openSharedFiles. Here the position is not stored, so a
        // later grant does not open this side directory.
        if (!permissionChecker.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            view.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
        } else {
            view.setSearchMode(false, actionsVisible);
            openSideDirectory(position);
        }
    }

    private void openSideDirectory(int position) {
        SideDirectoryViewModel directory = sideDirectoryPresenter.getItem(position);
        subscriptions.add(navigator.dispatch(new PushPageAction(directory.getUniversalPath(),
                directory.getSource(), directory.getTitle())).subscribe(Functions.EMPTY_ACTION, Timber::e));
    }

    /**
     * Selects the tab at the given position.
     * @param position The position of the tab
     */
    public void selectTab(int position) {
        subscriptions.add(navigator.dispatch(new SelectTabAction(position))
                .subscribe(() -> view.setSearchMode(false, actionsVisible), Timber::e));
    }

    /**
     * Adds the folder at the given position to the favourites and shows the error if it fails.
     *
     * @param position The position of the folder to add
     */
    public void addToFavorites(int position) {
        subscriptions.add(Single.just(fileManager.getFile(position))
                .map((Function<FileItemViewModel, DirectoryMetadata>) FileItemViewModel::toLocation)
                .map((Function<DirectoryMetadata, List>) ListUtils::singletonList)
                .flatMapCompletable(sideDirectoryPresenter::addToFavorites)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(fileManager::clearRightClickedPosition, error -> {
                    Timber.e(error);
                    view.showMessage(error.getMessage());
                }));
    }

    /**
     * Adds the selected folders to the favourites and clears the selection.
     */
    public void addSelectionToFavorites() {
        subscriptions.add(fileManager.observeSelectedFiles()
                .flatMapCompletable(sideDirectoryPresenter::addFavorites)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(fileManager::clearFavoriteSelection, error -> {
                    Timber.e(error);
                    view.showMessage(error.getMessage());
                }));
    }

    public void onFavoritesHovered() {
        sideDirectoryPresenter.setSelectedIndex(-1);
    }

    public void onFileListHovered() {
        fileManager.setFocusPosition(-1);
    }

    public void onTabBarHovered() {
        fileTabPresenter.setHoveredTab(-1);
    }

    /**
     * Disposes the subscriptions and stops the side directories and the fileManager.
     */
    public void onStop() {
        if (!subscriptions.isDisposed())
            subscriptions.dispose();
        sideDirectoryPresenter.dispose();
        fileManager.release();
    }

    /**
     * Apply the given sort criterion to the fileManager.
     *
     * @param selected The criterion to apply.
     */
    private void applySort(SortCriterion selected) {
        fileManager.setSortOrder(selected);
    }

    /**
     * Toggles the sort at the given position.
     *
     * @param position The position of the sort button.
     */
    public void sortByColumn(int position) {
        sortHeaderPresenter.toggleSort(position);
    }

    public void bindFileItemClicks(Observable<RightClickEvent> source) {
        subscriptions.add(source.observeOn(schedulers.io())
                .map(item -> contextMenuBuilder.buildMenuState(fileManager.getFile(item.getPosition()),
                                fileManager.getSelectedItems(), item))
                .observeOn(schedulers.mainThread())
                .subscribe(state -> {
                    view.showMenu(state.getMenuItems(), state.getPosition(), state.getPoint());
                    // After the menu is shown, the long-clicked item becomes the right-clicked position.
                    fileManager.setRightClickedPosition(state.getPosition());
                }, Timber::e));
    }

    /**
     * Marks the item at the given position as the right-clicked one.
     *
     * @param position the position of the item in the list
     */
    public void setRightClickedPosition(int position) {
        fileManager.setRightClickedPosition(position);
    }

    /**
     * Set a wallpaper at the given position.
     *
     * @param position The position of the wallpaper to set.
     */
    public void setWallpaperFromItem(int position) {
        applyWallpaper(fileManager.getFile(position).getUniversalPath());
    }

    private void applyWallpaper(String filePath) {
        view.showIndeterminateProgress();
        // Decoding, scaling to the display's width and height, and setting the wallpaper all sit
        // on one chain. The progress is hidden on success and on failure.
        subscriptions.add(Single.just(filePath)
                .map((Function<String, Bitmap>) BitmapFactory::decodeFile)
                .map((Function<Bitmap, Bitmap>) bitmap -> BitmapScaler.INSTANCE.scale(bitmap, resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels))
                .map(WallpaperSetter.create(wallpaperManager))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(result -> view.hideIndeterminateProgress(), error -> {
                    view.hideIndeterminateProgress();
                    Timber.e(error);
                }));
    }

    /**
     * Sends the item at the given position to the desktop.
     *
     * @param position The position of the item.
     */
    public void addToDesktop(int position) {
        FileItemViewModel file = fileManager.getFile(position);
        // Only the universal path of this one item is sent, under the
        // fe.desktop.AddItemDesktopAction topic.
        AddItemDesktopData data = new AddItemDesktopData(Collections.singletonList(file.getUniversalPath()));
        Mail mail = new Mail("fe.desktop.AddItemDesktopAction", data);
        desktopMediator.sendMessage(mail);
    }

    public void openSharedFiles(List<String> path) {
        // An empty list is ignored. Only the first path is used and any others are dropped.
        if (path.isEmpty()) return;
        String universal = path.get(0);
        File file = new File(universal);

        if (!permissionChecker.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The folder is kept and opened in onPermissionGranted once read access is granted.
            this.pendingFile = file;
            view.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
        } else {
            openDirectory(file);
        }
    }

    public void toggleSelection(int position) {
        fileManager.toggleSelection(position);
    }

    /**
     * Performs the specified clipboard operation on the selection, or only on the
     * item at the given position if it is not selected.
     *
     * @param operation The clipboard operation to perform.
     * @param position  The position of the item to perform the operation on.
     */
    public void performActionOn(ClipboardOperation operation, int position) {
        // If the item at position is part of the selection, the whole selection is used. Otherwise
        // only that item is used. Items are matched by universal path.
        final Single<List<FileItemViewModel>> observable = Single.zip(loadSelectedItems(),
                        Single.just(fileManager.getFile(position)), Pair::new)
                .map((Function<Pair<List<FileItemViewModel>, FileItemViewModel>, List<FileItemViewModel>>) selection ->
                        containsItem(selection) ? selection.first : Collections.singletonList(selection.second))
                .subscribeOn(schedulers.io());
        subscriptions.add(Single.zip(Single.just(operation), observable, Pair::new)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(pair -> dispatchAction(pair.first, pair.second),
                        Timber::e));
    }

    /**
     * Checks if the selected items contain the given item.
     *
     * @param selection The selected items and the item to look for.
     * @return true if an item with the same path is selected; false otherwise.
     */
    private boolean containsItem(Pair<List<FileItemViewModel>, FileItemViewModel> selection) {
        return selection.first.stream().anyMatch(item -> item.getUniversalPath().contentEquals(selection.second.getUniversalPath()));
    }

    /**
     * Pastes into the item at the given position, or into the current directory
     * if the position is -1.
     *
     * @param position The position of the target item, or -1.
     */
    public void pasteIntoItem(int position) {
        // -1 means the current directory. Any other position pastes into that item, built with
        // source 0.
        if (position == -1) {
            pasteInto(navigator.getCurrentDirectory());
        } else {
            FileItemViewModel baseModel = fileManager.getFile(position);
            pasteInto(new DirectoryMetadata(baseModel.getUniversalPath(), 0, baseModel.getTitle()));
        }
    }

    public void onMenuDismissed() {
        fileManager.setRightClickedPosition(-1);
    }

    /**
     * Resets the selected keys when true is emitted and clears the selection otherwise.
     *
     * @param observable the Observable to subscribe to
     */
    public void observeSelectionMode(Observable<Boolean> observable) {
        subscriptions.add(observable.subscribeOn(schedulers.mainThread())
                .subscribe(visible -> {
                    // true resets the selected keys and false clears the selection.
                    if (visible) {
                        fileManager.selectAll();
                    } else {
                        clearSelection();
                    }
                }, Timber::e));
    }

    /**
     * Displays the file menu at the position of each event.
     *
     * @param observable the events to observe
     */
    public void bindFavoriteClicks(Observable<RightClickEvent> observable) {
        subscriptions.add(observable.observeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(f -> view.showMenu(menuProvider.getDeleteMenu(),
                        f.getPosition(), f.getPoint()), Timber::e));
    }

    /**
     * Remove a favorite item from the list.
     *
     * @param position Position of the item to remove
     */
    public void removeFavorite(int position) {
        subscriptions.add(sideDirectoryPresenter.removeFavorite(position)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(() -> view.showMessage(resources.getString(R.string.remove_favorite_success)),
                        error -> view.showMessage(error.getMessage())));
    }

    public void showSearch() {
        view.setSearchMode(true, actionsVisible);
    }

    public void hideSearch() {
        view.setSearchMode(false, actionsVisible);
    }

    public void cancelSearch() {
        view.setSearchMode(false, actionsVisible);
    }

    public void onPermissionGranted() {
        // Adds another side directory subscription before opening the waiting folder.
        reloadSideDirectories();

        // Open the folder that was waiting for the read permission
        if (pendingFile != null) {
            openDirectory(pendingFile);
            pendingFile = null;
        }
    }

    private void openDirectory(File folder) {
        // Anything that is not an existing directory is ignored without a message.
        if (folder.isDirectory()) {
            PushPageAction item = new PushPageAction(folder.getAbsolutePath(), 0, resources.getDisplayName(folder));
            subscriptions.add(navigator.dispatch(item).subscribe(() -> {}, Timber::e));
        }
    }
}
