/*
 * Hosts the file explorer screen. It builds its injector subcomponent, injects presenters and
 * adapters, binds the layout's views, and wires buttons, lists, the search box, popup menus and
 * key shortcuts to FileBrowserPresenter calls. Results come back through FileBrowserView callbacks
 * such as updateFileItems, setSearchMode and showMenu, and through Rx streams from
 * AddressPresenter, ProgressCoordinator and the EventRelay bus. The activity's own subscriptions
 * collect in one CompositeDisposable, which onDestroy disposes after the presenters are stopped.
 * Injected fields stay null until the inject call and views until ButterKnife.bind, and the
 * guarded reads throw UninitializedPropertyAccessException before that.
 */
package com.zalnovel.fileexplorer.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.fileexplorer.address.AddressBarAdapter;
import com.zalnovel.fileexplorer.base.FEApplication;
import com.zalnovel.fileexplorer.sidedirectory.SideDirectoryAdapter;
import com.zalnovel.fileexplorer.sort.view.HeaderColumnView;
import com.zalnovel.fileexplorer.widgets.PolyMorphRecyclerView;
import com.zalnovel.framework.internal.AddressItemViewModel;
import com.zalnovel.framework.internal.AddressPresenter;
import com.zalnovel.framework.internal.BaseActivity;
import com.zalnovel.framework.internal.BroadcastSender;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.zalnovel.framework.internal.ClickDetector;
import com.zalnovel.framework.internal.ClipboardOperation;
import com.zalnovel.framework.internal.ClipboardState;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.CompositeDisposable;
import com.zalnovel.framework.internal.ConfigurationMonitor;
import io.reactivex.functions.Consumer;
import com.zalnovel.framework.internal.ContextMenuBuilder;
import android.support.v7.util.DiffUtil;
import com.zalnovel.framework.internal.DragDropEvent;
import com.zalnovel.framework.internal.DragListener;
import com.zalnovel.framework.internal.DragMode;
import com.zalnovel.framework.internal.ActionConsumer;
import com.zalnovel.framework.internal.EventRelay;
import com.zalnovel.framework.internal.ExplorerModule;
import com.zalnovel.framework.internal.FileBrowserPresenter;
import com.zalnovel.framework.internal.FileBrowserView;
import com.zalnovel.framework.internal.FileExplorerInjector;
import com.zalnovel.framework.internal.FileItemAdapter;
import com.zalnovel.framework.internal.FileItemViewModel;
import com.zalnovel.framework.internal.FileMetadata;
import com.zalnovel.framework.internal.FileTabAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.zalnovel.framework.internal.GatedViewPool;
import kotlin.jvm.internal.Intrinsics;
import com.zalnovel.framework.internal.ItemClickSupport;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.zalnovel.framework.internal.Mail;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.zalnovel.framework.internal.MenuActionIds;
import com.zalnovel.framework.internal.MenuEntry;
import com.zalnovel.framework.internal.MenuItem;
import com.zalnovel.framework.internal.MenuItemType;
import com.zalnovel.framework.internal.MenuProvider;
import com.zalnovel.framework.internal.MotionEventKt;
import io.reactivex.Observable;
import kotlin.Pair;
import com.zalnovel.framework.internal.PopupMenu;
import com.zalnovel.framework.internal.PositionClickObservables;
import com.zalnovel.framework.internal.ProgressCoordinator;
import com.zalnovel.framework.internal.FileInteractorEvent;
import com.zalnovel.framework.internal.RepositoryModule;
import com.zalnovel.framework.internal.RequestDragDrop;
import com.zalnovel.framework.internal.SearchClearedEvent;
import com.zalnovel.framework.internal.SessionTracker;
import com.zalnovel.framework.internal.SimpleDialogPopup;
import com.zalnovel.framework.internal.ColumnHeaderViewModel;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zalnovel.framework.internal.TextEntryPopup;
import com.zalnovel.framework.internal.TextWatcherAdapter;
import com.zalnovel.framework.internal.ToggleListener;
import com.zalnovel.framework.internal.TotalProgress;
import com.zalnovel.framework.internal.UniqueKey;
import kotlin.Unit;
import com.zalnovel.framework.internal.ValueProvider;
import com.jakewharton.rxbinding2.view.RxView;
import com.zalnovel.framework.message.NewInstanceData;
import com.zalnovel.framework.message.OpenFileData;
import com.zalnovel.framework.message.Transferable;
import com.zalnovel.support.views.ClearableEditText;

import java.util.List;

/**
 * Serves as its own ValueProvider through get, as its own ToggleListener through onToggled, and as
 * the FileBrowserView whose show, set and update callbacks the presenter drives.
 */
public final class FileExplorerActivity extends BaseActivity implements ValueProvider, ToggleListener, FileBrowserView {

    /**
     * This class never assigns the field itself. getFileExplorerPresenter reads it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public FileBrowserPresenter fileExplorerPresenter;

    /**
     * Supplies the cut, copy and delete entries for the actions popup opened by
     * onMultiActionsClick.
     */
    public   MenuProvider         menuProvider;
    /**
     * Side list of favorite directories. It is backed by sideDirectoryAdapter, and showUpdate
     * applies diffs to it.
     */
    @BindView(R.id.rvFavoriteDirectories)
    public   RecyclerView         rvFavoriteDirectories;
    /**
     * Backs rvListedFiles. updateFileItems applies diffs to it, and resetFileList swaps it back
     * into the list with its existing views recycled.
     */
    public   FileItemAdapter      fileItemAdapter;
    /**
     * onCreate subscribes it last and onDestroy disposes it. Its observeItems stream feeds
     * addressBarAdapter through the subscription made in bindAddressBar.
     */
    public   AddressPresenter     addressBarController;
    /**
     * Backs rvFavoriteDirectories. Its position clicks become an observable for the presenter's
     * bindFavoriteClicks.
     */
    public   SideDirectoryAdapter sideDirectoryAdapter;
    /**
     * Sends the new-window Mail built by openNewWindow.
     */
    public   BroadcastSender      desktopMediator;
    /**
     * showContextMenuAt passes its current clipboard list to contextMenuBuilder, so the paste menu
     * reflects what was copied or cut.
     */
    public   ClipboardState       copyClipboard;
    /**
     * Registered in onCreate before subscribeToFileSystem subscribes to its total-start and
     * stopped streams, and unregistered in onDestroy.
     */
    public   ProgressCoordinator  progressCoordinator;
    /**
     * onCreate calls trackClose on it and onDestroy calls endSession.
     */
    public   SessionTracker       trackingManager;
    /**
     * Backs tabList. hideUpdate applies tab diffs to it.
     */
    public   FileTabAdapter       fileTabAdapter;

    /**
     * Receives each configuration change after the platform's own handling in
     * onConfigurationChanged.
     */
    public ConfigurationMonitor configurationMonitor;

    /**
     * Builds the paste menu entries from the clipboard contents in showContextMenuAt.
     */
    public ContextMenuBuilder contextMenuBuilder;

    /**
     * Shared event bus. The file list's DragListener and the search box post to it, and
     * setupSelection and setupDragAndDrop subscribe to its DragDropEvent and RequestDragDrop
     * events.
     */
    public EventRelay fileExplorerBus;

    /**
     * Given to the file list's DragListener together with the bus.
     */
    public UniqueKey instanceId;

    /**
     * Built in onCreate. get() and getComponent() throw if called before it exists.
     */
    private FileExplorerInjector component;
    /**
     * Created in setupTabs rather than injected. The address items subscription in bindAddressBar
     * reaches it only through getAddressBarAdapter.
     */
    private AddressBarAdapter    addressBarAdapter;

    /**
     * Non-null only between a total-start event and the next stopped event from progressCoordinator.
     */
    private ActionProgressDialog         actionProgressDialog;
    /**
     * Pixel width of the favorites column, read from resources in onCreate. showContextMenuAt adds
     * it to the menu's x coordinate.
     */
    private int                          favoriteAreaWidth;
    /**
     * Created in setupFileList with one span. resetFileList removes its child views before the
     * adapter is swapped.
     */
    private GridLayoutManager            gridLayoutManager;
    /**
     * Each click becomes an AddTabEvent for the presenter, and a hover entering it calls
     * onTabBarHovered.
     */
    @BindView(R.id.btAddTab)
    public ImageView         btAddTab;
    /**
     * Clicks become NavigateBackEvents for the presenter's bindBackClicks.
     */
    @BindView(R.id.btBack)
    public ImageView         btBack;
    /**
     * Clicks become NavigateForwardEvents for the presenter's bindForwardClicks.
     */
    @BindView(R.id.explore_button_forward)
    public ImageView         btForward;
    /**
     * Hidden in search mode and shown again when search mode ends.
     */
    @BindView(R.id.emptySpace)
    public Space             emptySpace;
    /**
     * Search field. Its text-change events feed the presenter's applyFilter, emptying it posts
     * SearchClearedEvent, and its filter strips line feeds.
     */
    @BindView(R.id.etSearch)
    public ClearableEditText etSearch;
    /**
     * Container of the file list. onToggled shows it or swaps it out for pbLoading.
     */
    @BindView(R.id.llFileItems)
    public ViewGroup         fileItemsContainer;
    /**
     * Column header above the file list. A column click sorts by that column's index, and its
     * height shifts the context menu.
     */
    @BindView(R.id.llDirectoryStickyHeader)
    public HeaderColumnView  headerColumnView;
    /**
     * Tab bar container. A hover entering it calls onTabBarHovered, and its height counts in the
     * context menu offset.
     */
    @BindView(R.id.clHeaderContainer)
    public ViewGroup         headerTabView;
    /**
     * Opens the cut, copy and delete popup. It stays selected while that popup is open.
     */
    @BindView(R.id.ivActions)
    public ImageView         ivActions;
    @BindView(R.id.ivListMode)
    public ImageView         ivListMode;
    @BindView(R.id.ivSearch)
    public ImageView         ivSearch;
    /**
     * Toolbar whose height counts in the context menu's vertical offset.
     */
    @BindView(R.id.clToolbar)
    public ViewGroup         llToolbar;

    /**
     * Its checked-state stream, replayed to later subscribers, goes to the presenter's subscribe.
     * onLoadComplete unchecks it.
     */
    @BindView(R.id.explore_button_multi_select)
    public CheckBox multiSelectButton;
    @BindView(R.id.explore_button_new_folder)
    public ImageView newFolderButton;
    /**
     * Loading spinner that onToggled shows in place of fileItemsContainer.
     */
    @BindView(R.id.pbLoading)
    public ProgressBar pbLoading;
    @BindView(R.id.rvAddressBar)
    public RecyclerView rvAddressBar;
    @BindView(R.id.rvListedFiles)
    public PolyMorphRecyclerView rvListedFiles;
    /**
     * Its checked changes feed observeSelectionMode. setSelectAllVisible and setSearchMode control
     * its visibility.
     */
    @BindView(R.id.explore_button_select_all)
    public CheckBox selectAllButton;
    /**
     * Horizontal tab strip backed by fileTabAdapter. A click selects the tab at that adapter
     * position.
     */
    @BindView(R.id.rvTabs)
    public RecyclerView tabList;
    /**
     * Shows the selected and total counts as text, for example 3/10.
     */
    @BindView(R.id.tvFilesCount)
    public TextView tvFilesCount;
    @BindView(R.id.explore_button_up)
    public ImageView upButton;
    /**
     * Builds the non-cancelable loading dialog through IndeterminateDialogFactory on first access.
     * showIndeterminateProgress and hideIndeterminateProgress then reuse that one instance.
     */
    private final Lazy indetermineDialogLazy = LazyKt.lazy(new IndeterminateDialogFactory());

    /**
     * Holds the Rx subscriptions made in this class. onDestroy disposes all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static bridges let the anonymous listeners and local handler classes reach private members.
     * This one returns the field without the uninitialized check, because null here means no
     * progress dialog is showing.
     */
    public static final ActionProgressDialog getActionProgressDialog(FileExplorerActivity subject) {
        return subject.actionProgressDialog;
    }

    /**
     * Opens the paste context menu at the touch point of the given event.
     */
    public static final void showContextMenuFor(FileExplorerActivity subject, MotionEvent location) {
        subject.showContextMenuAt(location);
    }

    /**
     * Replaces the current progress dialog reference. null clears it after a stopped event.
     */
    public static final void setActionProgressDialog(FileExplorerActivity subject, ActionProgressDialog dialog) {
        subject.actionProgressDialog = dialog;
    }

    /**
     * Routes an actions-popup item id to dispatchClipboardAction, which applies it to the current
     * selection.
     */
    public static final void dispatchClipboardFromMenu(FileExplorerActivity subject, String item) {
        subject.dispatchClipboardAction(item);
    }

    /**
     * Routes a menu item id and an adapter position to dispatchMenuAction.
     */
    public static final void dispatchMenuActionAt(FileExplorerActivity subject, String item, int position) {
        subject.dispatchMenuAction(item, position);
    }

    /**
     * Throws until setupTabs has created the adapter.
     */
    public static final AddressBarAdapter getAddressBarAdapter(FileExplorerActivity subject) {
        AddressBarAdapter addressBarAdapter = subject.addressBarAdapter;
        if (addressBarAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarAdapter");
        }
        return addressBarAdapter;
    }

    /**
     * ValueProvider hook. It returns the injector and throws if onCreate has not built it yet.
     */
    @Override
    public Object get() {
        return getComponent();
    }

    /**
     * Bound by ButterKnife in onCreate. This getter throws if it is read before binding.
     */
    public final RecyclerView getRvAddressBar() {
        RecyclerView recyclerView = this.rvAddressBar;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvAddressBar");
        }
        return recyclerView;
    }

    public final PolyMorphRecyclerView getRvListedFiles() {
        PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
        if (polyMorphRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        return polyMorphRecyclerView;
    }

    public final ImageView getIvActions() {
        ImageView imageView = this.ivActions;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivActions");
        }
        return imageView;
    }

    public final FileBrowserPresenter getFileExplorerPresenter() {
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        return fileBrowserPresenter;
    }

    public final EventRelay getFileExplorerBus() {
        EventRelay eventRelay = this.fileExplorerBus;
        if (eventRelay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerBus");
        }
        return eventRelay;
    }

    /**
     * The order below matters: the injector and the inject call must come before the injected
     * fields are read, and ButterKnife.bind must come before the setup methods that read bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_ui_main);
        // Builds this screen's subcomponent from the application component. The activity is passed
        // for all three ExplorerModule arguments and to RepositoryModule.
        this.component = FEApplication.Companion.from(this).getAppComponent().provideSubcomponent(new ExplorerModule(this, this, this), new RepositoryModule(this));
        // Fills the injected fields. Every guarded read of them below would throw without this
        // call.
        getComponent().inject(this);
        ProgressCoordinator progressCoordinator = this.progressCoordinator;
        if (progressCoordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressCoordinator");
        }
        // Registered before subscribeToFileSystem subscribes to the coordinator's streams, and
        // paired with unregister in onDestroy.
        progressCoordinator.register();
        // Binds the annotated views. setupBindings and the setup calls after it read those views
        // and would throw before this.
        ButterKnife.bind(this);
        // setupBindings wires the address bar and tabs, setupViews wires the favorites, file list,
        // toolbar and search, and setupSelection wires selection, navigation and drag mode.
        // subscribeToFileSystem then drives the progress dialog.
        setupBindings();
        setupViews();
        setupSelection();
        subscribeToFileSystem();
        SessionTracker sessionTracker = this.trackingManager;
        if (sessionTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
        }
        sessionTracker.trackClose();
        // requestDragAndDropPermissions exists from API 24, so below that level drag-and-drop
        // permission requests are not subscribed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setupDragAndDrop();
        }
        // Read after the listeners are wired. It is first needed when a context menu is shown.
        this.favoriteAreaWidth = getResources().getDimensionPixelSize(R.dimen.file_explorer_favorite_area_width);
        AddressPresenter addressPresenter = this.addressBarController;
        if (addressPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarController");
        }
        // Started last, after bindAddressBar has already subscribed to its items stream.
        addressPresenter.subscribe();
    }

    /**
     * Same injector that get returns. It throws before onCreate assigns it.
     */
    public FileExplorerInjector getComponent() {
        FileExplorerInjector fileExplorerInjector = this.component;
        if (fileExplorerInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
        }
        return fileExplorerInjector;
    }

    /**
     * A total-start event creates and shows a new ActionProgressDialog, tagged with its class
     * name. A stopped event dismisses the current one and clears the field. Stream errors go to
     * Timber.
     */
    private final void subscribeToFileSystem() {
        Observable<TotalProgress> observeTotalStart = progressCoordinator.observeTotalStart();
        Consumer<TotalProgress> onTotalStart = new Consumer<TotalProgress>() {
            @Override
            public void accept(TotalProgress totalProgress) {
                Intrinsics.checkExpressionValueIsNotNull(totalProgress, "it");
                // Each total-start event builds a new dialog from that event's TotalProgress and
                // stores it in the field that the stopped handler reads.
                FileExplorerActivity.this.actionProgressDialog = ActionProgressDialog.factory.newInstance(totalProgress);
                ActionProgressDialog actionProgressDialog = FileExplorerActivity.getActionProgressDialog(FileExplorerActivity.this);
                if (actionProgressDialog != null) {
                    actionProgressDialog.show(FileExplorerActivity.this.getSupportFragmentManager(), ActionProgressDialog.class.getName());
                }
            }
        };
        // Errors on this stream reach TotalStartErrorLogger through ActionConsumer, so a failure
        // is logged rather than thrown.
        this.disposables.add(observeTotalStart.subscribe(onTotalStart, new ActionConsumer(TotalStartErrorLogger.INSTANCE)));
        Observable<FileInteractorEvent> observeStopped = progressCoordinator.observeStopped();
        Consumer<FileInteractorEvent> onStopped = new Consumer<FileInteractorEvent>() {
            @Override
            public void accept(FileInteractorEvent progressStopped) {
                ActionProgressDialog actionProgressDialog = FileExplorerActivity.getActionProgressDialog(FileExplorerActivity.this);
                if (actionProgressDialog != null) {
                    actionProgressDialog.dismiss();
                }
                // Cleared even when no dialog was showing, so the next total-start always starts
                // from null.
                FileExplorerActivity.setActionProgressDialog(FileExplorerActivity.this, null);
            }
        };
        // Errors on the stopped stream are logged through ProgressStoppedErrorLogger.
        this.disposables.add(observeStopped.subscribe(onStopped, new ActionConsumer(ProgressStoppedErrorLogger.INSTANCE)));
    }

    private final void bindAddressBar() {
        HeaderColumnView headerColumnView = this.headerColumnView;
        if (headerColumnView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerColumnView");
        }
        // Receives the clicked header view and the column index. Only the index is used, passed to
        // sortByColumn.
        class ItemClickHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object view, Object index) {
                handleItemClick((View) view, ((Number) index).intValue());
                return Unit.INSTANCE;
            }

            public final void handleItemClick(View view, int index) {
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
                FileExplorerActivity.this.getFileExplorerPresenter().sortByColumn(index);
            }

            ItemClickHandler() {
                super(2);
            }
        }
        headerColumnView.setOnItemClick(new ItemClickHandler());
        AddressPresenter addressPresenter = this.addressBarController;
        if (addressPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarController");
        }
        // Each emission pairs a DiffUtil result with the full new list of path segments.
        Observable<Pair<DiffUtil.DiffResult, List<AddressItemViewModel>>> observeItems = addressPresenter.observeItems();
        Consumer<Pair<DiffUtil.DiffResult, List<AddressItemViewModel>>> onItems = new Consumer<Pair<DiffUtil.DiffResult, List<AddressItemViewModel>>>() {
            @Override
            public void accept(Pair<DiffUtil.DiffResult, List<AddressItemViewModel>> pair) {
                // The adapter takes the diff and list, and the bar then scrolls to the last
                // segment. With 5 segments that is position 4, and with an empty list max keeps
                // the position at 0.
                FileExplorerActivity.getAddressBarAdapter(FileExplorerActivity.this).observeDataSource(pair);
                // keep the deepest path segment in view
                FileExplorerActivity.this.getRvAddressBar().scrollToPosition(Math.max(0, ((List) pair.getSecond()).size() - 1));
            }
        };
        // Errors on the address items stream are logged through AddressItemsErrorLogger.
        this.disposables.add(observeItems.subscribe(onItems, new ActionConsumer(AddressItemsErrorLogger.INSTANCE)));
    }

    /**
     * bindAddressBar runs before setupTabs, which is where addressBarAdapter is created.
     */
    private final void setupBindings() {
        bindAddressBar();
        setupTabs();
    }

    /**
     * Each step reads bound views, so this must run after ButterKnife.bind.
     */
    private final void setupViews() {
        setupFavorites();
        setupFileList();
        setupToolbarListeners();
        setupSearch();
    }

    private final void setupTabs() {
        ImageView imageView = this.btAddTab;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btAddTab");
        }
        // Each click on the add-tab button is mapped to a new AddTabEvent, and the whole stream is
        // handed to the presenter.
        getFileExplorerPresenter().bindAddTabClicks(RxView.clicks(imageView).map(AddTabClickMapper.INSTANCE));
        // Only ACTION_HOVER_ENTER reaches the presenter and is consumed.
        imageView.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                // Move and exit events return false and are not consumed.
                if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_ENTER) {
                    return false;
                }
                FileExplorerActivity.this.getFileExplorerPresenter().onTabBarHovered();
                return true;
            }
        });
        ViewGroup viewGroup = this.headerTabView;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerTabView");
        }
        // Same hover rule as the add-tab button: only entering the tab header calls
        // onTabBarHovered.
        viewGroup.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_ENTER) {
                    return false;
                }
                FileExplorerActivity.this.getFileExplorerPresenter().onTabBarHovered();
                return true;
            }
        });
        RecyclerView recyclerView = this.tabList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabList");
        }
        // Horizontal, with no reversed layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The tab count changes as tabs open and close, so the list is not treated as fixed size.
        recyclerView.setHasFixedSize(false);
        FileTabAdapter fileTabAdapter = this.fileTabAdapter;
        if (fileTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileTabAdapter");
        }
        recyclerView.setAdapter(fileTabAdapter);
        // No item animator, so tab diffs apply without change animations.
        recyclerView.setItemAnimator(null);
        ItemClickSupport.attachTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public final void onItemClicked(RecyclerView recyclerView, int position, View view) {
                // position is the adapter position of the clicked tab.
                FileExplorerActivity.this.getFileExplorerPresenter().selectTab(position);
            }
        });
        // Created here, after bindAddressBar has already subscribed the stream that fills this
        // adapter.
        this.addressBarAdapter = new AddressBarAdapter();
        AddressBarAdapter addressBarAdapter = this.addressBarAdapter;
        if (addressBarAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarAdapter");
        }
        final class AddressBarItemClickHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object view, Object addressItemViewModel) {
                handleAddressClick((View) view, (AddressItemViewModel) addressItemViewModel);
                return Unit.INSTANCE;
            }

            /**
             * A click on a path segment navigates to that segment's path.
             */
            public final void handleAddressClick(View view, AddressItemViewModel addressItemViewModel) {
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(addressItemViewModel, "itemViewModel");
                FileExplorerActivity.this.getFileExplorerPresenter().navigateTo(addressItemViewModel.getPath());
            }

            AddressBarItemClickHandler() {
                super(2);
            }
        }
        addressBarAdapter.setItemClickListener(new AddressBarItemClickHandler());
        // Horizontal with no reversed layout, like the tab strip.
        getRvAddressBar().setAdapter(addressBarAdapter);
        getRvAddressBar().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private final void setupFavorites() {
        // Favorite clicks from sideDirectoryAdapter are turned into a position observable for the
        // presenter.
        getFileExplorerPresenter().bindFavoriteClicks(PositionClickObservables.INSTANCE.toObservable(this.sideDirectoryAdapter));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.rvFavoriteDirectories;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFavoriteDirectories");
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size, so favorites updates do not make the list re-measure itself.
        recyclerView.setHasFixedSize(true);
        SideDirectoryAdapter sideDirectoryAdapter = this.sideDirectoryAdapter;
        if (sideDirectoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideDirectoryAdapter");
        }
        recyclerView.setAdapter(sideDirectoryAdapter);
        recyclerView.setItemAnimator(null);
        // Only a hover entering the favorites list calls onFavoritesHovered and is consumed. Other
        // hover actions return false.
        recyclerView.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_ENTER) {
                    return false;
                }
                FileExplorerActivity.this.getFileExplorerPresenter().onFavoritesHovered();
                return true;
            }
        });
        ItemClickSupport.attachTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public final void onItemClicked(RecyclerView recyclerView, int position, View view) {
                // position is the adapter position of the clicked favorite.
                FileExplorerActivity.this.getFileExplorerPresenter().requestReadPermissionAndOpen(position);
            }
        });
    }

    /**
     * Sets up the file list. It starts with a one-span grid. An adapter long click dispatches a
     * menu action by id. The selection listener marks the menu's row. A long press on the list
     * opens the paste context menu, and a single tap clears the selection. Drag, hover, mouse
     * secondary click and item click are wired as well.
     */
    private final void setupFileList() {
        // Starts as a one-span grid. list or grid display is switched later through setListMode.
        this.gridLayoutManager = new GridLayoutManager(this, 1);
        // fileItemAdapter is read here without the uninitialized check.
        getFileExplorerPresenter().bindFileItemClicks(PositionClickObservables.INSTANCE.toObservable(this.fileItemAdapter));
        FileItemAdapter fileItemAdapter = this.fileItemAdapter;
        if (fileItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemAdapter");
        }
        // A long click on an item delivers a menu action id and that item's adapter position, both
        // routed to dispatchMenuAction.
        class FileIdClickHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object itemId, Object adapterPosition) {
                handleClick((String) itemId, ((Number) adapterPosition).intValue());
                return Unit.INSTANCE;
            }

            public final void handleClick(String itemId, int adapterPosition) {
                Intrinsics.checkParameterIsNotNull(itemId, "id");
                FileExplorerActivity.dispatchMenuActionAt(FileExplorerActivity.this, itemId, adapterPosition);
            }

            FileIdClickHandler() {
                super(2);
            }
        }
        fileItemAdapter.setItemLongClickListener(new FileIdClickHandler());
        // Receives an adapter position and hands it to the presenter's setRightClickedPosition.
        final class FilePositionClickHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object position) {
                handlePosition(((Number) position).intValue());
                return Unit.INSTANCE;
            }

            public final void handlePosition(int position) {
                FileExplorerActivity.this.getFileExplorerPresenter().setRightClickedPosition(position);
            }

            FilePositionClickHandler() {
                super(1);
            }
        }
        // Marks the item at the given adapter position while its menu is open; -1 clears it.
        fileItemAdapter.setSelectionListener(new FilePositionClickHandler());
        // A long press anywhere on the list opens the paste context menu at that point. A single
        // tap clears the selection and reports the tap as handled.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                Intrinsics.checkParameterIsNotNull(e, "event");
                FileExplorerActivity.showContextMenuFor(FileExplorerActivity.this, e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                FileExplorerActivity.this.getFileExplorerPresenter().clearSelection();
                return true;
            }
        });
        // Touch events on the list now go to the gesture detector through GestureTouchListener.
        getRvListedFiles().setOnTouchListener(new GestureTouchListener(gestureDetector));
        UniqueKey uniqueKey = this.instanceId;
        if (uniqueKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instanceId");
        }
        // The drag listener carries this window's instanceId and posts drag events to the bus,
        // which setupSelection and setupDragAndDrop observe.
        getRvListedFiles().setOnDragListener(new DragListener(uniqueKey, getFileExplorerBus()));
        // Uses GatedViewPool in place of the default recycled view pool.
        getRvListedFiles().setRecycledViewPool(new GatedViewPool());
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
        }
        getRvListedFiles().setLayoutManager(gridLayoutManager);
        getRvListedFiles().setAdapter(fileItemAdapter);
        // No item animator, so applyDiffResult updates rows without change animations.
        getRvListedFiles().setItemAnimator(null);
        getRvListedFiles().setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_ENTER) {
                    return false;
                }
                // Only a hover entering the list is reported and consumed.
                FileExplorerActivity.this.getFileExplorerPresenter().onFileListHovered();
                return true;
            }
        });
        // Handles mouse secondary clicks that arrive as generic motion events rather than as
        // touches.
        getRvListedFiles().setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public final boolean onGenericMotion(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                // Only a mouse event that the detector reports as a secondary click opens the menu
                // and is consumed. A new detector is created for every event.
                if (MotionEventKt.getLastToolType(motionEvent) != MotionEvent.TOOL_TYPE_MOUSE || !ClickDetector.FACTORY.create().isSecondaryClick(motionEvent)) {
                    return false;
                }
                FileExplorerActivity.showContextMenuFor(FileExplorerActivity.this, motionEvent);
                return true;
            }
        });
        // A plain item click opens the file or folder at that adapter position.
        ItemClickSupport.attachTo(getRvListedFiles()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public final void onItemClicked(RecyclerView recyclerView, int position, View view) {
                // position is the adapter position of the clicked file.
                FileExplorerActivity.this.getFileExplorerPresenter().openItem(position);
            }
        });
    }

    private final void showContextMenuAt(MotionEvent location) {
        int[] pos = new int[2];
        // Screen coordinates of the file list's top-left corner, used to make the raw touch point
        // relative to the list.
        getRvListedFiles().getLocationOnScreen(pos);
        ContextMenuBuilder contextMenuBuilder = this.contextMenuBuilder;
        if (contextMenuBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextMenuBuilder");
        }
        ClipboardState clipboardState = this.copyClipboard;
        if (clipboardState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copyClipboard");
        }
        // The current clipboard list decides which paste entries the menu offers.
        List<FileMetadata> list = clipboardState.getClipboard();
        Intrinsics.checkExpressionValueIsNotNull(list, "copyClipboard.content");
        List<MenuEntry> pasteMenu = contextMenuBuilder.getPasteMenu(list);
        // translate the raw touch point into the activity's content coordinates
        int clickX = (((int) location.getRawX()) - pos[0]) + this.favoriteAreaWidth;
        int clickY = ((int) location.getRawY()) - pos[1];
        ViewGroup viewGroup = this.llToolbar;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llToolbar");
        }
        // The y value is pushed down by the toolbar, tab bar and column header heights, in that
        // order.
        int belowToolbar = clickY + viewGroup.getHeight();
        ViewGroup headerTabView = this.headerTabView;
        if (headerTabView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerTabView");
        }
        int belowTabs = belowToolbar + headerTabView.getHeight();
        HeaderColumnView headerColumnView = this.headerColumnView;
        if (headerColumnView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerColumnView");
        }
        // Position -1 means the menu belongs to no item, so a chosen entry reaches
        // dispatchMenuAction with -1. For example, a raw point of (500, 400), a list at (300,
        // 150), favorites 200, toolbar 60, tabs 40 and header 30 give (400, 380).
        showMenu(pasteMenu, -1, new Point(clickX, belowTabs + headerColumnView.getHeight()));
    }

    /**
     * The up button calls the presenter's openParentDirectory, and the new folder button requests
     * ADD_FOLDER. The clear button refreshes the view. Losing focus hides the keyboard. Emptying
     * the box posts SearchClearedEvent. Newlines are stripped from input.
     */
    private final void setupToolbarListeners() {
        ImageView imageView = this.upButton;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("upButton");
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Moves the current tab to the parent directory through the presenter.
                FileExplorerActivity.this.getFileExplorerPresenter().openParentDirectory();
            }
        });
        ImageView newFolderButton = this.newFolderButton;
        if (newFolderButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
        }
        newFolderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same ADD_FOLDER action as Ctrl+N and the New Folder menu entry.
                FileExplorerActivity.this.getFileExplorerPresenter().performAction(ClipboardOperation.ADD_FOLDER);
            }
        });
        ClearableEditText clearableEditText = this.etSearch;
        if (clearableEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        final class SearchClearHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object toSearch) {
                handleClear((View) toSearch);
                return Unit.INSTANCE;
            }

            /**
             * The clear button's view is ignored. The presenter's refreshView reloads the listing.
             */
            public final void handleClear(View toSearch) {
                Intrinsics.checkParameterIsNotNull(toSearch, "it");
                FileExplorerActivity.this.getFileExplorerPresenter().refreshView();
            }

            SearchClearHandler() {
                super(1);
            }
        }
        clearableEditText.setDeleteClickListener(new SearchClearHandler());
        // Losing focus hides the soft keyboard. Gaining focus does nothing.
        clearableEditText.setOnFocusChangeListener(KeyboardHideOnFocusLost.INSTANCE);
        clearableEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                // Only an empty result posts the event, so deleting the last character or calling
                // setText with an empty string both post it.
                if (s.length() == 0) {
                    FileExplorerActivity.this.getFileExplorerBus().post(new SearchClearedEvent());
                }
            }
        });
        NewlineStrippingFilter newlineStrippingFilter = NewlineStrippingFilter.INSTANCE;
        // setFilters replaces any filters already on the field, so the newline filter is the only
        // one.
        clearableEditText.setFilters(new InputFilter[]{newlineStrippingFilter});
    }

    private final void setupSearch() {
        ClearableEditText clearableEditText = this.etSearch;
        if (clearableEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        // The presenter receives the whole stream of text-change events. RxBinding also emits the
        // current text when the stream is subscribed.
        getFileExplorerPresenter().applyFilter(RxTextView.textChangeEvents(clearableEditText));
    }

    private final void setupSelection() {
        CheckBox checkBox = this.multiSelectButton;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiSelectButton");
        }
        // replay(1) with autoConnect shares one checked-changes stream and gives later subscribers
        // the latest state. The subscription to the view happens on the main thread.
        getFileExplorerPresenter().subscribe(RxCompoundButton.checkedChanges(checkBox).replay(1).autoConnect().subscribeOn(AndroidSchedulers.mainThread()));
        CheckBox selectAllButton = this.selectAllButton;
        if (selectAllButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllButton");
        }
        // Select-all checked changes drive the presenter's selection mode.
        getFileExplorerPresenter().observeSelectionMode(RxCompoundButton.checkedChanges(selectAllButton));
        ImageView imageView = this.btBack;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btBack");
        }
        getFileExplorerPresenter().bindBackClicks(RxView.clicks(imageView).map(BackClickMapper.INSTANCE));
        ImageView btForward = this.btForward;
        if (btForward == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btForward");
        }
        getFileExplorerPresenter().bindForwardClicks(RxView.clicks(btForward).map(ForwardClickMapper.INSTANCE));
        // Each DragDropEvent on the bus sets the matching drag mode on the file list. Errors are
        // logged through DragModeErrorLogger.
        this.disposables.add(getFileExplorerBus().observe().ofType(DragDropEvent.class).map(DragModeMapper.INSTANCE).subscribe(new Consumer<DragMode>() {
            @Override
            public void accept(DragMode dragMode) {
                FileExplorerActivity.this.getRvListedFiles().setDragMode(dragMode);
            }
        }, new ActionConsumer(DragModeErrorLogger.INSTANCE)));
        List<String> paths = CollectionsKt.emptyList();
        // If the launch intent carries the Transferable key, the extra must be an OpenFileData,
        // and its paths replace the empty default.
        if (getIntent().hasExtra(Transferable.Companion.getKey())) {
            Object parcelableExtra = getIntent().getParcelableExtra(Transferable.Companion.getKey());
            paths = ((OpenFileData) parcelableExtra).getPaths();
        }
        // Called even with no extra, in which case the presenter gets an empty list.
        getFileExplorerPresenter().openSharedFiles(paths);
    }

    /**
     * Whatever show is, this always unchecks select-all and hides the search box. show only
     * decides select-all's own visibility.
     */
    @Override
    public void setSelectAllVisible(boolean show) {
        CheckBox checkBox = this.selectAllButton;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllButton");
        }
        checkBox.setChecked(false);
        ClearableEditText clearableEditText = this.etSearch;
        if (clearableEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        clearableEditText.setVisibility(View.GONE);
        checkBox.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    @Override
    public void setActionsVisibility(int actionVisibility) {
        getIvActions().setVisibility(actionVisibility);
    }

    /**
     * Unchecking multi-select emits false on the checked-changes stream given to the presenter, if
     * the box was checked.
     */
    @Override
    public void onLoadComplete() {
        CheckBox checkBox = this.multiSelectButton;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiSelectButton");
        }
        checkBox.setChecked(false);
    }

    /**
     * Replaces the header's sort columns with the given view models.
     */
    @Override
    public void showItems(List<ColumnHeaderViewModel> columns) {
        Intrinsics.checkParameterIsNotNull(columns, "columns");
        HeaderColumnView headerColumnView = this.headerColumnView;
        if (headerColumnView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerColumnView");
        }
        headerColumnView.setCriteria(columns);
    }

    /**
     * Shows the shared lazily built loading dialog. hideIndeterminateProgress dismisses that same
     * instance.
     */
    @Override
    public void showIndeterminateProgress() {
        getIndetermineProgressDialog().show();
    }

    @Override
    public void hideIndeterminateProgress() {
        getIndetermineProgressDialog().dismiss();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private final void setupDragAndDrop() {
        // Each RequestDragDrop on the bus asks the platform for drag-and-drop permissions for its
        // DragEvent. Errors are logged through DragPermissionErrorLogger.
        this.disposables.add(getFileExplorerBus().observe().ofType(RequestDragDrop.class).subscribe(new Consumer<RequestDragDrop>() {
            @Override
            public void accept(RequestDragDrop requestDragDrop) {
                FileExplorerActivity.this.requestDragAndDropPermissions(requestDragDrop.getDragEvent());
            }
        }, new ActionConsumer(DragPermissionErrorLogger.INSTANCE)));
    }

    @Override
    public void updateFileItems(DiffUtil.DiffResult diffResult) {
        Intrinsics.checkParameterIsNotNull(diffResult, "diffResult");
        // The layout state is saved before the diff is applied and restored after it, so the
        // scroll position survives the item updates.
        Parcelable savedState = getRvListedFiles().getLayoutManager().onSaveInstanceState();
        FileItemAdapter fileItemAdapter = this.fileItemAdapter;
        if (fileItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemAdapter");
        }
        fileItemAdapter.applyDiffResult(diffResult);
        getRvListedFiles().getLayoutManager().onRestoreInstanceState(savedState);
    }

    /**
     * Bound by ButterKnife to touches on the file list.
     */
    @OnTouch(R.id.rvListedFiles)
    public final boolean unselectFiles(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        // Only ACTION_DOWN is handled and consumed. Other actions return false and pass on.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        getFileExplorerPresenter().clearSelection();
        return true;
    }

    @OnClick(R.id.ivSearch)
    public final void onSearchBoxClicked() {
        // Clicking the search box calls the presenter's showSearch.
        getFileExplorerPresenter().showSearch();
    }

    /**
     * The presenter flips between list and grid display and reports the new state through
     * setListMode and setListModeIcon.
     */
    @OnClick(R.id.ivListMode)
    public final void changeListMode() {
        getFileExplorerPresenter().toggleViewMode();
    }

    @OnClick(R.id.ivNewWindow)
    public final void openNewWindow() {
        // In multi-window mode, a NewWindowAction mail carrying this package name goes out through
        // desktopMediator. Otherwise a short toast shows an error.
        if (isInMultiWindowMode()) {
            String packageName = getPackageName();
            Intrinsics.checkExpressionValueIsNotNull(packageName, "packageName");
            // The message carries this app's package name.
            Transferable transferable = new NewInstanceData(packageName);
            Mail mail = new Mail("com.zalnovel.desktop.NewWindowAction", transferable);
            BroadcastSender broadcastSender = this.desktopMediator;
            if (broadcastSender == null) {
                Intrinsics.throwUninitializedPropertyAccessException("desktopMediator");
            }
            broadcastSender.sendMessage(mail);
            return;
        }
        Toast.makeText(this, getString(R.string.new_window_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNewFolderPopup() {
        String title = getString(R.string.enter_folder_name);
        View anchor = getRvListedFiles();
        // Anchored on the file list with an empty initial text. Each entered name goes to the
        // presenter's createFolder.
        new TextEntryPopup.Builder(anchor).setTitle(title).setInitialText("").setInputListener(new TextEntryPopup.InputListener() {
            @Override
            public final void onInput(String newName) {
                FileExplorerActivity.this.getFileExplorerPresenter().createFolder(newName);
            }
        }).build().show();
    }

    @Override
    public void showRenamePopups(List<FileItemViewModel> files) {
        Intrinsics.checkParameterIsNotNull(files, "files");
        // One popup per file, all shown at once, each prefilled with that file's title. Each
        // listener captures its own element, so the rename hits the matching file. An empty list
        // shows nothing.
        for (final FileItemViewModel element : files) {
            View anchor = getRvListedFiles();
            new TextEntryPopup.Builder(anchor).setInitialText(element.getTitle()).setTitle(getString(R.string.rename_to)).setInputListener(new TextEntryPopup.InputListener() {
                @Override
                public final void onInput(String newName) {
                    FileExplorerActivity.this.getFileExplorerPresenter().renameItem(element, newName);
                }
            }).build().show();
        }
    }

    @Override
    public void showDeleteConfirmation(final List<FileItemViewModel> files) {
        Intrinsics.checkParameterIsNotNull(files, "files");
        View anchor = getRvListedFiles();
        // The files are deleted only when the user confirms. Dismissing the popup otherwise leaves
        // them untouched.
        new SimpleDialogPopup.Builder(anchor).setTitle(getString(R.string.file_explorer_confirm_delete)).setMessage(getString(R.string.file_explorer_delete_warning)).setConfirmListener(new SimpleDialogPopup.ConfirmListener() {
            @Override
            public final void onConfirm() {
                FileExplorerActivity.this.getFileExplorerPresenter().deleteItems(files);
            }
        }).build().show();
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Short toast with the presenter's text.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setListModeIcon(int iconResource) {
        ImageView imageView = this.ivListMode;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivListMode");
        }
        imageView.setImageResource(iconResource);
    }

    @Override
    public void setListMode(boolean list) {
        // Switches the file list's own display between list and grid.
        getRvListedFiles().setListMode(list);
    }

    @Override
    public void setHeaderColumnVisibility(int visibility) {
        HeaderColumnView headerColumnView = this.headerColumnView;
        if (headerColumnView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerColumnView");
        }
        headerColumnView.setVisibility(visibility);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void setFilesCount(int selectedItems, int allItems) {
        TextView textView = this.tvFilesCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFilesCount");
        }
        // For 3 selected out of 10 items the label reads 3/10.
        textView.setText(String.valueOf(selectedItems) + "/" + String.valueOf(allItems));
    }

    /**
     * A true searchBox shows and focuses the search field and hides the other toolbar controls.
     * fileExplorer is ignored in that case.
     */
    @Override
    public void setSearchMode(boolean searchBox, boolean fileExplorer) {
        if (searchBox) {
            ClearableEditText clearableEditText = this.etSearch;
            if (clearableEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etSearch");
            }
            clearableEditText.setVisibility(View.VISIBLE);
            ImageView imageView = this.ivSearch;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
            }
            imageView.setVisibility(View.GONE);
            CheckBox checkBox = this.selectAllButton;
            if (checkBox == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectAllButton");
            }
            checkBox.setVisibility(View.GONE);
            CheckBox multiSelectButton = this.multiSelectButton;
            if (multiSelectButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("multiSelectButton");
            }
            multiSelectButton.setVisibility(View.GONE);
            getIvActions().setVisibility(View.GONE);
            ImageView newFolderButton = this.newFolderButton;
            if (newFolderButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
            }
            newFolderButton.setVisibility(View.GONE);
            ImageView ivListMode = this.ivListMode;
            if (ivListMode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivListMode");
            }
            ivListMode.setVisibility(View.GONE);
            Space space = this.emptySpace;
            if (space == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptySpace");
            }
            space.setVisibility(View.GONE);
            clearableEditText.requestFocus();
            return;
        }
        // Leaving search mode restores the toolbar, with select-all and the actions button shown
        // only when fileExplorer is true.
        ClearableEditText clearableEditText = this.etSearch;
        if (clearableEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        clearableEditText.setVisibility(View.GONE);
        ImageView imageView = this.ivSearch;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
        }
        imageView.setVisibility(View.VISIBLE);
        CheckBox checkBox = this.multiSelectButton;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiSelectButton");
        }
        checkBox.setVisibility(View.VISIBLE);
        CheckBox selectAllButton = this.selectAllButton;
        if (selectAllButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllButton");
        }
        selectAllButton.setVisibility(fileExplorer ? View.VISIBLE : View.GONE);
        getIvActions().setVisibility(fileExplorer ? View.VISIBLE : View.GONE);
        ImageView newFolderButton = this.newFolderButton;
        if (newFolderButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
        }
        newFolderButton.setVisibility(View.VISIBLE);
        ImageView ivListMode = this.ivListMode;
        if (ivListMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivListMode");
        }
        ivListMode.setVisibility(View.VISIBLE);
        Space space = this.emptySpace;
        if (space == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptySpace");
        }
        space.setVisibility(View.VISIBLE);
        // Clearing the text posts SearchClearedEvent through the text watcher and emits an empty
        // text-change event to the filter.
        clearableEditText.setText("");
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // Only Ctrl chords are handled. Every path still returns super's result.
        if (event != null && event.isCtrlPressed()) {
            // Ctrl chords map as follows: C copies, N adds a folder, T calls refreshAfterEvent,
            // DEL deletes, left and right arrows switch tabs, V pastes, W removes the current
            // location and X cuts. Other keys do nothing here.
            if (keyCode != KeyEvent.KEYCODE_C) {
                if (keyCode != KeyEvent.KEYCODE_N) {
                    if (keyCode != KeyEvent.KEYCODE_T) {
                        if (keyCode != KeyEvent.KEYCODE_DEL) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_LEFT:
                                    getFileExplorerPresenter().previousTab();
                                    break;
                                case KeyEvent.KEYCODE_DPAD_RIGHT:
                                    getFileExplorerPresenter().nextTab();
                                    break;
                                default:
                                    switch (keyCode) {
                                        case KeyEvent.KEYCODE_V:
                                            getFileExplorerPresenter().performAction(ClipboardOperation.PASTE);
                                            break;
                                        case KeyEvent.KEYCODE_W:
                                            getFileExplorerPresenter().removeCurrentLocation();
                                            break;
                                        case KeyEvent.KEYCODE_X:
                                            getFileExplorerPresenter().performAction(ClipboardOperation.CUT);
                                            break;
                                    }
                            }
                        } else {
                            getFileExplorerPresenter().performAction(ClipboardOperation.DELETE);
                        }
                    } else {
                        getFileExplorerPresenter().refreshAfterEvent();
                    }
                } else {
                    getFileExplorerPresenter().performAction(ClipboardOperation.ADD_FOLDER);
                }
            } else {
                getFileExplorerPresenter().performAction(ClipboardOperation.COPY);
            }
        }
        return super.onKeyShortcut(keyCode, event);
    }

    @Override
    public void showUpdate(DiffUtil.DiffResult diffResult) {
        // Applies a diff to the favorites list.
        Intrinsics.checkParameterIsNotNull(diffResult, "diffResult");
        SideDirectoryAdapter sideDirectoryAdapter = this.sideDirectoryAdapter;
        if (sideDirectoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideDirectoryAdapter");
        }
        sideDirectoryAdapter.accept(diffResult);
    }

    @Override
    public void hideUpdate(DiffUtil.DiffResult diffResult) {
        // Applies a diff to the tab strip.
        Intrinsics.checkParameterIsNotNull(diffResult, "diffResult");
        FileTabAdapter fileTabAdapter = this.fileTabAdapter;
        if (fileTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileTabAdapter");
        }
        fileTabAdapter.applyDiffResult(diffResult);
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate. The session ends, the presenters stop, the progress
        // coordinator unregisters, and then this class's subscriptions are disposed before the
        // platform teardown.
        SessionTracker sessionTracker = this.trackingManager;
        if (sessionTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
        }
        sessionTracker.endSession();
        getFileExplorerPresenter().onStop();
        AddressPresenter addressPresenter = this.addressBarController;
        if (addressPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarController");
        }
        addressPresenter.dispose();
        ProgressCoordinator progressCoordinator = this.progressCoordinator;
        if (progressCoordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressCoordinator");
        }
        progressCoordinator.unregister();
        this.disposables.dispose();
        super.onDestroy();
    }

    /**
     * The position is captured by the item handler, so every entry chosen from this menu acts on
     * that position. The context menu passes -1.
     */
    @Override
    public void showMenu(List<? extends MenuEntry> menuItems, final int position, Point clickedOn) {
        Intrinsics.checkParameterIsNotNull(menuItems, "menus");
        Intrinsics.checkParameterIsNotNull(clickedOn, "point");
        // Closing the menu, by choice or not, tells the presenter through onMenuDismissed.
        final class MenuDismissHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                dismissMenu();
                return Unit.INSTANCE;
            }

            public final void dismissMenu() {
                FileExplorerActivity.this.getFileExplorerPresenter().onMenuDismissed();
            }

            MenuDismissHandler() {
                super(0);
            }
        }
        final class MenuItemSelectHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object item, Object type) {
                selectItem((String) item, (MenuItemType) type);
                return Unit.INSTANCE;
            }

            public final void selectItem(String item, MenuItemType type) {
                Intrinsics.checkParameterIsNotNull(item, "id");
                Intrinsics.checkParameterIsNotNull(type, "<anonymous parameter 1>");
                FileExplorerActivity.dispatchMenuActionAt(FileExplorerActivity.this, item, position);
            }

            MenuItemSelectHandler() {
                super(2);
            }
        }
        PopupMenu.Builder menuItemClickListener = new PopupMenu.Builder(this, menuItems).setMenuItemClickListener(new MenuItemSelectHandler());
        PopupMenu.Builder builder = menuItemClickListener.setDismissListener(new MenuDismissHandler());
        // Anchored on the file list.
        builder.show(getRvListedFiles(), Gravity.TOP | Gravity.START, clickedOn);
    }

    /**
     * Compares the id with each MenuActionIds value in turn, and the first match wins. Unknown ids
     * do nothing. For example, the copy id with position 3 calls performActionOn(COPY, 3).
     */
    private final void dispatchMenuAction(String item, int position) {
        if (Intrinsics.areEqual(item, MenuActionIds.Companion.getSetWallpaper())) {
            getFileExplorerPresenter().setWallpaperFromItem(position);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getAddToDesktop())) {
            getFileExplorerPresenter().addToDesktop(position);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getCut())) {
            getFileExplorerPresenter().performActionOn(ClipboardOperation.CUT, position);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getCopy())) {
            getFileExplorerPresenter().performActionOn(ClipboardOperation.COPY, position);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getPaste())) {
            getFileExplorerPresenter().pasteIntoItem(position);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getNewFolder())) {
            getFileExplorerPresenter().performAction(ClipboardOperation.ADD_FOLDER);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getDelete())) {
            getFileExplorerPresenter().performActionOn(ClipboardOperation.DELETE, position);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getRename())) {
            getFileExplorerPresenter().performActionOn(ClipboardOperation.RENAME, position);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getAddToFavorite())) {
            getFileExplorerPresenter().addToFavorites(position);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getAddSelectedToFavorite())) {
            getFileExplorerPresenter().addSelectionToFavorites();
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getOpenWith())) {
            getFileExplorerPresenter().openItemWithFallback(position, true);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getStandaloneDelete())) {
            getFileExplorerPresenter().removeFavorite(position);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // super runs first, then configurationMonitor gets the same configuration.
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        // super runs first; then the change is forwarded to configurationMonitor.
        super.onConfigurationChanged(newConfig);
        ConfigurationMonitor configurationMonitor = this.configurationMonitor;
        if (configurationMonitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configurationMonitor");
        }
        configurationMonitor.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.tvFilesCount)
    public final void onFilesCountClicked() {
        getFileExplorerPresenter().onFavoritesHovered();
    }

    @OnClick(R.id.ivActions)
    public final void onMultiActionsClick() {
        // The button stays selected while its popup is open, and the dismiss handler clears it.
        getIvActions().setSelected(true);
        int[] locationOnScreen = {0, 0};
        // Window coordinates of the actions button, used as the popup's origin.
        getIvActions().getLocationInWindow(locationOnScreen);
        MenuProvider menuProvider = this.menuProvider;
        if (menuProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuProvider");
        }
        List<MenuItem> cutCopyDeleteItems = menuProvider.getCutCopyDeleteItems();
        final class ActionsMenuDismissHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                resetActionsButton();
                return Unit.INSTANCE;
            }

            public final void resetActionsButton() {
                FileExplorerActivity.this.getIvActions().setSelected(false);
            }

            ActionsMenuDismissHandler() {
                super(0);
            }
        }
        final class ActionsMenuSelectHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object item, Object type) {
                selectItem((String) item, (MenuItemType) type);
                return Unit.INSTANCE;
            }

            public final void selectItem(String item, MenuItemType type) {
                Intrinsics.checkParameterIsNotNull(item, "id");
                Intrinsics.checkParameterIsNotNull(type, "<anonymous parameter 1>");
                // Entries from this popup act on the current selection, not on a position.
                FileExplorerActivity.dispatchClipboardFromMenu(FileExplorerActivity.this, item);
            }

            ActionsMenuSelectHandler() {
                super(2);
            }
        }
        PopupMenu.Builder menuItemClickListener = new PopupMenu.Builder(this, cutCopyDeleteItems).setMenuItemClickListener(new ActionsMenuSelectHandler());
        PopupMenu.Builder builder = menuItemClickListener.setDismissListener(new ActionsMenuDismissHandler());
        View anchor = getIvActions();
        int clickX = locationOnScreen[0];
        int clickY = locationOnScreen[1];
        ImageView ivSearch = this.ivSearch;
        if (ivSearch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
        }
        // The popup is shifted down by the search icon's height. For example, a button at (800,
        // 20) with a 48-pixel icon places it at (800, 68).
        builder.show(anchor, Gravity.TOP | Gravity.START, new Point(clickX, clickY + ivSearch.getHeight()));
    }

    /**
     * Handles only the cut, copy and delete ids. Any other id does nothing.
     */
    private final void dispatchClipboardAction(String item) {
        if (Intrinsics.areEqual(item, MenuActionIds.Companion.getCut())) {
            getFileExplorerPresenter().performAction(ClipboardOperation.CUT);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getCopy())) {
            getFileExplorerPresenter().performAction(ClipboardOperation.COPY);
        } else if (Intrinsics.areEqual(item, MenuActionIds.Companion.getDelete())) {
            getFileExplorerPresenter().performAction(ClipboardOperation.DELETE);
        }
    }

    @Override
    public void resetFileList() {
        // Hides the spinner first. Then scrolling stops, pooled views are cleared and attached
        // views are removed, so nothing stale is reused when the adapter is swapped with its
        // existing views recycled.
        onToggled(false);
        getRvListedFiles().stopScroll();
        getRvListedFiles().getRecycledViewPool().clear();
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
        }
        gridLayoutManager.removeAllViews();
        FileItemAdapter fileItemAdapter = this.fileItemAdapter;
        if (fileItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemAdapter");
        }
        getRvListedFiles().swapAdapter(fileItemAdapter, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Only request 1001 whose first result is PERMISSION_GRANTED reaches onPermissionGranted. An
        // empty result array, as from a cancelled request, is ignored.
        if (requestCode == 1001 && (!(grantResults.length == 0)) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getFileExplorerPresenter().onPermissionGranted();
        }
        // Request 1002 (write access for a file operation) continues the operation that asked.
        if (requestCode == 1002 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getFileExplorerPresenter().onWritePermissionGranted();
        }
    }

    @Override
    public void onToggled(boolean toggle) {
        // true shows the spinner and hides the file list. false does the reverse.
        if (toggle) {
            ProgressBar progressBar = this.pbLoading;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
            }
            progressBar.setVisibility(View.VISIBLE);
            ViewGroup viewGroup = this.fileItemsContainer;
            if (viewGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileItemsContainer");
            }
            viewGroup.setVisibility(View.GONE);
            return;
        }
        ProgressBar progressBar = this.pbLoading;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
        }
        progressBar.setVisibility(View.GONE);
        ViewGroup viewGroup = this.fileItemsContainer;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemsContainer");
        }
        viewGroup.setVisibility(View.VISIBLE);
    }

    private final ProgressDialog getIndetermineProgressDialog() {
        // The first call builds the dialog, and later calls return the same one.
        return (ProgressDialog) this.indetermineDialogLazy.getValue();
    }

    private final class IndeterminateDialogFactory extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return createProgressDialog();
        }

        public final ProgressDialog createProgressDialog() {
            ProgressDialog progressDialog = new ProgressDialog(FileExplorerActivity.this);
            // Not cancelable, so only hideIndeterminateProgress closes it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(FileExplorerActivity.this.getString(R.string.loading));
            return progressDialog;
        }

        IndeterminateDialogFactory() {
            super(0);
        }
    }
}
