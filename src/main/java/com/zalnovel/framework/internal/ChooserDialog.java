/*
 * A dialog whose content is an AppChooserFavoriteView for the intent given at construction. The
 * dialog itself serves as that view's ResolverContract. Instances come from the static factory, as
 * ResolverDialog.confirm does. close dismisses the dialog, and confirm falls back to the
 * contract's default, which does nothing.
 */
package com.zalnovel.framework.internal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChooserDialog extends Dialog implements ResolverContract {
  private final Intent intent;
  public static final Factory factory = new Factory(null);

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context context = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    AppChooserFavoriteView contentView = new AppChooserFavoriteView(context);
    this.setContentView(contentView);
    // The view receives its query intent and then this dialog as its contract, after it is set as
    // content.
    contentView.setQueryIntent(this.intent);
    contentView.setContract(this);
  }

  public void confirm() {
    // The default confirm does nothing, so confirming here leaves this dialog open.
    ResolverContract.Defaults.defaultConfirm(this);
  }

  public void close() {
    this.dismiss();
  }

  public ChooserDialog(Context context, Intent intent) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    this.intent = intent;
  }

  public static final class Factory {
    private Factory() {
    }

    /**
     * The marker argument is unused.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final ChooserDialog create(Context context, Intent intent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(intent, "intent");
      return new ChooserDialog(context, intent);
    }
  }
}
