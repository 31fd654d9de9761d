/*
 * Shows a prompt asking the user to grant permissions and, on confirm, opens this app's system
 * details screen on API 23 and above. Both onCreate overloads build the same title-less, non-modal
 * window around a DialogPrompt wired back to this activity. Confirm, cancel and a touch outside
 * the window each finish it.
 */
package com.zalnovel.framework.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public final class PermissionDialogActivity extends Activity implements DialogPrompt.OnCancelListener, DialogPrompt.OnConfirmListener {
    private final int requiredSdkLevel = Build.VERSION_CODES.M;
    private final String uriScheme = "package";

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        buildContentView();
    }

    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        // Passing to super's single-argument onCreate skips this class's override, so
        // buildContentView runs once per creation.
        super.onCreate(bundle);
        buildContentView();
    }

    public final void buildContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        Context context = this;
        String displayString = StringResources.getString(context, ResourceKeys.StringIds.manifest_permission_ask);
        DialogPromptBuilder builder = new DialogPromptBuilder(context);
        // A null body string throws here, before it reaches the builder.
        Intrinsics.checkExpressionValueIsNotNull(displayString, "body");
        setContentView(builder.setBody(displayString)
                .setOnCancelListener(this)
                .setOnConfirmListener(this)
                .build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Turns off the system's own finish on an outside touch. Outside taps instead reach
            // onTouchEvent, which finishes the activity explicitly.
            setFinishOnTouchOutside(false);
        }
    }

    @Override
    public void onConfirm() {
        if (Build.VERSION.SDK_INT >= requiredSdkLevel) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a URI such as package:com.example.app, which selects this app's details page.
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
        // Every other event falls through to the default handling; only ACTION_OUTSIDE is
        // consumed.
        if (MotionEvent.ACTION_OUTSIDE != motionEvent.getAction()) {
            return super.onTouchEvent(motionEvent);
        }
        finish();
        return true;
    }
}
