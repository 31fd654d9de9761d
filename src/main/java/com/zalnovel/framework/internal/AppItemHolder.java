package com.zalnovel.framework.internal;

import android.content.Context;
import android.content.pm.PackageManager;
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
     * Shared factory that holds no state. The null argument only selects the synthetic
     * constructor.
     */
    public static final Factory FACTORY = new Factory(null);

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final CheckableImageButton favoriteButton;

    private Function2<? super View, ? super Integer, Unit> onItemClickListener;
    private PublishSubject<Integer> hoverSubject;

    public AppItemHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        View viewFindViewById = view.findViewById(AppResources.IdRes.ivIcon);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewFindViewById, "view.findViewById(R.id.ivIcon)");
        this.iconView = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(AppResources.IdRes.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewFindViewById2, "view.findViewById(R.id.tvTitle)");
        this.titleView = (TextView) viewFindViewById2;
        // Unlike the other views, the favorite button is not checked for null. Layouts without
        // btFavorite are allowed, so every use below guards it.
        this.favoriteButton = (CheckableImageButton) view.findViewById(AppResources.IdRes.btFavorite);
        View viewFindViewById3 = view.findViewById(AppResources.IdRes.tvSubTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewFindViewById3, "view.findViewById(R.id.tvSubTitle)");
        this.subtitleView = (TextView) viewFindViewById3;
        // Row clicks and favorite clicks go to the same listener with the adapter position from
        // e(). The clicked view is passed too, so the listener can tell the two apart.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function2 itemClickFunction = AppItemHolder.this.onItemClickListener;
                if (itemClickFunction != null) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
                    Unit result = (Unit) itemClickFunction.invoke(it, Integer.valueOf(AppItemHolder.this.getAdapterPosition()));
                }
            }
        });
        this.itemView.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public final boolean onHover(View rootView, MotionEvent event) {
                Intrinsics.checkExpressionValueIsNotNull((Object) event, "event");
                // 9 is MotionEvent.ACTION_HOVER_ENTER
                if (event.getAction() != 9) {
                    // Other hover actions are left unconsumed, so they still reach the default
                    // handling.
                    return false;
                }
                // Hover-enter is consumed even when no subject is set. Only the position is
                // emitted, not the model.
                PublishSubject subject = AppItemHolder.this.hoverSubject;
                if (subject != null) {
                    subject.onNext(Integer.valueOf(AppItemHolder.this.getAdapterPosition()));
                }
                return true;
            }
        });
        CheckableImageButton checkableImageButton = this.favoriteButton;
        if (checkableImageButton != null) {
            checkableImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function2 itemClickFunction = AppItemHolder.this.onItemClickListener;
                    if (itemClickFunction != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
                        Unit result = (Unit) itemClickFunction.invoke(it, Integer.valueOf(AppItemHolder.this.getAdapterPosition()));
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
        CharSequence string;
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
        PackageManager packageManager = context.getPackageManager();
        // "Default app" wins over "recently used". When neither applies, the subtitle text is
        // empty but its visibility still comes from the model.
        if (viewModel.isDefaultApp()) {
            string = context.getString(AppResources.StringRes.default_app);
        } else {
            string = viewModel.isLastUsed() ? context.getString(AppResources.StringRes.recently_used) : "";
        }
        this.iconView.setImageDrawable(viewModel.getResolveInfo().loadIcon(packageManager));
        this.titleView.setText(viewModel.getResolveInfo().loadLabel(packageManager));
        CheckableImageButton checkableImageButton = this.favoriteButton;
        if (checkableImageButton != null) {
            // The checked state mirrors isRemoved, not a separate favorite flag.
            checkableImageButton.setChecked(viewModel.isRemoved());
        }
        this.subtitleView.setVisibility(viewModel.getHideFlag());
        this.subtitleView.setText(string);
        CheckableImageButton checkableImageButton2 = this.favoriteButton;
        if (checkableImageButton2 != null) {
            checkableImageButton2.setVisibility(viewModel.getMouseHideFlag());
        }
        // Holders are recycled, so both branches must set the background. Otherwise a row bound
        // after a hovered one would stay grey.
        if (viewModel.isHovered()) {
            View view = this.itemView;
            View itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView2, "itemView");
            view.setBackgroundColor(ContextCompat.getColor(itemView2.getContext(), AppResources.ColorRes.grey));
            return;
        }
        // 0 is a fully transparent colour.
        this.itemView.setBackgroundColor(0);
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AppItemHolder create(ViewGroup parent, int itemViewResId) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the view itself. The parent is
            // passed only so the layout params are resolved.
            View view = LayoutInflater.from(parent.getContext()).inflate(itemViewResId, parent, false);
            Factory factory = AppItemHolder.FACTORY;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
            return new AppItemHolder(view);
        }
    }

}
