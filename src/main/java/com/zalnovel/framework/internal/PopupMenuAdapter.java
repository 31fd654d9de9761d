/*
 * Backs the popup's RecyclerView with a list of MenuEntry objects. DividerMenuEntry entries get a
 * divider row, and everything else gets a menu row with a label and an icon. getItemViewType picks
 * the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only
 * menu rows. A click on a menu row reports the bound item's id and type to the listener set by
 * setMenuClickListener. The entry list is used as given.
 */
package com.zalnovel.framework.internal;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import android.support.v4.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link RecyclerView.Adapter} for the {@link PopupMenu}
 */
public final class PopupMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final class DividerHolder extends RecyclerView.ViewHolder {

        public DividerHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }

    public final class MenuItemHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView labelView;
        /**
         * Set by bind and read by the click listener, so a click reports the item this holder was
         * last bound to.
         */
        private MenuItem menuItem;

        public MenuItemHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");

            View label = view.findViewById(AppResources.IdRes.label);
            Intrinsics.checkExpressionValueIsNotNull(label, "view.findViewById(R.id.label)");
            this.labelView = (TextView) label;
            View icon = view.findViewById(AppResources.IdRes.icon);
            Intrinsics.checkExpressionValueIsNotNull(icon, "view.findViewById(R.id.icon)");
            this.iconView = (ImageView) icon;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function2 itemClickFunction = PopupMenuAdapter.this.menuClickListener;
                    if (itemClickFunction != null) {
                        MenuItem item = PopupMenuAdapter.MenuItemHolder.this.menuItem;
                        // Throws if the holder is clicked before it has ever been bound.
                        if (item == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                        }
                        itemClickFunction.invoke(item.getId(), item.getType());
                    }
                }
            });
        }

        public final void bind(MenuItem menu) {
            Intrinsics.checkParameterIsNotNull(menu, "menu");
            this.menuItem = menu;
            this.labelView.setText(menu.getTitle());
            this.iconView.setImageDrawable(menu.getIcon());

            // Enabled items get the popup_icon_tint colour with SRC_IN, which keeps the icon's
            // shape and replaces its colours. Disabled items clear the tint so the drawable's own
            // colours show. Both branches are needed because holders are reused.
            if (menu.isEnabled()) {
                this.iconView.setImageTintMode(PorterDuff.Mode.SRC_IN);
                ImageView imageView = this.iconView;
                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                imageView.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), AppResources.ColorRes.popup_icon_tint));
            } else {
                this.iconView.setImageTintList(null);
            }

            // A missing icon takes no space, so the label shifts over.
            this.iconView.setVisibility(menu.getIcon() == null ? View.GONE : View.VISIBLE);
        }
    }

    private final List<MenuEntry> menus;
    private final int TYPE_DIVIDER;
    /**
     * Never assigned, so it stays 0 and differs from TYPE_DIVIDER (1); every non-divider entry
     * maps to 0.
     */
    private int TYPE_MENU;
    private Function2<? super String, ? super MenuItemType, Unit> menuClickListener;

    public PopupMenuAdapter(List<? extends MenuEntry> menus) {
        Intrinsics.checkParameterIsNotNull(menus, "menus");
        this.menus = (List<MenuEntry>) menus;
        this.TYPE_DIVIDER = 1;
    }

    public final void setMenuClickListener(Function2<? super String, ? super MenuItemType, Unit> block
    ) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        // Read at click time by each MenuItemHolder, so holders created before this call still
        // report to the listener set here.
        menuClickListener = block;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        // Any view type other than 1 gets a menu row.
        if (viewType == TYPE_DIVIDER) {
            View dividerView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_divider, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(dividerView, "LayoutInflater.from(pare…m_divider, parent, false)");
            return new DividerHolder(dividerView);
        } else {
            View menuItemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_popup_menu, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(menuItemView, "LayoutInflater.from(pare…opup_menu, parent, false)");
            return new MenuItemHolder(menuItemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, entries [MenuItem, DividerMenuEntry, MenuItem] give the types 0, 1, 0.
        return this.menus.get(position) instanceof DividerMenuEntry ? TYPE_DIVIDER : TYPE_MENU;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Divider holders need no binding. A non-divider entry that is not a MenuItem gets a menu
        // row that bind is never called for.
        if (holder instanceof MenuItemHolder) {
            MenuEntry menuEntry = this.menus.get(position);
            if (menuEntry instanceof MenuItem) {
                ((MenuItemHolder) holder).bind((MenuItem) menuEntry);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Dividers count as rows, so the count equals the size of the full entry list.
        return this.menus.size();
    }
}
