/*
 * Shows a list of MenuEntry objects in a focusable PopupWindow. Builder gathers the context, the
 * entries and two optional callbacks, and show() builds a PopupMenu and places it at the given
 * point. The constructor inflates the layout, wraps it in a PopupWindow and attaches a
 * PopupMenuAdapter, in that order because each step reads a field the previous one set. A row
 * click travels from the adapter to MenuItemClickHandler. That handler calls the item-click
 * callback with the item's id and type and then dismisses the window, which in turn fires the
 * dismiss callback.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds and displays a PopupMenu with custom layout, it inflates the {@code view_popup_menu.xml} layout to display
 * a list of {@link MenuEntry}
 */
public final class PopupMenu {

    public static final class Builder {
        private final Context context;
        private final List<MenuEntry> menus;
        /**
         * -1 marks an unset layout type; build() calls applyLayoutType only for other values.
         */
        private final int NO_LAYOUT_TYPE;
        private int layoutType;
        private Function2<? super String, ? super MenuItemType, Unit> menuItemClickListener;
        private Function0<Unit> dismissListener;

        public Builder(Context context, List<? extends MenuEntry> menus) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(menus, "menus");
            this.context = context;
            this.menus = (List<MenuEntry>) menus;
            this.NO_LAYOUT_TYPE = -1;
            this.layoutType = NO_LAYOUT_TYPE;
        }

        private PopupMenu build() {
            PopupMenu popupMenu = new PopupMenu(this.context, this.menus);
            // Listeners are copied at build time, so setters called on the Builder after show() do
            // not reach a popup that is already shown.
            popupMenu.menuItemClickListener = menuItemClickListener;
            popupMenu.dismissListener = dismissListener;
            if (layoutType != NO_LAYOUT_TYPE) {
                popupMenu.applyLayoutType(layoutType);
            }
            return popupMenu;
        }

        /**
         * Returns this so settings can be chained before show().
         */
        public final Builder setDismissListener(Function0<Unit> onDismiss) {
            Intrinsics.checkParameterIsNotNull(onDismiss, "onDismiss");
            this.dismissListener = onDismiss;
            return this;
        }

        /**
         * Each call builds a fresh PopupMenu with new views and a new window; position gives the x
         * and y handed to PopupWindow.showAtLocation together with gravity.
         */
        public final PopupMenu show(View anchor, int gravity, Point position) {
            Intrinsics.checkParameterIsNotNull(anchor, "anchor");
            Intrinsics.checkParameterIsNotNull(position, "position");
            PopupMenu popupMenu = build();
            popupMenu.showAtLocation(anchor, gravity, position.x, position.y);
            return popupMenu;
        }

        public final Builder setMenuItemClickListener(Function2<? super String, ? super MenuItemType, Unit> menuItemClick) {
            Intrinsics.checkParameterIsNotNull(menuItemClick, "menuItemClick");
            this.menuItemClickListener = menuItemClick;
            return this;
        }

    }

    /**
     * The adapter's click target. It forwards the click, then closes the popup. The 2 is the
     * number of arguments invoke() takes.
     */
    private final class MenuItemClickHandler extends Lambda implements Function2 {

        MenuItemClickHandler() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o2) {
            // The casts expect a String id and a MenuItemType, which is what MenuItemHolder
            // passes; other argument types throw ClassCastException.
            onMenuItemClick((String) o, (MenuItemType) o2);
            return Unit.INSTANCE;
        }

        public final void onMenuItemClick(String id, MenuItemType type) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(type, "type");

            // The client callback runs before dismiss, so for a click the item callback comes
            // before the dismiss callback.
            Function2 itemClickFunction = PopupMenu.this.menuItemClickListener;
            if (itemClickFunction != null) {
                itemClickFunction.invoke(id, type);
            }

            PopupWindow popupWindow = PopupMenu.this.popupWindow;
            if (popupWindow == null) {
                // Throws if popupWindow is still null; the constructor sets it before the adapter
                // that can deliver clicks is attached.
                Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
            }
            popupWindow.dismiss();
        }

    }

    private Function0<Unit> dismissListener;
    private Function2<? super String, ? super MenuItemType, Unit> menuItemClickListener;
    /**
     * Set once by the constructor's setup steps. Each later read is followed by a null check that
     * throws UninitializedPropertyAccessException if the field is read before its step has run.
     */
    private PopupWindow popupWindow;
    private final List<MenuEntry> menus;
    private PopupMenuAdapter adapter;
    private final Context context;
    private View rootView;
    private RecyclerView rvMenus;

    private PopupMenu(Context context, List<? extends MenuEntry> menus) {
        this.context = context;
        this.menus = (List<MenuEntry>) menus;
        // Order matters: createPopupWindow needs rootView from inflateViews, and setUpAdapter
        // needs rvMenus from inflateViews.
        inflateViews();
        createPopupWindow();
        setUpAdapter();
    }

    /**
     * Method for inflating layout and initialize views
     */
    private void inflateViews() {
        // Inflated with no root and attachToRoot false, since the view becomes the PopupWindow's
        // content; layout params on the root element are therefore not applied.
        View inflatedView = LayoutInflater.from(this.context).inflate(AppResources.LayoutRes.view_popup_menu, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflatedView, "LayoutInflater.from(cont\u2026_popup_menu, null, false)");
        this.rootView = inflatedView;
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }
        View menuList = view.findViewById(AppResources.IdRes.rvMenus);
        Intrinsics.checkExpressionValueIsNotNull(menuList, "rootView.findViewById(R.id.rvMenus)");
        this.rvMenus = (RecyclerView) menuList;
    }

    /**
     * Method for creation of {@link PopupWindow} with the provided rootView.
     */
    private void createPopupWindow() {
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }
        // Width and height wrap the content. true makes the window focusable, so it receives
        // key input such as back.
        this.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
        }
        // Fires on every dismissal, whether from an item click or any other way the window closes,
        // and forwards to the optional dismissListener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                Function0<Unit> voidAction = PopupMenu.this.dismissListener;
                if (voidAction != null) {
                    voidAction.invoke();
                }
            }
        });
    }

    /**
     * Method to set up and attach the {@link PopupMenuAdapter} to the {@link RecyclerView}.
     */
    private void setUpAdapter() {
        this.adapter = new PopupMenuAdapter(this.menus);
        PopupMenuAdapter popupMenuAdapter = this.adapter;
        if (popupMenuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // The handler is an inner instance, so it reads this popup's current menuItemClickListener
        // and popupWindow at click time.
        popupMenuAdapter.setMenuClickListener(PopupMenu.this.new MenuItemClickHandler());
        RecyclerView recyclerView = this.rvMenus;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvMenus");
        }
        // Gives a vertical list, the LinearLayoutManager default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        RecyclerView rvMenus = this.rvMenus;
        if (rvMenus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvMenus");
        }
        PopupMenuAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        rvMenus.setAdapter(adapter);
    }

    /**
     * Method to set the layout type of the {@link PopupMenu}.
     *
     * @param layoutType : The type to be set.
     */
    private void applyLayoutType(int layoutType) {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
        }
        // The value is passed through as the window's layout type; build() applies it before
        // showAtLocation, so the type is in place when the window is added.
        popupWindow.setWindowLayoutType(layoutType);
    }

    /**
     * Shows the popup window at the given location.
     *
     * @param rootView    : The view whose window is used to show the popup.
     * @param gravity     : gravity
     * @param startPointX : starting x coordinate
     * @param startPointY : starting y coordinate
     */
    private void showAtLocation(View rootView, int gravity, int startPointX, int startPointY) {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
        }
        // The anchor view supplies only the window token; x and y are offsets placed according to
        // gravity, not positions relative to the anchor.
        popupWindow.showAtLocation(rootView, gravity, startPointX, startPointY);
    }
}
