package com.zalnovel.framework.internal;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Launches the saved default app for an intent. When no default is saved, or the caller asks to
 * always choose, it shows a chooser dialog instead.
 */
public final class AppLauncher {

    private final AppLaunchDelegate appLaunchDelegate;
    private final DefaultAppRepository defaultAppRepository;
    private final TrashAppStore trashAppRepository;
    private final ThreadSchedulers threadSchedulers;
    private final ChooserNavigator navigator;

    public AppLauncher(AppLaunchDelegate appLaunchDelegate, DefaultAppRepository defaultAppRepository, TrashAppStore trashAppRepository, ThreadSchedulers threadSchedulers, ChooserNavigator navigator) {
        bnf.b(appLaunchDelegate, "appLaunchDelegate");
        bnf.b(defaultAppRepository, "defaultAppRepository");
        bnf.b(trashAppRepository, "trashAppRepository");
        bnf.b(threadSchedulers, "threadSchedulers");
        bnf.b(navigator, "navigator");
        this.appLaunchDelegate = appLaunchDelegate;
        this.defaultAppRepository = defaultAppRepository;
        this.trashAppRepository = trashAppRepository;
        this.threadSchedulers = threadSchedulers;
        this.navigator = navigator;
    }

    public final bbg launchOrChoose(final Intent target, boolean chooseAlways) {
        bnf.b(target, "target");
        // ResolvedAppFilter gives true only when a default is stored and chooseAlways is false.
        // True launches that default; false goes to the chooser path.
        bbg completable = this.defaultAppRepository.observeMetadata(target).d((bcz) new ResolvedAppFilter(chooseAlways)).c((bcz) new bcz<Boolean, bbk>() {
            @Override
            public final bbk a(Boolean it) {
                bnf.b(it, "it");
                return it.booleanValue() ? (bbk) launchDefaultApp(target) : (bbk) launchTrashApp(target);
            }
        });
        bnf.a(completable, "defaultAppRepository.get\u2026      }\n                }");
        return completable;
    }

    private final bbg launchDefaultApp(final Intent intent) {
        // Reads the metadata a second time. If the stored metadata is now empty, it returns
        // bbg.a() without launching anything.
        bbg completable = defaultAppRepository.observeMetadata(intent).c((bcz) new bcz<AppChooseMetadata, bbk>() {
            @Override
            public final bbk a(AppChooseMetadata it) {
                bnf.b(it, "it");
                if (!bnf.a(it, AppChooseMetadata.Companion.getEmpty())) {
                    AppChooserSpec appChooserSpec = toAppChooserSpec(it);
                    // The type and data of the intent are passed on exactly as given.
                    String type = intent.getType();
                    bnf.a(type, "queryIntent.type");
                    Uri data = intent.getData();
                    bnf.a(data, "queryIntent.data");
                    return (bbk) appLaunchDelegate.launchApp(appChooserSpec, type, data);
                }
                return (bbk) bbg.a();
            }
        });
        bnf.a(completable, "defaultAppRepository.get\u2026      }\n                }");
        return completable;
    }

    private final bbg launchTrashApp(final Intent intent) {
        TrashAppStore trashAppStore = trashAppRepository;
        String type = intent.getType();
        bnf.a(type, "target.type");
        // Shows showChooser when the trash set for this MIME type has entries, and showAltChooser
        // when the set is empty.
        bbg completable = trashAppStore.getTrashApps(type).d((bcz) NonEmptySetPredicate.instance).b(threadSchedulers.subscribeScheduler()).a(threadSchedulers.observeScheduler()).c((bcz) new bcz<Boolean, bbk>() {
            @Override
            public final bbk a(Boolean it) {
                bnf.b(it, "it");
                return it.booleanValue() ? (bbk) navigator.showChooser(intent) : (bbk) navigator.showAltChooser(intent);
            }
        });
        bnf.a(completable, "trashAppRepository\n     \u2026      }\n                }");
        return completable;
    }

    private final AppChooserSpec toAppChooserSpec(AppChooseMetadata appChooseMetadata) {
        // Builds a ResolveInfo that holds only the package and activity name. That is all
        // AppLaunchDelegate reads to target the component.
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = appChooseMetadata.getPackageName();
        resolveInfo.activityInfo.name = appChooseMetadata.getLaunchName();
        // Mask 14 sets bits 2, 4 and 8, so removed, lastUsed and defaultApp are all false.
        return new AppChooserSpec(resolveInfo, false, false, false, 14, null);
    }

}
