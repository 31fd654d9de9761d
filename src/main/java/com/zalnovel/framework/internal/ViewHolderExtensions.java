/*
 * Shortcuts for reading a view holder's Context and Resources through its item view; each step
 * fails at once with a named null check instead of returning null.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderExtensions {
    public static final Context getContext(RecyclerView.ViewHolder receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        View itemView = receiver$0.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        return context;
    }

    /**
     * Repeats the context lookup instead of calling getContext, so each error message names the
     * exact step of the itemView.context.resources chain.
     */
    public static final Resources getResources(RecyclerView.ViewHolder receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        View itemView = receiver$0.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "itemView.context.resources");
        return resources;
    }
}
