/*
 * A dialog that shows the short app list for an intent and serves as that list's contract. On
 * confirm, it opens a ChooserDialog for the same intent with the same context, then dismisses
 * itself. close only dismisses. Instances are built through Factory.create, which null-checks both
 * arguments.
 */
package com.zalnovel.framework.internal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Dialog that shows AppChooserShortListView for the given intent. It is the contract for that view.
 */
public final class ResolverDialog extends Dialog implements ResolverContract {
  private final Intent intent;
  /**
   * The shared factory. Its marker argument is ignored.
   */
  public static final Factory factory = new Factory(null);

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context context = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    AppChooserShortListView contentView = new AppChooserShortListView(context);
    this.setContentView(contentView);
    contentView.setQueryIntent(this.intent);
    contentView.setContract(this);
  }

  public void close() {
    this.dismiss();
  }

  public void confirm() {
    ChooserDialog.Factory chooserFactory = ChooserDialog.factory;
    Context context = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    // The chooser is shown before this dialog is dismissed, and both use this dialog's context.
    chooserFactory.create(context, this.intent).show();
    this.dismiss();
  }

  /**
   * Stores the intent without a null check. Both public paths reach the dialog through this
   * constructor.
   */
  private ResolverDialog(Context context, Intent intent) {
    super(context);
    this.intent = intent;
  }

  /**
   * The marker is unused, and this constructor does no null checks of its own.
   */
  public ResolverDialog(Context context, Intent intent, DefaultConstructorMarker marker) {
    this(context, intent);
  }

  public static final class Factory {
    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Checks context and intent with Intrinsics.checkParameterIsNotNull before building, which the private constructor does not
     * do.
     */
    public final ResolverDialog create(Context context, Intent intent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(intent, "intent");
      return new ResolverDialog(context, intent, null);
    }
  }
}
