/*
 * Shows a prompt asking the user to allow drawing over other apps, and on confirm opens the system
 * overlay-permission screen on API 23 and above. Either creation path builds a title-less,
 * non-modal window holding a DialogPrompt whose confirm and cancel callbacks are this activity.
 * Cancel, confirm and any touch outside the window all end the activity.
 */
package com.zalnovel.framework.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zalnovel.framework.internal.DialogPrompt;
import com.zalnovel.framework.internal.DialogPromptBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.zalnovel.framework.internal.ResourceKeys;
import com.zalnovel.framework.internal.StringResources;

public final class OverlayDialogActivity extends Activity implements DialogPrompt.OnCancelListener, DialogPrompt.OnConfirmListener {
    private final int requiredSdkLevel = Build.VERSION_CODES.M;
    private final String settingsAction = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onConfirm() {
        if (Build.VERSION.SDK_INT >= requiredSdkLevel) {
            Intent intent = new Intent(settingsAction);
            // The settings screen is started in a new task, and this activity finishes right after
            // either way.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        buildContentView();
    }

    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        // Calls the single-argument super method directly, which does not reach this class's
        // onCreate(Bundle), so the view is built only once.
        super.onCreate(bundle);
        buildContentView();
    }

    public final void buildContentView() {
        // Window features must be requested before setContentView, so this call stays first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not-touch-modal lets touches outside pass to the windows behind. Watch-outside makes
        // those touches arrive here as ACTION_OUTSIDE, which onTouchEvent uses to close the
        // activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        Context context = this;
        String displayString = StringResources.getString(context, ResourceKeys.StringIds.overlay_permission_ask);
        DialogPromptBuilder builder = new DialogPromptBuilder(context);
        Intrinsics.checkExpressionValueIsNotNull(displayString, "body");
        setContentView(builder.setBody(displayString)
                .setOnCancelListener(this)
                .setOnConfirmListener(this)
                .build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        if (MotionEvent.ACTION_OUTSIDE != motionEvent.getAction()) {
            return super.onTouchEvent(motionEvent);
        }
        finish();
        return true;
    }
}
