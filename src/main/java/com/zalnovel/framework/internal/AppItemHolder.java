/*
 * Shows one app row in a RecyclerView list. Factory.create inflates a layout and wraps it, and
 * bind copies an AppChooserViewModel into the icon, title, subtitle, favourite button and
 * background. Row clicks and favourite clicks go to the Function2 set with setOnItemClickListener,
 * and hover-enter events are pushed into the PublishSubject set with setHoverSubject. Both
 * callbacks are read when the event fires, so they can be set before or after binding; while
 * unset, the event is dropped. The favourite button is optional in the layout, and each use of it
 * is guarded by a null check.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovel.framework.widgets.CheckableImageButton;
import android.support.v4.content.ContextCompat;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A view-holder for displaying custom views based on the given ViewModel that contains describing information:
 *
 * Icon, Title
 */

public final class AppItemHolder extends RecyclerView.ViewHolder {

    /**
     * Shared entry point for creating holders; the null argument only selects Factory's public
     * constructor.
     */
    public static final Factory FACTORY = new Factory(null);

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * May be null, because the btFavorite lookup below is not checked, unlike the other three
     * lookups; a layout without that view still works.
     */
    private final CheckableImageButton favoriteButton;

    /**
     * Null until setOnItemClickListener is called; clicks that arrive before then are ignored.
     */
    private Function2<? super View, ? super Integer, Unit> onItemClickListener;
    /**
     * Null until setHoverSubject is called; hover-enter events that arrive before then are
     * consumed but not reported.
     */
    private PublishSubject<Integer> hoverSubject;

    public AppItemHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        View icon = view.findViewById(AppResources.IdRes.ivIcon);
        Intrinsics.checkExpressionValueIsNotNull(icon, "view.findViewById(R.id.ivIcon)");
        this.iconView = (ImageView) icon;
        View title = view.findViewById(AppResources.IdRes.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(title, "view.findViewById(R.id.tvTitle)");
        this.titleView = (TextView) title;
        this.favoriteButton = (CheckableImageButton) view.findViewById(AppResources.IdRes.btFavorite);
        View subtitle = view.findViewById(AppResources.IdRes.tvSubTitle);
        Intrinsics.checkExpressionValueIsNotNull(subtitle, "view.findViewById(R.id.tvSubTitle)");
        this.subtitleView = (TextView) subtitle;
        // Row clicks and favorite clicks go to the same listener with the adapter position from
        // getAdapterPosition(). The clicked view is passed too, so the listener can tell the two apart.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function2 itemClickFunction = AppItemHolder.this.onItemClickListener;
                if (itemClickFunction != null) {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // getAdapterPosition() is read at click time, so it follows moves in the list;
                    // it can be RecyclerView.NO_POSITION (-1) while an update is pending.
                    itemClickFunction.invoke(it, Integer.valueOf(AppItemHolder.this.getAdapterPosition()));
                }
            }
        });
        this.itemView.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View rootView, MotionEvent event) {
                Intrinsics.checkExpressionValueIsNotNull(event, "event");
                // Only hover-enter is consumed and reported; move and exit return false so the
                // framework handles them as usual.
                if (event.getAction() != MotionEvent.ACTION_HOVER_ENTER) {
                    return false;
                }
                PublishSubject subject = AppItemHolder.this.hoverSubject;
                if (subject != null) {
                    subject.onNext(Integer.valueOf(AppItemHolder.this.getAdapterPosition()));
                }
                // true is returned even when no subject is set, so the enter event is consumed
                // either way.
                return true;
            }
        });
        if (this.favoriteButton != null) {
            this.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function2 itemClickFunction = AppItemHolder.this.onItemClickListener;
                    if (itemClickFunction != null) {
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        itemClickFunction.invoke(it, Integer.valueOf(AppItemHolder.this.getAdapterPosition()));
                    }
                }
            });
        }
    }

    public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final void setHoverSubject(PublishSubject<Integer> hoverSubject) {
        Intrinsics.checkParameterIsNotNull(hoverSubject, "hoverSubject");
        this.hoverSubject = hoverSubject;
    }

    public final void bind(AppChooserViewModel viewModel) {
        CharSequence subtitle;
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        PackageManager packageManager = context.getPackageManager();
        // Default app takes priority over last used. For example, isDefaultApp true with
        // isLastUsed true shows default_app, isDefaultApp false with isLastUsed true shows
        // recently_used, and both false give an empty subtitle.
        if (viewModel.isDefaultApp()) {
            subtitle = context.getString(AppResources.StringRes.default_app);
        } else {
            subtitle = viewModel.isLastUsed() ? context.getString(AppResources.StringRes.recently_used) : "";
        }
        // Icon and label are loaded through the PackageManager from the ResolveInfo on each bind,
        // on the calling thread.
        this.iconView.setImageDrawable(viewModel.getResolveInfo().loadIcon(packageManager));
        this.titleView.setText(viewModel.getResolveInfo().loadLabel(packageManager));
        if (this.favoriteButton != null) {
            // The button's checked state mirrors isRemoved, not a separate favourite flag.
            this.favoriteButton.setChecked(viewModel.isRemoved());
        }
        this.subtitleView.setVisibility(viewModel.getSubtitleVisibility());
        this.subtitleView.setText(subtitle);
        if (this.favoriteButton != null) {
            this.favoriteButton.setVisibility(viewModel.getFavoriteVisibility());
        }
        // Both branches set the background because holders are recycled; without the transparent
        // reset, a reused row would keep the grey hover colour.
        if (viewModel.isHovered()) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), AppResources.ColorRes.grey));
            return;
        }
        this.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AppItemHolder create(ViewGroup parent, int itemViewResId) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // attachToRoot is false: parent only supplies the layout params, and RecyclerView
            // attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(itemViewResId, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new AppItemHolder(view);
        }
    }

}
