/*
 * Launches a chosen app on a file. It converts the file Uri into a FileProvider content Uri and
 * builds a VIEW intent aimed at the chosen activity, with read permission granted. It then either
 * starts that intent in a bounded window or broadcasts it for another component, depending on
 * which package this code runs in. The work is deferred in a Completable, so nothing happens until
 * subscription, and it runs again on each subscription.
 */
package com.zalnovel.framework.internal;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.zalnovel.framework.message.LaunchAppData;

import java.io.File;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchDelegate {
    private final Context context;
    private final BroadcastSender mediator;
    private final String providerSuffix;
    private final String authority;

    public AppLaunchDelegate(Context context, BroadcastSender mediator) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(mediator, "mediator");
        this.context = context;
        this.mediator = mediator;
        this.providerSuffix = ".provider";
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        // Example: in package "com.zalnovel.fileexplorer" the authority is
        // "com.zalnovel.fileexplorer.provider". A FileProvider declared with that exact authority
        // must exist.
        this.authority = applicationContext.getPackageName() + this.providerSuffix;
    }

    public final Completable launchApp(final AppChooserSpec appChooserSpec, final String type, final Uri data) {
        Intrinsics.checkParameterIsNotNull(appChooserSpec, "appChooserSpec");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // An explicit component makes the system start this exact activity instead of
                // resolving the intent again.
                ComponentName componentName = new ComponentName(appChooserSpec.getResolveInfo().activityInfo.packageName, appChooserSpec.getResolveInfo().activityInfo.name);
                LaunchHelper launchHelper = LaunchHelper.INSTANCE;
                // Passing true adds FLAG_ACTIVITY_MULTIPLE_TASK on top of NEW_TASK and SINGLE_TOP,
                // so each launch can open a separate task.
                Intent intent = launchHelper.createViewIntent(true);
                // FileProvider throws IllegalArgumentException for a file outside the paths the
                // provider exposes, and that error fails the Completable.
                Uri contentUri = toContentUri(data);
                intent.setComponent(componentName);
                intent.setDataAndType(contentUri, type);
                // The read grant lets the target app open the content Uri, since FileProvider
                // files are reachable only through such grants.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Only the two hardcoded package names trigger any work. In any other package the
                // action completes without launching or sending anything.
                if (Intrinsics.areEqual((Object) context.getPackageName(), (Object) "com.zalnovel.fileexplorer")) {
                    ActivityOptions createBasicOptions = ActivityOptionsHelper.createBasicOptions();
                    // Each launch gets newly randomised window bounds, computed from the current
                    // display size.
                    Rect randomBounds = launchHelper.randomBounds(ScreenMetrics.INSTANCE.getDisplayMetrics(context));
                    context.startActivity(intent, ActivityOptionsHelper.withLaunchBounds(createBasicOptions, randomBounds).toBundle());
                } else if (Intrinsics.areEqual((Object) context.getPackageName(), (Object) "com.zalnovel.desktop")) {
                    // The activity is not started here. The intent is wrapped in a Mail with a
                    // fixed action and broadcast through BroadcastSender, so whatever handles that
                    // action performs the launch.
                    Mail mail = new Mail("com.zalnovel.desktop.LaunchAppAction", new LaunchAppData(intent));
                    mediator.sendMessage(mail);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026)\n            }\n        }");
        return completable;
    }

    private Uri toContentUri(Uri uri) {
        // Only the path part of the Uri is used, and its scheme and authority are ignored.
        Uri contentUri = FileProvider.getUriForFile(context, this.authority, new File(uri.getPath()));
        Intrinsics.checkExpressionValueIsNotNull(contentUri, "FileProvider.getUriForFi\u2026VIDER_ID, File(uri.path))");
        return contentUri;
    }

}
