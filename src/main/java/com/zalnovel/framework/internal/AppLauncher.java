/*
 * Decides, for an intent that carries a file's type and data, whether to launch a stored default
 * app directly or to open a chooser dialog. launchOrChoose reads the stored choice for the intent.
 * If a choice exists and the caller did not force a choice, the app is launched through
 * AppLaunchDelegate. Otherwise, the set of trash apps stored for the intent's type decides which
 * of ChooserNavigator's two dialogs opens. All results are Completables, so no work starts before
 * subscription.
 */
package com.zalnovel.framework.internal;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AppLauncher {

    private final AppLaunchDelegate appLaunchDelegate;
    private final AppChooseRepository defaultAppRepository;
    private final TrashAppStore trashAppRepository;
    private final ThreadSchedulers threadSchedulers;
    private final ChooserNavigator navigator;

    public AppLauncher(AppLaunchDelegate appLaunchDelegate, AppChooseRepository defaultAppRepository, TrashAppStore trashAppRepository, ThreadSchedulers threadSchedulers, ChooserNavigator navigator) {
        Intrinsics.checkParameterIsNotNull(appLaunchDelegate, "appLaunchDelegate");
        Intrinsics.checkParameterIsNotNull(defaultAppRepository, "defaultAppRepository");
        Intrinsics.checkParameterIsNotNull(trashAppRepository, "trashAppRepository");
        Intrinsics.checkParameterIsNotNull(threadSchedulers, "threadSchedulers");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        this.appLaunchDelegate = appLaunchDelegate;
        this.defaultAppRepository = defaultAppRepository;
        this.trashAppRepository = trashAppRepository;
        this.threadSchedulers = threadSchedulers;
        this.navigator = navigator;
    }

    public final Completable launchOrChoose(final Intent target, boolean chooseAlways) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        // ResolvedAppFilter yields true only when chooseAlways is false and the metadata is not
        // the empty marker. Example: chooseAlways true always goes to launchTrashApp, even when a
        // default is stored.
        Completable completable = this.defaultAppRepository.observeMetadata(target).map((Function) new ResolvedAppFilter(chooseAlways)).flatMapCompletable((Function) new Function<Boolean, CompletableSource>() {
            @Override
            public final CompletableSource apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return it.booleanValue() ? launchDefaultApp(target) : launchTrashApp(target);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "defaultAppRepository.get\u2026      }\n                }");
        return completable;
    }

    private final Completable launchDefaultApp(final Intent intent) {
        // Reads the metadata a second time. If the stored metadata is now empty, it returns
        // Completable.complete() without launching anything.
        Completable completable = defaultAppRepository.observeMetadata(intent).flatMapCompletable((Function) new Function<AppChooseMetadata, CompletableSource>() {
            @Override
            public final CompletableSource apply(AppChooseMetadata it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Emptiness is tested with equals against the companion's shared empty instance,
                // not with a null check.
                if (!Intrinsics.areEqual(it, AppChooseMetadata.Companion.getEmpty())) {
                    AppChooserSpec appChooserSpec = toAppChooserSpec(it);
                    // The intent must carry both a type and data. If either is missing, the
                    // Intrinsics check throws and fails the Completable.
                    String type = intent.getType();
                    Intrinsics.checkExpressionValueIsNotNull(type, "queryIntent.type");
                    Uri data = intent.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "queryIntent.data");
                    return appLaunchDelegate.launchApp(appChooserSpec, type, data);
                }
                return Completable.complete();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "defaultAppRepository.get\u2026      }\n                }");
        return completable;
    }

    private final Completable launchTrashApp(final Intent intent) {
        // A missing type throws here, before the store is queried.
        String type = intent.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "target.type");
        // The store lookup runs on the subscribe scheduler, and the result is observed on the
        // observe scheduler, so the dialog is shown there. A non-empty set selects showChooser and
        // an empty set selects showAltChooser.
        Completable completable = trashAppRepository.getTrashApps(type).map((Function) NonEmptySetPredicate.instance).subscribeOn(threadSchedulers.subscribeScheduler()).observeOn(threadSchedulers.observeScheduler()).flatMapCompletable((Function) new Function<Boolean, CompletableSource>() {
            @Override
            public final CompletableSource apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return it.booleanValue() ? navigator.showChooser(intent) : navigator.showAltChooser(intent);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "trashAppRepository\n     \u2026      }\n                }");
        return completable;
    }

    /**
     * Builds a minimal ResolveInfo holding only the package and activity name, which are the only
     * fields AppLaunchDelegate reads. Mask 14 clears every flag.
     */
    private final AppChooserSpec toAppChooserSpec(AppChooseMetadata appChooseMetadata) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = appChooseMetadata.getPackageName();
        resolveInfo.activityInfo.name = appChooseMetadata.getLaunchName();
        return new AppChooserSpec(resolveInfo, false, false, false, 14, null);
    }

}
