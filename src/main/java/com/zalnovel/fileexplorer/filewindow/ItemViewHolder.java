/*
 * Serves as the base RecyclerView holder for one file row. bind fills the name, checkbox, actions
 * icon and file-type image from a FileItemViewModel and wires the actions popup menu.
 * setupTouchHandling installs hover, mouse secondary-click and touch listeners, and touch handling
 * exists only after a subclass calls it. A touch that lands on the file-type image goes first to a
 * MoveGestureDetector, whose listener bind replaces and which starts a global drag of the file
 * path. Other touches, and any the detector does not consume, go to a GestureDetector that reports
 * long presses to the abstract onItemLongPress.
 */
package com.zalnovel.fileexplorer.filewindow;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.ClickDetector;
import android.support.v4.content.ContextCompat;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;
import com.zalnovel.framework.internal.FileItemDelegate;
import com.zalnovel.framework.internal.FileItemViewModel;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import com.zalnovel.framework.internal.MenuItem;
import com.zalnovel.framework.internal.MenuItemType;
import com.zalnovel.framework.internal.MenuProvider;
import com.zalnovel.framework.internal.MotionEventKt;
import com.zalnovel.framework.internal.MoveGestureDetector;
import com.zalnovel.framework.internal.PopupMenu;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovel.framework.internal.UniqueKey;
import kotlin.Unit;
import com.zalnovel.framework.internal.ViewHolderExtensions;
import kotlin.jvm.functions.Function3;
import com.zalnovel.framework.internal.ViewTintHelper;
import com.zalnovel.framework.internal.ViewTouchUtils;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.List;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    private final FileItemDelegate fileItemDelegate;
    private final MenuProvider menuProvider;
    private final UniqueKey instanceId;
    /**
     * Only stored here; subclasses read it through getItemClickCallback and may find it null if no
     * caller set it.
     */
    private Function3<? super View, ? super Integer, ? super Point, Unit> itemClickCallback;
    /**
     * Receives the chosen menu item id and this row's adapter position at click time; while it is
     * null, menu clicks have no effect.
     */
    private Function2<? super String, ? super Integer, Unit> selectionCallback;
    /**
     * Receives the adapter position when the actions menu opens and -1 when the menu is dismissed;
     * it may be null, so every call is guarded.
     */
    private Function1<? super Integer, Unit> positionCallback;
    /**
     * Pixel width read from a dimension resource in setupTouchHandling; it stays 0 until that
     * method runs.
     */
    private int favoriteAreaWidth;

    // detect long clicks
    private GestureDetector longClickDetector;

    @BindView(R.id.explorer_file_checkbox)
    public CheckBox fileCheckBox;

    @BindView(R.id.tvName)
    public TextView fileName;

    @BindView(R.id.explorer_file_type_image)
    public ImageView fileTypeImage;

    @BindView(R.id.ivActions)
    public ImageView ivActions;

    /**
     * Built once from the holder's resources, and reused for every item bound to this holder; bind
     * swaps in a new listener each time.
     */
    private final MoveGestureDetector moveDetector = new MoveGestureDetector(ViewHolderExtensions.getResources(this));

    /**
     * The views marked with BindView are not assigned here; the generated binding class fills
     * them. Kotlin's null checks make a null argument fail at once, naming the parameter.
     */
    public ItemViewHolder(final View itemView, final FileItemDelegate fileItemDelegate, final MenuProvider menuProvider, final UniqueKey instanceId) {
        // Calls the base class constructor
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(fileItemDelegate, "fileItemDelegate");
        Intrinsics.checkParameterIsNotNull(menuProvider, "menuProvider");
        Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
        this.fileItemDelegate = fileItemDelegate;
        this.menuProvider = menuProvider;
        this.instanceId = instanceId;
    }

    protected final int getFavoriteAreaWidth() {
        return favoriteAreaWidth;
    }

    /**
     * This is an unchecked cast of the wildcard-typed field to concrete type arguments, and it
     * returns null when no callback has been set.
     */
    protected final Function3<View, Integer, Point, Unit> getItemClickCallback() {
        return (Function3<View, Integer, Point, Unit>) itemClickCallback;
    }

    public final ImageView getFileTypeImage() {
        return fileTypeImage;
    }

    public final ImageView getIvActions() {
        return ivActions;
    }

    /**
     * Sets callback to set in item view
     *
     * @param callback Callback to set
     */
    public final void setItemClickCallback(final Function3<? super View, ? super Integer, ? super Point, Unit> callback) {
        itemClickCallback = callback;
    }

    /**
     * Sets callback invoked with the menu item id and the item position when an actions menu item is clicked
     *
     * @param callback Callback to set in item view
     */
    public final void setSelectionCallback(final Function2<? super String, ? super Integer, Unit> callback) {
        selectionCallback = callback;
    }

    /**
     * Sets callback notified with the item position when the actions menu opens, and with -1 when it is dismissed
     *
     * @param callback Callback to set in holder
     */
    public final void setPositionCallback(final Function1<? super Integer, Unit> callback) {
        positionCallback = callback;
    }

    /**
     * Binds item view with view-model data.
     *
     * @param fileItem The view model to use as data
     */
    public void bind(final FileItemViewModel fileItem, final CompositeDisposable disposeBag) {
        Intrinsics.checkParameterIsNotNull(fileItem, "fileItemViewModel");
        Intrinsics.checkParameterIsNotNull(disposeBag, "disposeBag");

        fileCheckBox.setVisibility(fileItem.getMultiSelectVisibility());
        fileName.setText(fileItem.getTitle());
        // Hovered items show the name in the link colour and all others in primary black; the
        // colour is set on every bind because a recycled holder keeps the colour of its previous
        // item.
        ViewTintHelper
                .setTextColor(fileName, ContextCompat.getColor(itemView.getContext(),
                        (fileItem.isHovering() ?
                                R.color.link_text_color : R.color.primary_black)));
        fileCheckBox.setChecked(fileItem.isHighlighted());
        ivActions.setVisibility(fileItem.getNonMultiSelectVisibility());
        // Cut items are dimmed to 0.3 opacity. Other items are set back to 1.0 so that a recycled
        // holder does not stay dimmed from an earlier cut item.
        itemView.setAlpha(fileItem.isCut() ? 0.3f : 1.0f);
        // The listener is replaced on every bind, so a drag started from this holder carries the
        // path of the item bound now and not one bound earlier.
        moveDetector.setOnMoveListener(new DragStartListener(fileItem, this, fileItem));
        ivActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The icon stays selected while the popup is open; DismissAction clears it.
                ivActions.setSelected(true);
                // Window coordinates of the icon anchor the popup just below it; for example, an
                // icon at (100, 400) with height 48 opens the menu at (100, 448).
                final int[] locationOfIcon = {0, 0};
                ivActions.getLocationInWindow(locationOfIcon);
                // Observers learn which row owns the open menu before the popup is shown.
                Function1 function = ItemViewHolder.this.positionCallback;
                if (function != null) {
                    function.invoke(ItemViewHolder.this.getAdapterPosition());
                }

                Context context = itemView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                // Folders get the provider's edit items and files get its default file items.
                List<MenuItem> menuItems = resolveMenuItems(fileItem.isFolder());
                // The popup calls this on dismissal. It unselects the icon and reports -1 to the
                // position callback, so observers see that no row's menu is open.
                final class DismissAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        dismiss();
                        return Unit.INSTANCE;
                    }

                    public final void dismiss() {
                        ivActions.setSelected(false);
                        Function1 positionCallback = ItemViewHolder.this.positionCallback;
                        if (positionCallback != null) {
                            positionCallback.invoke(-1);
                        }
                    }

                    DismissAction() {
                        super(0);
                    }
                }
                // The popup calls this for a chosen entry. The String parameter is the menu item's
                // id, not the holder's instanceId field, and the menu item type is not passed on.
                final class MenuItemClickAction extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object p1, Object p2) {
                        onMenuItemClick((String) p1, (MenuItemType) p2);
                        return Unit.INSTANCE;
                    }

                    public final void onMenuItemClick(String instanceId, MenuItemType menuItemType) {
                        Intrinsics.checkParameterIsNotNull(instanceId, "id");
                        Intrinsics.checkParameterIsNotNull(menuItemType, "<anonymous parameter 1>");
                        Function2 function = ItemViewHolder.this.selectionCallback;
                        if (function != null) {
                            function
                                    .invoke(instanceId, ItemViewHolder.this.getAdapterPosition());
                        }
                    }

                    MenuItemClickAction() {
                        super(2);
                    }
                }
                // The popup opens anchored to the actions icon, with top-start gravity at the
                // point computed above, so its top-left corner sits under the icon's left edge.
                PopupMenu.Builder builder = (new PopupMenu.Builder(context, menuItems))
                        .setMenuItemClickListener(new MenuItemClickAction())
                        .setDismissListener(new DismissAction());
                builder.show(ivActions, Gravity.TOP | Gravity.START,
                        new Point(locationOfIcon[0], locationOfIcon[1] +
                                ivActions.getHeight()));
            }
        });

        // A thumbnail is loaded only when the file type is 0 and the source is 0 or 1; every other
        // item gets the static icon from the view model.
        if (fileItem.getFileType() == 0 &&
                ((fileItem.getSource() == 0 ||
                        fileItem.getSource() == 1))) {
            loadThumbnail(fileItem);
        } else {
            // Cancels a thumbnail load begun for the file this holder showed before.
            Glide.with(itemView.getContext()).clear(fileTypeImage);
            fileTypeImage.setImageResource(fileItem.getFileIconRes());
        }
    }

    /**
     * Builds a Glide request that centre-crops the file, rounds its corners by the button radius
     * and scales it to a square of the icon size, with a photo placeholder shown while it loads.
     * Because the request targets fileTypeImage, a later load or clear on that view replaces it.
     */
    private final void loadThumbnail(FileItemViewModel fileItem) {
        RequestOptions imageRequestOptions = (new RequestOptions())
                .centerCrop()
                .transform(new RoundedCorners(
                        ViewHolderExtensions.getResources(this)
                                .getDimensionPixelSize(R.dimen.button_radius)
                ))
                .override(getIconSize(), getIconSize())
                .placeholder(R.drawable.ic_app_photos);
        RequestBuilder<Drawable> builder = Glide
                .with(itemView.getContext())
                .load(Uri.fromFile(new File(fileItem.getUniversalPath()))).apply(imageRequestOptions);
        builder.into(fileTypeImage);
    }

    /**
     * View.startDragAndDrop exists from API level 24. The clip carries the path as plain text
     * under the label DROP_URI, the shadow is drawn from the file-type image, and instanceId
     * travels as the drag's local state. The flags let the drag leave this window and grant the
     * receiver persistable read access to URIs in the clip.
     */
    @TargetApi(Build.VERSION_CODES.N)
    final void startDragAndDrop(final String path) {
        final ClipData data = ClipData.newPlainText("DROP_URI", path);
        final View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(fileTypeImage);
        fileTypeImage.startDragAndDrop(data, shadowBuilder, instanceId, View.DRAG_FLAG_GLOBAL | View.DRAG_FLAG_GLOBAL_PERSISTABLE_URI_PERMISSION | View.DRAG_FLAG_GLOBAL_URI_READ);
    }

    /**
     * Subclasses receive both GestureDetector long presses and mouse secondary clicks here, each
     * with the event that triggered it.
     */
    public abstract void onItemLongPress(final MotionEvent evt);

    /**
     * Sets up touch handling, long click and drag etc
     */
    protected final void setupTouchHandling() {
        // Read here rather than in the constructor, so it reads 0 before this method is called.
        favoriteAreaWidth = itemView.getResources().getDimensionPixelSize(R.dimen.file_explorer_favorite_area_width);

        // Entering hover moves the delegate's focus to this row and consumes the event; other
        // hover actions return false and are not handled.
        itemView.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(final View view, final MotionEvent evt) {
                Intrinsics.checkExpressionValueIsNotNull(evt, "event");
                if (evt.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    fileItemDelegate.setFocusPosition(ItemViewHolder.this.getAdapterPosition());
                    return true;
                }
                return false;
            }
        });

        // A secondary mouse click on the row acts like a long press and is consumed, so it does
        // not reach other handlers.
        itemView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public final boolean onGenericMotion(final View view, final MotionEvent evt) {
                Intrinsics.checkExpressionValueIsNotNull(evt, "event");
                if (MotionEventKt.getLastToolType(evt) == MotionEvent.TOOL_TYPE_MOUSE &&
                        ClickDetector.FACTORY.create().isSecondaryClick(evt)) {
                    onItemLongPress(evt);
                    return true;
                }
                return false;
            }
        });
        Context context = itemView.getContext();
        // The detector is created once per setup and holds this listener, which forwards long
        // presses to onItemLongPress.
        final LongClickListener listener = new LongClickListener();
        longClickDetector = new GestureDetector(context, listener);
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(final View view, final MotionEvent event) {
                // Only touches inside the file-type image may start a drag, and for those the move
                // detector gets the first chance to consume the event.
                boolean isStartTouch = ViewTouchUtils.isTouchInsideView(getFileTypeImage(), event);
                if (isStartTouch) {
                    // This is the Kotlin default-argument bridge; the mask 2 leaves the second
                    // parameter at its default value.
                    boolean consumeDown = MoveGestureDetector.onTouchEvent$default(moveDetector, event, null, 2, null);
                    if (consumeDown) {
                        return true;
                    }
                }
                // We get here either for touches outside view or if the move detector does not consume
                // the event. Pass this to long click detector.
                return longClickDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * The same dimension serves as width and height, which gives square thumbnails.
     */
    private final int getIconSize() {
        return ViewHolderExtensions.getResources(this)
                .getDimensionPixelSize(R.dimen.file_selector_directory_row_file_icon_size);
    }

    private final List<MenuItem> resolveMenuItems(final boolean isFolder) {
        return (isFolder ? menuProvider.getEditItems() : menuProvider.getDefaultFileItems());
    }

    /**
     * Turns the GestureDetector's long-press callback into onItemLongPress; other gestures keep
     * SimpleOnGestureListener's default handling.
     */
    public class LongClickListener extends GestureDetector.SimpleOnGestureListener {

        public LongClickListener() {
            super();
        }

        @Override
        public void onLongPress(final MotionEvent event) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            onItemLongPress(event);
        }
    }
}
