/*
 * Opens a file in an external app. It looks up a MIME type from the file name's extension, builds
 * an ACTION_VIEW intent with a file URI, and hands it to the launcher, returning the launcher's
 * Completable.
 */
package com.zalnovel.framework.internal;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;

public final class FileOpenIntentFactory {

    private final AppLauncher controller;
    private final MimeTypeMap mimeTypeMap;

    public final Completable openFile(File file, boolean forceNewTask) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        String extension = PathUtils.getExtension(file.getName());
        // getMimeTypeFromExtension returns null for unknown extensions, and createViewIntent then
        // uses "application/unknown".
        Intent intent = this.createViewIntent(file, this.mimeTypeMap.getMimeTypeFromExtension(extension));
        return this.controller.launchOrChoose(intent, forceNewTask);
    }

    private Intent createViewIntent(File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (mimeType != null) {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/unknown");
        }

        return intent;
    }

    public FileOpenIntentFactory(AppLauncher controller) {
        this.controller = controller;
        // The MIME map singleton is fetched once here and reused for every call.
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        Intrinsics.checkExpressionValueIsNotNull(singleton, "MimeTypeMap.getSingleton()");
        this.mimeTypeMap = singleton;
    }
}
