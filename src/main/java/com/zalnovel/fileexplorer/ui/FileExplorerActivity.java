package com.zalnovel.fileexplorer.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import kotlin.reflect.KProperty;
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
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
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
 * Screen host for the file browser and the view side of FileBrowserPresenter. Every injected or
 * bound field is null-checked on each read and throws an uninitialized-property exception if read
 * before onCreate has run inject and ButterKnife.bind. Most UI input is forwarded straight to the
 * presenter.
 */
public final class FileExplorerActivity extends BaseActivity implements ValueProvider, ToggleListener, FileBrowserView {

    /**
     * Assigned by component.inject in onCreate. Any read through getFileExplorerPresenter before
     * that throws.
     */
    public FileBrowserPresenter fileExplorerPresenter;

    public   MenuProvider         menuProvider;
    @BindView(R.id.rvFavoriteDirectories)
    public   RecyclerView         rvFavoriteDirectories;
    public   FileItemAdapter      fileItemAdapter;
    public   AddressPresenter     addressBarController;
    public   SideDirectoryAdapter sideDirectoryAdapter;
    public   BroadcastSender      desktopMediator;
    public   ClipboardState       copyClipboard;
    public   ProgressCoordinator  fileSystemClient;
    public   SessionTracker       trackingManager;
    public   FileTabAdapter       fileTabAdapter;

    public ConfigurationMonitor externalDeviceHub;

    public ContextMenuBuilder menuPropertyResolver;

    public EventRelay fileExplorerBus;

    public UniqueKey instanceId;

    /**
     * Built in onCreate. get() and getComponent() throw if called before it exists.
     */
    private FileExplorerInjector component;
    private AddressBarAdapter    addressBarAdapter;

    /**
     * Non-null only between a total-start event and the next stopped event from fileSystemClient.
     */
    private ActionProgressDialog         actionProgressDialog;
    /**
     * Pixel width read in onCreate after the setup calls. It is only used when a context menu
     * opens, to shift the menu's X by the favorites column.
     */
    private int                          favoriteAreaWidth;
    /**
     * Created once in setupFileList with span count 1. resetFileList works on this same instance.
     */
    private GridLayoutManager            gridLayoutManager;
    @BindView(R.id.btAddTab)
    public ImageView         btAddTab;
    @BindView(R.id.btBack)
    public ImageView         btBack;
    @BindView(R.id.explore_button_forward)
    public ImageView         btForward;
    @BindView(R.id.emptySpace)
    public Space             emptySpace;
    @BindView(R.id.etSearch)
    public ClearableEditText etSearch;
    @BindView(R.id.llFileItems)
    public ViewGroup         fileItemsContainer;
    @BindView(R.id.llDirectoryStickyHeader)
    public HeaderColumnView  headerColumnView;
    @BindView(R.id.clHeaderContainer)
    public ViewGroup         headerTabView;
    @BindView(R.id.ivActions)
    public ImageView         ivActions;
    @BindView(R.id.ivListMode)
    public ImageView         ivListMode;
    @BindView(R.id.ivSearch)
    public ImageView         ivSearch;
    @BindView(R.id.clToolbar)
    public ViewGroup         llToolbar;

    @BindView(R.id.explore_button_multi_select)
    public CheckBox multiSelectButton;
    @BindView(R.id.explore_button_new_folder)
    public ImageView newFolderButton;
    @BindView(R.id.pbLoading)
    public ProgressBar pbLoading;
    @BindView(R.id.rvAddressBar)
    public RecyclerView rvAddressBar;
    @BindView(R.id.rvListedFiles)
    public PolyMorphRecyclerView rvListedFiles;
    @BindView(R.id.explore_button_select_all)
    public CheckBox selectAllButton;
    @BindView(R.id.rvTabs)
    public RecyclerView tabList;
    @BindView(R.id.tvFilesCount)
    public TextView tvFilesCount;
    @BindView(R.id.explore_button_up)
    public ImageView upButton;
    /**
     * Built on first show or hide, then reused for every later call. Not cancelable; see
     * IndeterminateDialogFactory.
     */
    private final Lazy indetermineDialogLazy = LazyKt.lazy(new IndeterminateDialogFactory());

    /**
     * Holds the progress subscriptions from subscribeToFileSystem and the address item
     * subscription from bindAddressBar.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Property metadata for the lazily created dialog. getIndetermineProgressDialog reads index 0,
     * but the value itself always comes from indetermineDialogLazy.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FileExplorerActivity.class), "indetermineProgressDialog", "getIndetermineProgressDialog()Landroid/app/ProgressDialog;"))};

    /**
     * Static accessors that let the anonymous consumers and local handler classes reach private
     * members of this activity.
     */
    public static final ActionProgressDialog getActionProgressDialog(FileExplorerActivity subject) {
        return subject.actionProgressDialog;
    }

    public static final void showContextMenuFor(FileExplorerActivity subject, MotionEvent location) {
        subject.showContextMenuAt(location);
    }

    public static final void setActionProgressDialog(FileExplorerActivity subject, ActionProgressDialog actionProgressDialog2) {
        subject.actionProgressDialog = actionProgressDialog2;
    }

    public static final void dispatchClipboardFromMenu(FileExplorerActivity subject, String item) {
        subject.dispatchClipboardAction(item);
    }

    public static final void dispatchMenuActionAt(FileExplorerActivity subject, String item, int position) {
        subject.dispatchMenuAction(item, position);
    }

    /**
     * Throws until setupTabs has created the adapter.
     */
    public static final AddressBarAdapter getAddressBarAdapter(FileExplorerActivity subject) {
        AddressBarAdapter addressBarAdapter2 = subject.addressBarAdapter;
        if (addressBarAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarAdapter");
        }
        return addressBarAdapter2;
    }

    /**
     * Hands out this activity's injector. Throws if called before onCreate has built it.
     */
    @Override
    public Object get() {
        return getComponent();
    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the bound views in it.
        setContentView((int) R.layout.host_ui_main);
        Activity activity = this;
        // Builds this activity's subcomponent from the application component. The null check right
        // after it guards inject.
        this.component = FEApplication.Companion.from(this).getAppComponent().provideSubcomponent(new ExplorerModule(activity, this, this), new RepositoryModule(activity));
        FileExplorerInjector fileExplorerInjector = this.component;
        if (fileExplorerInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
        }
        fileExplorerInjector.inject(this);
        ProgressCoordinator progressCoordinator = this.fileSystemClient;
        if (progressCoordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileSystemClient");
        }
        // Must come before subscribeToFileSystem observes it. onDestroy unregisters it.
        progressCoordinator.register();
        // Runs after inject and before any setup method reads a @BindView field.
        ButterKnife.bind(activity);
        setupBindings();
        setupViews();
        setupSelection();
        subscribeToFileSystem();
        SessionTracker sessionTracker = this.trackingManager;
        if (sessionTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
        }
        sessionTracker.trackClose();
        // requestDragAndDropPermissions exists only from API 24, so setupDragAndDrop, marked
        // @TargetApi(24), is only called on 24 or later.
        if (Build.VERSION.SDK_INT >= 24) {
            setupDragAndDrop();
        }
        // Safe to set after the setup calls, because only showContextMenuAt reads it, and that
        // runs later on a touch.
        this.favoriteAreaWidth = getResources().getDimensionPixelSize(R.dimen.file_explorer_favorite_area_width);
        AddressPresenter addressPresenter = this.addressBarController;
        if (addressPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarController");
        }
        // Started after setupTabs has created addressBarAdapter. The observeItems consumer reads
        // that adapter through a getter that throws while it is still null.
        addressPresenter.subscribe();
    }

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
     * ErrorLogger.
     */
    private final void subscribeToFileSystem() {
        CompositeDisposable compositeDisposable = this.disposables;
        Observable<TotalProgress> observeTotalStart = fileSystemClient.observeTotalStart();
        Consumer<TotalProgress> toConsumer = new Consumer<TotalProgress>() {
            @Override
            public void accept(TotalProgress totalProgress) {
                FileExplorerActivity fileExplorerActivity = FileExplorerActivity.this;
                ActionProgressDialog.ActionProgressDialogFactory actionProgressDialogFactory = ActionProgressDialog.factory;
                Intrinsics.checkExpressionValueIsNotNull(totalProgress, "it");
                // Each start event replaces the stored dialog with a newly created one.
                fileExplorerActivity.actionProgressDialog = actionProgressDialogFactory.newInstance(totalProgress);
                ActionProgressDialog actionProgressDialog = FileExplorerActivity.getActionProgressDialog(FileExplorerActivity.this);
                if (actionProgressDialog != null) {
                    actionProgressDialog.show(FileExplorerActivity.this.getSupportFragmentManager(), ActionProgressDialog.class.getName());
                }
            }
        };
        Function1 obj = TotalStartErrorLogger.INSTANCE;
        // Wraps the logger function as the error Consumer that subscribe expects.
        Object toErrorFunction = obj != null ? new ActionConsumer(obj) : obj;
        compositeDisposable.add(observeTotalStart.subscribe(toConsumer, (Consumer) toErrorFunction));
        CompositeDisposable compositeDisposable2 = this.disposables;
        Observable<FileInteractorEvent> observeStopped = fileSystemClient.observeStopped();
        Consumer<FileInteractorEvent> toConsumer2 = new Consumer<FileInteractorEvent>() {
            @Override
            public void accept(FileInteractorEvent progressStopped) {
                ActionProgressDialog actionProgressDialog = FileExplorerActivity.getActionProgressDialog(FileExplorerActivity.this);
                if (actionProgressDialog != null) {
                    actionProgressDialog.dismiss();
                }
                // Cleared even when no dialog was stored, so a second stopped event does nothing.
                FileExplorerActivity.setActionProgressDialog(FileExplorerActivity.this, null);
            }
        };
        Function1 obj3 = ProgressStoppedErrorLogger.INSTANCE;
        Object toErrorFunction2 = obj3 != null ? new ActionConsumer(obj3) : obj3;
        compositeDisposable2.add(observeStopped.subscribe(toConsumer2, (Consumer) toErrorFunction2));
    }

    /**
     * The header column clicks sort by the clicked column index. Address item lists from
     * addressBarController are pushed into the address bar adapter.
     */
    private final void bindAddressBar() {
        HeaderColumnView headerColumnView2 = this.headerColumnView;
        if (headerColumnView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerColumnView");
        }
        class ItemClickHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object view, Object index) {
                // The index arrives boxed, so it is unboxed through Number.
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
        headerColumnView2.setOnItemClick(new ItemClickHandler());
        CompositeDisposable compositeDisposable = this.disposables;
        AddressPresenter addressPresenter = this.addressBarController;
        if (addressPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarController");
        }
        Observable<Pair<DiffUtil.DiffResult, List<AddressItemViewModel>>> observeItems = addressPresenter.observeItems();
        Consumer<Pair<DiffUtil.DiffResult, List<AddressItemViewModel>>> toConsumer = new Consumer<Pair<DiffUtil.DiffResult, List<AddressItemViewModel>>>() {
            @Override
            public void accept(Pair<DiffUtil.DiffResult, List<AddressItemViewModel>> pair) {
                // The adapter receives the diff before the list is positioned. An empty segment
                // list is clamped to index 0 instead of -1; four segments give index 3.
                FileExplorerActivity.getAddressBarAdapter(FileExplorerActivity.this).observeDataSource(pair);
                // keep the deepest path segment in view
                FileExplorerActivity.this.getRvAddressBar().scrollToPosition(Math.max(0, ((List) pair.getSecond()).size() - 1));
            }
        };
        Function1 obj = AddressItemsErrorLogger.INSTANCE;
        Object toErrorFunction = obj != null ? new ActionConsumer(obj) : obj;
        compositeDisposable.add(observeItems.subscribe(toConsumer, (Consumer) toErrorFunction));
    }

    private final void setupBindings() {
        bindAddressBar();
        setupTabs();
    }

    private final void setupViews() {
        setupFavorites();
        setupFileList();
        setupToolbarListeners();
        setupSearch();
    }

    /**
     * Wires the tab strip and creates the address bar adapter. Add-tab clicks become AddTabEvent.
     * A hover entering the add-tab button or the tab header is reported to the presenter. Clicking
     * a tab selects it by adapter position.
     */
    private final void setupTabs() {
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        ImageView imageView = this.btAddTab;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btAddTab");
        }
        fileBrowserPresenter.bindAddTabClicks(RxView.clicks(imageView).map(AddTabClickMapper.INSTANCE));
        ImageView imageView2 = this.btAddTab;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btAddTab");
        }
        imageView2.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                // Action 9 is MotionEvent.ACTION_HOVER_ENTER. Move and exit events return false
                // and are not consumed.
                if (motionEvent.getAction() != 9) {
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
        viewGroup.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                if (motionEvent.getAction() != 9) {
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
        // Orientation 0 is horizontal, with no reversed layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        RecyclerView recyclerView2 = this.tabList;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabList");
        }
        // Tab changes may resize this list, so fixed size stays off.
        recyclerView2.setHasFixedSize(false);
        RecyclerView recyclerView3 = this.tabList;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabList");
        }
        FileTabAdapter fileTabAdapter2 = this.fileTabAdapter;
        if (fileTabAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileTabAdapter");
        }
        recyclerView3.setAdapter(fileTabAdapter2);
        RecyclerView recyclerView4 = this.tabList;
        if (recyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabList");
        }
        // With no item animator, tab diffs apply without change animations.
        recyclerView4.setItemAnimator(null);
        RecyclerView recyclerView5 = this.tabList;
        if (recyclerView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabList");
        }
        ItemClickSupport.attachTo(recyclerView5).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public final void onItemClicked(RecyclerView recyclerView, int i, View view) {
                // i is the adapter position of the clicked tab.
                FileExplorerActivity.this.getFileExplorerPresenter().selectTab(i);
            }
        });
        // Created here rather than in bindAddressBar. getAddressBarAdapter throws until this line
        // has run.
        this.addressBarAdapter = new AddressBarAdapter();
        AddressBarAdapter addressBarAdapter2 = this.addressBarAdapter;
        if (addressBarAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarAdapter");
        }
        final class AddressBarItemClickHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object view, Object addressItemViewModel) {
                handleAddressClick((View) view, (AddressItemViewModel) addressItemViewModel);
                return Unit.INSTANCE;
            }

            public final void handleAddressClick(View view, AddressItemViewModel addressItemViewModel) {
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(addressItemViewModel, "itemViewModel");
                // Clicking a path segment opens the path stored in that segment's view model.
                FileExplorerActivity.this.getFileExplorerPresenter().navigateTo(addressItemViewModel.getPath());
            }

            AddressBarItemClickHandler() {
                super(2);
            }
        }
        addressBarAdapter2.setItemClickListener(new AddressBarItemClickHandler());
        RecyclerView recyclerView6 = this.rvAddressBar;
        if (recyclerView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvAddressBar");
        }
        AddressBarAdapter addressBarAdapter3 = this.addressBarAdapter;
        if (addressBarAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarAdapter");
        }
        recyclerView6.setAdapter(addressBarAdapter3);
        RecyclerView recyclerView7 = this.rvAddressBar;
        if (recyclerView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvAddressBar");
        }
        recyclerView7.setLayoutManager(new LinearLayoutManager(this, 0, false));
    }

    /**
     * Vertical favorites list with a fixed size and no item animator. Its click stream is bound to
     * the presenter. A hover entering the list is reported. An item click asks the presenter to
     * check read permission and open that position.
     */
    private final void setupFavorites() {
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        fileBrowserPresenter.bindFavoriteClicks(PositionClickObservables.INSTANCE.toObservable(this.sideDirectoryAdapter));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.rvFavoriteDirectories;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFavoriteDirectories");
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = this.rvFavoriteDirectories;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFavoriteDirectories");
        }
        recyclerView2.setHasFixedSize(true);
        RecyclerView recyclerView3 = this.rvFavoriteDirectories;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFavoriteDirectories");
        }
        SideDirectoryAdapter sideDirectoryAdapter2 = this.sideDirectoryAdapter;
        if (sideDirectoryAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideDirectoryAdapter");
        }
        recyclerView3.setAdapter(sideDirectoryAdapter2);
        RecyclerView recyclerView4 = this.rvFavoriteDirectories;
        if (recyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFavoriteDirectories");
        }
        recyclerView4.setItemAnimator(null);
        RecyclerView recyclerView5 = this.rvFavoriteDirectories;
        if (recyclerView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFavoriteDirectories");
        }
        recyclerView5.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                if (motionEvent.getAction() != 9) {
                    return false;
                }
                FileExplorerActivity.this.getFileExplorerPresenter().selectAllItems();
                return true;
            }
        });
        RecyclerView recyclerView6 = this.rvFavoriteDirectories;
        if (recyclerView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFavoriteDirectories");
        }
        ItemClickSupport.attachTo(recyclerView6).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public final void onItemClicked(RecyclerView recyclerView, int i, View view) {
                // i is the adapter position of the clicked favorite.
                FileExplorerActivity.this.getFileExplorerPresenter().requestReadPermissionAndOpen(i);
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
        // Span count 1 to start with.
        this.gridLayoutManager = new GridLayoutManager((Context) this, 1);
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        fileBrowserPresenter.bindFileItemClicks(PositionClickObservables.INSTANCE.toObservable(this.fileItemAdapter));
        FileItemAdapter fileItemAdapter2 = this.fileItemAdapter;
        if (fileItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemAdapter");
        }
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
        // Receives a menu item id and an adapter position. It goes through the same
        // dispatchMenuAction path as popup menu choices.
        fileItemAdapter2.setItemLongClickListener(new FileIdClickHandler());
        FileItemAdapter fileItemAdapter3 = this.fileItemAdapter;
        if (fileItemAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemAdapter");
        }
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
        fileItemAdapter3.setSelectionListener(new FilePositionClickHandler());
        // Long press opens the context menu at the touch point. A single tap returns true, so the
        // detector reports it as handled.
        GestureDetector gestureDetector = new GestureDetector((Context) this, new GestureDetector.SimpleOnGestureListener() {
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
        PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
        if (polyMorphRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        // The touch listener consumes an event only when the detector reports it handled.
        polyMorphRecyclerView.setOnTouchListener(new GestureTouchListener(gestureDetector));
        PolyMorphRecyclerView polyMorphRecyclerView2 = this.rvListedFiles;
        if (polyMorphRecyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        UniqueKey uniqueKey = this.instanceId;
        if (uniqueKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instanceId");
        }
        EventRelay eventRelay = this.fileExplorerBus;
        if (eventRelay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerBus");
        }
        // Reads instanceId and fileExplorerBus, so it must run after inject.
        polyMorphRecyclerView2.setOnDragListener(new DragListener(uniqueKey, eventRelay));
        PolyMorphRecyclerView polyMorphRecyclerView3 = this.rvListedFiles;
        if (polyMorphRecyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        polyMorphRecyclerView3.setRecycledViewPool(new GatedViewPool());
        PolyMorphRecyclerView polyMorphRecyclerView4 = this.rvListedFiles;
        if (polyMorphRecyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
        if (gridLayoutManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
        }
        // The same GridLayoutManager instance that resetFileList later works on.
        polyMorphRecyclerView4.setLayoutManager(gridLayoutManager2);
        PolyMorphRecyclerView polyMorphRecyclerView5 = this.rvListedFiles;
        if (polyMorphRecyclerView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        FileItemAdapter fileItemAdapter4 = this.fileItemAdapter;
        if (fileItemAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemAdapter");
        }
        polyMorphRecyclerView5.setAdapter(fileItemAdapter4);
        PolyMorphRecyclerView polyMorphRecyclerView6 = this.rvListedFiles;
        if (polyMorphRecyclerView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        // Diffs from updateFileItems apply without item animations.
        polyMorphRecyclerView6.setItemAnimator(null);
        PolyMorphRecyclerView polyMorphRecyclerView7 = this.rvListedFiles;
        if (polyMorphRecyclerView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        polyMorphRecyclerView7.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                if (motionEvent.getAction() != 9) {
                    return false;
                }
                // Only a hover entering the list (action 9, ACTION_HOVER_ENTER) is reported and
                // consumed.
                FileExplorerActivity.this.getFileExplorerPresenter().onFileListHovered();
                return true;
            }
        });
        PolyMorphRecyclerView polyMorphRecyclerView8 = this.rvListedFiles;
        if (polyMorphRecyclerView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        polyMorphRecyclerView8.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public final boolean onGenericMotion(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. Only a mouse event that the detector
                // reports as a secondary click opens the menu and is consumed. A new detector is
                // created for every event.
                if (MotionEventKt.getLastToolType(motionEvent) != 3 || !ClickDetector.FACTORY.create().isSecondaryClick(motionEvent)) {
                    return false;
                }
                FileExplorerActivity.showContextMenuFor(FileExplorerActivity.this, motionEvent);
                return true;
            }
        });
        PolyMorphRecyclerView polyMorphRecyclerView9 = this.rvListedFiles;
        if (polyMorphRecyclerView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        ItemClickSupport.attachTo(polyMorphRecyclerView9).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public final void onItemClicked(RecyclerView recyclerView, int i, View view) {
                // i is the adapter position of the clicked file.
                FileExplorerActivity.this.getFileExplorerPresenter().openItem(i);
            }
        });
    }

    /**
     * Builds the paste menu from the current clipboard contents and shows it at the touch point.
     * Position -1 is forwarded to whichever action is picked.
     */
    private final void showContextMenuAt(MotionEvent location) {
        int[] pos = new int[2];
        PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
        if (polyMorphRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        polyMorphRecyclerView.getLocationOnScreen(pos);
        ContextMenuBuilder contextMenuBuilder = this.menuPropertyResolver;
        if (contextMenuBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuPropertyResolver");
        }
        ClipboardState clipboardState = this.copyClipboard;
        if (clipboardState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copyClipboard");
        }
        List<FileMetadata> list = clipboardState.getClipboard();
        Intrinsics.checkExpressionValueIsNotNull(list, "copyClipboard.content");
        List<MenuEntry> pasteMenu = contextMenuBuilder.getPasteMenu(list);
        // translate the raw touch point into the activity's content coordinates
        int clickX = (((int) location.getRawX()) - pos[0]) + this.favoriteAreaWidth;
        // Example for X: rawX 500 with the list's left edge at 300 and favoriteAreaWidth 200 gives
        // 400. Y starts as rawY minus the list's top, e.g. 400 - 250 = 150.
        int clickY = ((int) location.getRawY()) - pos[1];
        ViewGroup viewGroup = this.llToolbar;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llToolbar");
        }
        // The toolbar, tab header and column header heights are added in turn. With heights of 48,
        // 40 and 32, a Y of 150 becomes 270.
        int clickY2 = clickY + viewGroup.getHeight();
        ViewGroup viewGroup2 = this.headerTabView;
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerTabView");
        }
        int clickY3 = clickY2 + viewGroup2.getHeight();
        HeaderColumnView headerColumnView2 = this.headerColumnView;
        if (headerColumnView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerColumnView");
        }
        showMenu(pasteMenu, -1, new Point(clickX, clickY3 + headerColumnView2.getHeight()));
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
                FileExplorerActivity.this.getFileExplorerPresenter().openParentDirectory();
            }
        });
        ImageView imageView2 = this.newFolderButton;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
        }
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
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

            public final void handleClear(View toSearch) {
                Intrinsics.checkParameterIsNotNull(toSearch, "it");
                // Called with the search box view that was cleared.
                FileExplorerActivity.this.getFileExplorerPresenter().refreshView();
            }

            SearchClearHandler() {
                super(1);
            }
        }
        clearableEditText.setDeleteClickListener(new SearchClearHandler());
        ClearableEditText clearableEditText2 = this.etSearch;
        if (clearableEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        clearableEditText2.setOnFocusChangeListener(KeyboardHideOnFocusLost.INSTANCE);
        ClearableEditText clearableEditText3 = this.etSearch;
        if (clearableEditText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        clearableEditText3.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                // Fires for any edit that leaves the box empty, including when setLoading
                // clears it.
                if (s.length() == 0) {
                    FileExplorerActivity.this.getFileExplorerBus().post(new SearchClearedEvent());
                }
            }
        });
        NewlineStrippingFilter newlineStrippingFilter = NewlineStrippingFilter.INSTANCE;
        ClearableEditText clearableEditText4 = this.etSearch;
        if (clearableEditText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        // setFilters replaces the view's whole filter array, so any filters set earlier on this
        // view no longer apply.
        clearableEditText4.setFilters(new InputFilter[]{newlineStrippingFilter});
    }

    private final void setupSearch() {
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        ClearableEditText clearableEditText = this.etSearch;
        if (clearableEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        // The presenter receives the full stream of text changes from the search box.
        fileBrowserPresenter.applyFilter(RxTextView.textChangeEvents(clearableEditText));
    }

    /**
     * Binds multi-select changes, select-all changes, and back and forward clicks to the
     * presenter. It also follows drag mode from the bus. Finally it opens any paths passed in the
     * launching intent.
     */
    private final void setupSelection() {
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        CheckBox checkBox = this.multiSelectButton;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiSelectButton");
        }
        fileBrowserPresenter.subscribe(RxCompoundButton.checkedChanges(checkBox).replay(1).autoConnect().subscribeOn(AndroidSchedulers.mainThread()));
        FileBrowserPresenter fileBrowserPresenter2 = this.fileExplorerPresenter;
        if (fileBrowserPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        CheckBox checkBox2 = this.selectAllButton;
        if (checkBox2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllButton");
        }
        fileBrowserPresenter2.observeSelectionMode(RxCompoundButton.checkedChanges(checkBox2));
        FileBrowserPresenter fileBrowserPresenter3 = this.fileExplorerPresenter;
        if (fileBrowserPresenter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        ImageView imageView = this.btBack;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btBack");
        }
        // Each back click becomes a new NavigateBackEvent; the click value is ignored.
        fileBrowserPresenter3.bindBackClicks(RxView.clicks(imageView).map(BackClickMapper.INSTANCE));
        FileBrowserPresenter fileBrowserPresenter4 = this.fileExplorerPresenter;
        if (fileBrowserPresenter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        ImageView imageView2 = this.btForward;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btForward");
        }
        fileBrowserPresenter4.bindForwardClicks(RxView.clicks(imageView2).map(ForwardClickMapper.INSTANCE));
        EventRelay eventRelay = this.fileExplorerBus;
        if (eventRelay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerBus");
        }
        Function1 obj = DragModeErrorLogger.INSTANCE;
        // DragModeMapper turns each DragDropEvent into its mode, which the file list then adopts.
        this.disposables.add(eventRelay.observe().ofType(DragDropEvent.class).map(DragModeMapper.INSTANCE).subscribe(new Consumer<DragMode>() {
            @Override
            public void accept(DragMode dragMode) {
                FileExplorerActivity.this.getRvListedFiles().setDragMode(dragMode);
            }
        }, (Consumer) (obj != null ? new ActionConsumer(obj) : obj)));
        List<String> paths = CollectionsKt.emptyList();
        // When the Transferable key is present, its parcelable is cast to OpenFileData, and a
        // parcelable of any other type throws ClassCastException. Without the key the list stays
        // empty. openSharedFiles is always called.
        if (getIntent().hasExtra(Transferable.Companion.getKey())) {
            Object parcelableExtra = getIntent().getParcelableExtra(Transferable.Companion.getKey());
            paths = ((OpenFileData) parcelableExtra).getPaths();
        }
        FileBrowserPresenter fileBrowserPresenter5 = this.fileExplorerPresenter;
        if (fileBrowserPresenter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        fileBrowserPresenter5.openSharedFiles(paths);
    }

    /**
     * Whatever show is, this always unchecks select-all and hides the search box. show only
     * decides select-all's own visibility: 0 is View.VISIBLE and 8 is View.GONE.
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
        clearableEditText.setVisibility(8);
        CheckBox checkBox2 = this.selectAllButton;
        if (checkBox2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllButton");
        }
        checkBox2.setVisibility(show ? 0 : 8);
    }

    @Override
    public void setActionsVisibility(int actionVisibility) {
        ImageView imageView = this.ivActions;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivActions");
        }
        imageView.setVisibility(actionVisibility);
    }

    @Override
    public void onLoadComplete() {
        CheckBox checkBox = this.multiSelectButton;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiSelectButton");
        }
        checkBox.setChecked(false);
    }

    @Override
    public void showItems(List<ColumnHeaderViewModel> columns) {
        Intrinsics.checkParameterIsNotNull(columns, "columns");
        HeaderColumnView headerColumnView2 = this.headerColumnView;
        if (headerColumnView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerColumnView");
        }
        headerColumnView2.setCriteria(columns);
    }

    @Override
    public void showIndeterminateProgress() {
        // The first call creates the dialog through the lazy factory.
        getIndetermineProgressDialog().show();
    }

    @Override
    public void hideIndeterminateProgress() {
        getIndetermineProgressDialog().dismiss();
    }

    /**
     * Each RequestDragDrop event on the bus requests drop permissions for the drag event it
     * carries. API 24 or later only; onCreate checks this before calling.
     */
    @TargetApi(24)
    private final void setupDragAndDrop() {
        EventRelay eventRelay = this.fileExplorerBus;
        if (eventRelay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerBus");
        }
        Function1 obj = DragPermissionErrorLogger.INSTANCE;
        this.disposables.add(eventRelay.observe().ofType(RequestDragDrop.class).subscribe(new Consumer<RequestDragDrop>() {
            @Override
            public void accept(RequestDragDrop requestDragDrop) {
                FileExplorerActivity.this.requestDragAndDropPermissions(requestDragDrop.getDragEvent());
            }
        }, (Consumer) (obj != null ? new ActionConsumer(obj) : obj)));
    }

    /**
     * Saves the layout manager state before the diff and restores it after, so the scroll position
     * survives the update.
     */
    @Override
    public void updateFileItems(DiffUtil.DiffResult diffResult) {
        Intrinsics.checkParameterIsNotNull(diffResult, "diffResult");
        PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
        if (polyMorphRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        Parcelable savedState = polyMorphRecyclerView.getLayoutManager().onSaveInstanceState();
        FileItemAdapter fileItemAdapter2 = this.fileItemAdapter;
        if (fileItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemAdapter");
        }
        fileItemAdapter2.applyDiffResult(diffResult);
        PolyMorphRecyclerView polyMorphRecyclerView2 = this.rvListedFiles;
        if (polyMorphRecyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        polyMorphRecyclerView2.getLayoutManager().onRestoreInstanceState(savedState);
    }

    @OnTouch(R.id.rvListedFiles)
    public final boolean unselectFiles(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        // Only ACTION_DOWN (0) is handled and consumed. Other actions return false and pass on.
        if (motionEvent.getAction() != 0) {
            return false;
        }
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        fileBrowserPresenter.clearSelection();
        return true;
    }

    @OnClick(R.id.ivSearch)
    public final void onSearchBoxClicked() {
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        // Clicking the search box calls the presenter's showLoading.
        fileBrowserPresenter.showLoading();
    }

    @OnClick(R.id.ivListMode)
    public final void changeListMode() {
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        fileBrowserPresenter.toggleViewMode();
    }

    @OnClick(R.id.ivNewWindow)
    public final void openNewWindow() {
        // In multi-window mode, a NewWindowAction mail carrying this package name goes out through
        // desktopMediator. Otherwise a short toast (duration 0, LENGTH_SHORT) shows an error.
        if (isInMultiWindowMode()) {
            String packageName = getPackageName();
            Intrinsics.checkExpressionValueIsNotNull(packageName, "packageName");
            Transferable transferable = new NewInstanceData(packageName);
            Mail mail = new Mail("com.zalnovel.desktop.NewWindowAction", transferable);
            BroadcastSender broadcastSender = this.desktopMediator;
            if (broadcastSender == null) {
                Intrinsics.throwUninitializedPropertyAccessException("desktopMediator");
            }
            broadcastSender.sendMessage(mail);
            return;
        }
        Toast.makeText(this, getString(R.string.new_window_error), 0).show();
    }

    @Override
    public void showNewFolderPopup() {
        String title = getString(R.string.enter_folder_name);
        PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
        if (polyMorphRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        View anchor = polyMorphRecyclerView;
        // Anchored on the file list with empty starting text. The entered name goes to
        // createFolder unchanged.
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
        // One popup per file, all opened at once, each renaming its own element. An empty list
        // opens nothing.
        for (final FileItemViewModel element : files) {
            PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
            if (polyMorphRecyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
            }
            View anchor = polyMorphRecyclerView;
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
        PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
        if (polyMorphRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        View anchor = polyMorphRecyclerView;
        // Delete runs only on confirm, and receives the same list object that was passed in here.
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
        Toast.makeText(this, message, 0).show();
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
        PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
        if (polyMorphRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        polyMorphRecyclerView.setListMode(list);
    }

    @Override
    public void setHeaderColumnVisibility(int visibility) {
        HeaderColumnView headerColumnView2 = this.headerColumnView;
        if (headerColumnView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerColumnView");
        }
        headerColumnView2.setVisibility(visibility);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void setFilesCount(int selectedItems, int allItems) {
        TextView textView = this.tvFilesCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFilesCount");
        }
        // Shows counts as selected/all; for example, 3 selected out of 12 reads "3/12".
        textView.setText(String.valueOf(selectedItems) + "/" + String.valueOf(allItems));
    }

    @Override
    public void setLoading(boolean searchBox, boolean fileExplorer) {
        // With searchBox true, only the search box is shown and focused, and the toolbar controls
        // are hidden. Otherwise the controls return, with select-all and actions visible only when
        // fileExplorer is true. The text is cleared, which posts SearchClearedEvent through the
        // watcher.
        if (searchBox) {
            ClearableEditText clearableEditText = this.etSearch;
            if (clearableEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etSearch");
            }
            clearableEditText.setVisibility(0);
            ImageView imageView = this.ivSearch;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
            }
            imageView.setVisibility(8);
            CheckBox checkBox = this.selectAllButton;
            if (checkBox == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectAllButton");
            }
            checkBox.setVisibility(8);
            CheckBox checkBox2 = this.multiSelectButton;
            if (checkBox2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("multiSelectButton");
            }
            checkBox2.setVisibility(8);
            ImageView imageView2 = this.ivActions;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivActions");
            }
            imageView2.setVisibility(8);
            ImageView imageView3 = this.newFolderButton;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
            }
            imageView3.setVisibility(8);
            ImageView imageView4 = this.ivListMode;
            if (imageView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivListMode");
            }
            imageView4.setVisibility(8);
            Space space = this.emptySpace;
            if (space == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptySpace");
            }
            space.setVisibility(8);
            ClearableEditText clearableEditText2 = this.etSearch;
            if (clearableEditText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etSearch");
            }
            clearableEditText2.requestFocus();
            return;
        }
        ClearableEditText clearableEditText3 = this.etSearch;
        if (clearableEditText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        clearableEditText3.setVisibility(8);
        ImageView imageView5 = this.ivSearch;
        if (imageView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
        }
        imageView5.setVisibility(0);
        CheckBox checkBox3 = this.multiSelectButton;
        if (checkBox3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiSelectButton");
        }
        checkBox3.setVisibility(0);
        CheckBox checkBox4 = this.selectAllButton;
        if (checkBox4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllButton");
        }
        checkBox4.setVisibility(fileExplorer ? 0 : 8);
        ImageView imageView6 = this.ivActions;
        if (imageView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivActions");
        }
        imageView6.setVisibility(fileExplorer ? 0 : 8);
        ImageView imageView7 = this.newFolderButton;
        if (imageView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
        }
        imageView7.setVisibility(0);
        ImageView imageView8 = this.ivListMode;
        if (imageView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivListMode");
        }
        imageView8.setVisibility(0);
        Space space2 = this.emptySpace;
        if (space2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptySpace");
        }
        space2.setVisibility(0);
        ClearableEditText clearableEditText4 = this.etSearch;
        if (clearableEditText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        clearableEditText4.setText((CharSequence) "");
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // Only Ctrl chords are handled. The KeyEvent codes map as follows: C (31) copies, N (42)
        // adds a folder, T (48) calls refreshAfterEvent, DEL (67) deletes, DPAD_LEFT (21) selects the
        // previous tab, DPAD_RIGHT (22) the next tab, V (50) pastes, W (51) closes the tab, X (52) cuts.
        // Every path still returns super's result.
        if (event != null && event.isCtrlPressed()) {
            if (keyCode != 31) {
                if (keyCode != 42) {
                    if (keyCode != 48) {
                        if (keyCode != 67) {
                            switch (keyCode) {
                                case 21:
                                    FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
                                    if (fileBrowserPresenter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
                                    }
                                    fileBrowserPresenter.previousTab();
                                    break;
                                case 22:
                                    FileBrowserPresenter fileBrowserPresenter2 = this.fileExplorerPresenter;
                                    if (fileBrowserPresenter2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
                                    }
                                    fileBrowserPresenter2.nextTab();
                                    break;
                                default:
                                    switch (keyCode) {
                                        case 50:
                                            FileBrowserPresenter fileBrowserPresenter3 = this.fileExplorerPresenter;
                                            if (fileBrowserPresenter3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
                                            }
                                            fileBrowserPresenter3.performAction(ClipboardOperation.PASTE);
                                            break;
                                        case 51:
                                            FileBrowserPresenter fileBrowserPresenter4 = this.fileExplorerPresenter;
                                            if (fileBrowserPresenter4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
                                            }
                                            fileBrowserPresenter4.removeCurrentLocation();
                                            break;
                                        case 52:
                                            FileBrowserPresenter fileBrowserPresenter5 = this.fileExplorerPresenter;
                                            if (fileBrowserPresenter5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
                                            }
                                            fileBrowserPresenter5.performAction(ClipboardOperation.CUT);
                                            break;
                                    }
                            }
                        } else {
                            FileBrowserPresenter fileBrowserPresenter6 = this.fileExplorerPresenter;
                            if (fileBrowserPresenter6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
                            }
                            fileBrowserPresenter6.performAction(ClipboardOperation.DELETE);
                        }
                    } else {
                        FileBrowserPresenter fileBrowserPresenter7 = this.fileExplorerPresenter;
                        if (fileBrowserPresenter7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
                        }
                        fileBrowserPresenter7.refreshAfterEvent();
                    }
                } else {
                    FileBrowserPresenter fileBrowserPresenter8 = this.fileExplorerPresenter;
                    if (fileBrowserPresenter8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
                    }
                    fileBrowserPresenter8.performAction(ClipboardOperation.ADD_FOLDER);
                }
            } else {
                FileBrowserPresenter fileBrowserPresenter9 = this.fileExplorerPresenter;
                if (fileBrowserPresenter9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
                }
                fileBrowserPresenter9.performAction(ClipboardOperation.COPY);
            }
        }
        return super.onKeyShortcut(keyCode, event);
    }

    @Override
    public void showUpdate(DiffUtil.DiffResult diffResult) {
        Intrinsics.checkParameterIsNotNull(diffResult, "diffResult");
        SideDirectoryAdapter sideDirectoryAdapter2 = this.sideDirectoryAdapter;
        if (sideDirectoryAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideDirectoryAdapter");
        }
        // The side directory adapter receives the diff computed by the presenter.
        sideDirectoryAdapter2.accept(diffResult);
    }

    @Override
    public void hideUpdate(DiffUtil.DiffResult diffResult) {
        Intrinsics.checkParameterIsNotNull(diffResult, "diffResult");
        FileTabAdapter fileTabAdapter2 = this.fileTabAdapter;
        if (fileTabAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileTabAdapter");
        }
        // The tab adapter applies the diff computed by the presenter.
        fileTabAdapter2.applyDiffResult(diffResult);
    }

    @Override
    protected void onDestroy() {
        // Ends the session and stops and disposes the presenters. It unregisters the coordinator
        // registered in onCreate before super.onDestroy runs.
        SessionTracker sessionTracker = this.trackingManager;
        if (sessionTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
        }
        sessionTracker.endSession();
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        fileBrowserPresenter.onStop();
        AddressPresenter addressPresenter = this.addressBarController;
        if (addressPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressBarController");
        }
        addressPresenter.dispose();
        ProgressCoordinator progressCoordinator = this.fileSystemClient;
        if (progressCoordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileSystemClient");
        }
        progressCoordinator.unregister();
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void showMenu(List<? extends MenuEntry> menuItems, final int position, Point clickedOn) {
        // The captured position is forwarded with every id picked, and the item type is ignored.
        // Dismissal reports onMenuDismissed.
        Intrinsics.checkParameterIsNotNull(menuItems, "menus");
        Intrinsics.checkParameterIsNotNull(clickedOn, "point");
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
        PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
        if (polyMorphRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        // 8388659 is Gravity.TOP | Gravity.START, anchored on the file list.
        builder.show(polyMorphRecyclerView, 8388659, clickedOn);
    }

    private final void dispatchMenuAction(String item, int position) {
        // Ids are compared by equality, and an id matching none of these does nothing. New folder
        // and calc sizes ignore position. The open-fallback choice always passes true.
        if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getSetWallpaper())) {
            FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
            if (fileBrowserPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter.setWallpaperFromItem(position);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getAddToDesktop())) {
            FileBrowserPresenter fileBrowserPresenter2 = this.fileExplorerPresenter;
            if (fileBrowserPresenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter2.addToDesktop(position);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getCut())) {
            FileBrowserPresenter fileBrowserPresenter3 = this.fileExplorerPresenter;
            if (fileBrowserPresenter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter3.performActionOn(ClipboardOperation.CUT, position);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getCopy())) {
            FileBrowserPresenter fileBrowserPresenter4 = this.fileExplorerPresenter;
            if (fileBrowserPresenter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter4.performActionOn(ClipboardOperation.COPY, position);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getPaste())) {
            FileBrowserPresenter fileBrowserPresenter5 = this.fileExplorerPresenter;
            if (fileBrowserPresenter5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter5.pasteIntoItem(position);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getNewFolder())) {
            FileBrowserPresenter fileBrowserPresenter6 = this.fileExplorerPresenter;
            if (fileBrowserPresenter6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter6.performAction(ClipboardOperation.ADD_FOLDER);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getDelete())) {
            FileBrowserPresenter fileBrowserPresenter7 = this.fileExplorerPresenter;
            if (fileBrowserPresenter7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter7.performActionOn(ClipboardOperation.DELETE, position);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getRename())) {
            FileBrowserPresenter fileBrowserPresenter8 = this.fileExplorerPresenter;
            if (fileBrowserPresenter8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter8.performActionOn(ClipboardOperation.RENAME, position);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getAddToFavorite())) {
            FileBrowserPresenter fileBrowserPresenter9 = this.fileExplorerPresenter;
            if (fileBrowserPresenter9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter9.addToFavorites(position);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getAddSelectedToFavorite())) {
            FileBrowserPresenter fileBrowserPresenter10 = this.fileExplorerPresenter;
            if (fileBrowserPresenter10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter10.addSelectionToFavorites();
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getOpenWith())) {
            FileBrowserPresenter fileBrowserPresenter11 = this.fileExplorerPresenter;
            if (fileBrowserPresenter11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter11.openItemWithFallback(position, true);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getStandaloneDelete())) {
            FileBrowserPresenter fileBrowserPresenter12 = this.fileExplorerPresenter;
            if (fileBrowserPresenter12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter12.removeFavorite(position);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        // super runs first; then the change is forwarded to externalDeviceHub.
        super.onConfigurationChanged(newConfig);
        ConfigurationMonitor configurationMonitor = this.externalDeviceHub;
        if (configurationMonitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalDeviceHub");
        }
        configurationMonitor.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.tvFilesCount)
    public final void onFilesCountClicked() {
        FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
        if (fileBrowserPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
        }
        fileBrowserPresenter.selectAllItems();
    }

    @OnClick(R.id.ivActions)
    public final void onMultiActionsClick() {
        ImageView imageView = this.ivActions;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivActions");
        }
        // The actions button stays selected while its menu is open, and the dismiss handler clears
        // it.
        imageView.setSelected(true);
        int[] locationOnScreen = {0, 0};
        ImageView imageView2 = this.ivActions;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivActions");
        }
        imageView2.getLocationInWindow(locationOnScreen);
        Activity activity = this;
        MenuProvider menuProvider2 = this.menuProvider;
        if (menuProvider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuProvider");
        }
        List<MenuItem> cutCopyDeleteItems = menuProvider2.getCutCopyDeleteItems();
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
                FileExplorerActivity.dispatchClipboardFromMenu(FileExplorerActivity.this, item);
            }

            ActionsMenuSelectHandler() {
                super(2);
            }
        }
        PopupMenu.Builder menuItemClickListener = new PopupMenu.Builder(activity, cutCopyDeleteItems).setMenuItemClickListener(new ActionsMenuSelectHandler());
        PopupMenu.Builder builder = menuItemClickListener.setDismissListener(new ActionsMenuDismissHandler());
        ImageView imageView3 = this.ivActions;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivActions");
        }
        View anchor = imageView3;
        int clickX = locationOnScreen[0];
        int clickY = locationOnScreen[1];
        ImageView imageView4 = this.ivSearch;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
        }
        // The menu is placed at the button's window position, shifted down by ivSearch's height.
        // For example, a button at (600, 40) with ivSearch 48 tall gives (600, 88).
        builder.show(anchor, 8388659, new Point(clickX, clickY + imageView4.getHeight()));
    }

    /**
     * Only cut, copy and delete are handled, and they act without a position; other ids are
     * ignored.
     */
    private final void dispatchClipboardAction(String item) {
        if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getCut())) {
            FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
            if (fileBrowserPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter.performAction(ClipboardOperation.CUT);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getCopy())) {
            FileBrowserPresenter fileBrowserPresenter2 = this.fileExplorerPresenter;
            if (fileBrowserPresenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter2.performAction(ClipboardOperation.COPY);
        } else if (Intrinsics.areEqual((Object) item, (Object) MenuActionIds.Companion.getDelete())) {
            FileBrowserPresenter fileBrowserPresenter3 = this.fileExplorerPresenter;
            if (fileBrowserPresenter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter3.performAction(ClipboardOperation.DELETE);
        }
    }

    @Override
    public void resetFileList() {
        // Shows the list container and hides the spinner before the list is reset.
        onToggled(false);
        PolyMorphRecyclerView polyMorphRecyclerView = this.rvListedFiles;
        if (polyMorphRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        polyMorphRecyclerView.stopScroll();
        PolyMorphRecyclerView polyMorphRecyclerView2 = this.rvListedFiles;
        if (polyMorphRecyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        polyMorphRecyclerView2.getRecycledViewPool().clear();
        GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
        if (gridLayoutManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
        }
        gridLayoutManager2.removeAllViews();
        PolyMorphRecyclerView polyMorphRecyclerView3 = this.rvListedFiles;
        if (polyMorphRecyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvListedFiles");
        }
        FileItemAdapter fileItemAdapter2 = this.fileItemAdapter;
        if (fileItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemAdapter");
        }
        // With true, swapAdapter removes and recycles the existing item views while keeping the
        // same adapter.
        polyMorphRecyclerView3.swapAdapter(fileItemAdapter2, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Only request 1001 whose first result is PERMISSION_GRANTED (0) reaches onPermissionGranted. An
        // empty result array, as from a cancelled request, is ignored.
        if (requestCode == 1001 && (!(grantResults.length == 0)) && grantResults[0] == 0) {
            FileBrowserPresenter fileBrowserPresenter = this.fileExplorerPresenter;
            if (fileBrowserPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileExplorerPresenter");
            }
            fileBrowserPresenter.onPermissionGranted();
        }
        // Request 1002 (write access for a file operation) continues the operation that asked.
        if (requestCode == 1002 && grantResults.length != 0 && grantResults[0] == 0) {
            getFileExplorerPresenter().onWritePermissionGranted();
        }
    }

    @Override
    public void onToggled(boolean toggle) {
        // true shows the spinner and hides the list container; false does the reverse.
        if (toggle) {
            ProgressBar progressBar = this.pbLoading;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
            }
            progressBar.setVisibility(0);
            ViewGroup viewGroup = this.fileItemsContainer;
            if (viewGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileItemsContainer");
            }
            viewGroup.setVisibility(8);
            return;
        }
        ProgressBar progressBar2 = this.pbLoading;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
        }
        progressBar2.setVisibility(8);
        ViewGroup viewGroup2 = this.fileItemsContainer;
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileItemsContainer");
        }
        viewGroup2.setVisibility(0);
    }

    private final ProgressDialog getIndetermineProgressDialog() {
        Lazy lazy = this.indetermineDialogLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (ProgressDialog) lazy.getValue();
    }

    /**
     * Builds the shared loading dialog. Because it is not cancelable, back does not close it;
     * hideIndeterminateProgress does.
     */
    private final class IndeterminateDialogFactory extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return createProgressDialog();
        }

        public final ProgressDialog createProgressDialog() {
            ProgressDialog progressDialog = new ProgressDialog(FileExplorerActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(FileExplorerActivity.this.getString(R.string.loading));
            return progressDialog;
        }

        IndeterminateDialogFactory() {
            super(0);
        }
    }
}
