/*
 * Asks the user how to resolve a name conflict during a paste by showing a three-button popup, and
 * turns the answer into a Single of ConflictPolicy. When subscribed, showForFile moves all UI work
 * to the main thread, points the shared callback at that subscription's emitter, and shows the
 * popup. Each button sends its policy through the callback and dismisses; any dismissal then also
 * sends STOP. Because callback is a single field, only the most recently shown request can receive
 * an answer.
 */
package com.zalnovel.fileexplorer.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.ConflictPolicy;
import io.reactivex.SingleOnSubscribe;
import com.zalnovel.framework.internal.ReplaceCopyScreen;
import io.reactivex.Single;

@SuppressLint("InflateParams")
public final class ReplaceCopyDialog implements ReplaceCopyScreen {
  private final Activity activity;

  @BindView(R.id.btStop) public Button btStop;
  @BindView(R.id.btReplace) public Button btReplace;
  @BindView(R.id.btCopy) public Button btCopy;
  @BindView(R.id.tvBody) public TextView tvBody;

  /**
   * Bound to the main looper, so showForFile can be subscribed from a worker thread and still
   * touch views on the UI thread.
   */
  private final Handler handler;

  private final PopupWindow popupWindow;

  /**
   * Replaced on each showForFile and never cleared, so after an answer it still points at the
   * finished emitter.
   */
  private PasteOptionCallback callback;

  public ReplaceCopyDialog(Activity activity) {
    this.activity = activity;
    handler = new Handler(Looper.getMainLooper());

    View popupLayout =
        LayoutInflater.from(activity).inflate(R.layout.dialog_replace_copy, null, false);
    // Must run before the listeners below, since it assigns btStop, btReplace, btCopy and tvBody
    // through ReplaceCopyDialog_ViewBinding.
    ButterKnife.bind(this, popupLayout);
    btStop.setOnClickListener(v -> chooseStop());
    btReplace.setOnClickListener(v -> chooseReplace());
    btCopy.setOnClickListener(v -> chooseDuplicate());
    // Focusable and touchable outside: a touch outside closes the popup without a choice, which
    // answers Stop for that request. A choice already sent stays, as its emitter takes only one.
    popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setOnDismissListener(() -> {
      if (callback != null) callback.onOptionSelected(ConflictPolicy.STOP);
    });
  }

  @Override public Single<ConflictPolicy> showForFile(String fileName) {
    // Nothing is shown until subscription. Each subscriber gets its own post, and its Single
    // succeeds only when a button or a dismissal calls the emitter.
    return Single.create((SingleOnSubscribe) emitter -> {
      handler.post(() -> {
        tvBody.setText(activity.getString(R.string.find_replace_with_file_name, fileName));
        callback = emitter::onSuccess;
        View root = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
      });
    });
  }

  private void chooseReplace() {
    if (callback != null) callback.onOptionSelected(ConflictPolicy.REPLACE);
    dismissPopup();
  }

  private void chooseStop() {
    if (callback != null) callback.onOptionSelected(ConflictPolicy.STOP);
    dismissPopup();
  }

  private void chooseDuplicate() {
    if (callback != null) callback.onOptionSelected(ConflictPolicy.DUPLICATE);
    dismissPopup();
  }

  private void dismissPopup() {
    popupWindow.dismiss();
  }
}
