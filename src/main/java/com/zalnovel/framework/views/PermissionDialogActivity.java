package com.zalnovel.framework.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;

import com.zalnovel.framework.internal.DialogPrompt;
import com.zalnovel.framework.internal.DialogPromptBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.zalnovel.framework.internal.ResourceKeys;
import com.zalnovel.framework.internal.StringResources;

public final class PermissionDialogActivity extends Activity implements DialogPrompt.OnCancelListener, DialogPrompt.OnConfirmListener {
    private final int requiredSdkLevel = 23;
    private final String uriScheme = "package";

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
        Context applicationContext = this;
        String displayString = StringResources.getString(applicationContext, ResourceKeys.StringIds.manifest_permission_ask);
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

    @Override
    public void onConfirm() {
        // The settings screen is opened only from API 23 up. Below that, the dialog just closes.
        if (Build.VERSION.SDK_INT >= requiredSdkLevel) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds a URI of the form "package:" followed by this app's package name, so settings
            // opens this app's own details page.
            intent.setData(Uri.fromParts(uriScheme, getPackageName(), null));
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onCancel() {
        finish();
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
