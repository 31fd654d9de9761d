package com.zalnovel.framework.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;

import com.zalnovel.framework.internal.DialogPrompt;
import com.zalnovel.framework.internal.DialogPromptBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.zalnovel.framework.internal.ResourceKeys;
import com.zalnovel.framework.internal.StringResources;

public final class OverlayDialogActivity extends Activity implements DialogPrompt.OnCancelListener, DialogPrompt.OnConfirmListener {
    private final int requiredSdkLevel = 23;
    private final String settingsAction = "android.settings.action.MANAGE_OVERLAY_PERMISSION";

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onConfirm() {
        // The overlay permission settings screen needs API 23. On older devices the dialog just
        // closes, since finish runs either way.
        if (Build.VERSION.SDK_INT >= requiredSdkLevel) {
            Intent intent = new Intent(settingsAction);
            intent.setFlags(268435456);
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
        super.onCreate(bundle);
        buildContentView();
    }

    public final void buildContentView() {
        // Window features must be requested before setContentView below, or the platform throws.
        requestWindowFeature(1);
        getWindow().setFlags(32, 32);
        getWindow().setFlags(262144, 262144);
        // Despite the variable name, this is the activity itself, not the application context.
        Context applicationContext = this;
        String displayString = StringResources.getString(applicationContext, ResourceKeys.StringIds.overlay_permission_ask);
        DialogPromptBuilder builder = new DialogPromptBuilder(applicationContext);
        Intrinsics.checkExpressionValueIsNotNull(displayString, "body");
        setContentView(builder.setBody(displayString)
                .setOnCancelListener((DialogPrompt.OnCancelListener) this)
                .setOnConfirmListener((DialogPrompt.OnConfirmListener) this)
                .build());
        // setFinishOnTouchOutside exists only from API 11. With it off, the default outside-touch
        // finish does not happen, and onTouchEvent decides instead.
        if (Build.VERSION.SDK_INT >= 11) {
            setFinishOnTouchOutside(false);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        if (4 != motionEvent.getAction()) {
            return super.onTouchEvent(motionEvent);
        }
        finish();
        return true;
    }
}
