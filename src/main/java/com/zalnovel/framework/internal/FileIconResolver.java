/*
 * Maps a file or file name to a category number, and that number to a drawable resource id.
 * getCategory(File) returns 8 for directories and otherwise passes the name to
 * getCategory(String), and callers feed the result to getIconResource. The shared INSTANCE is
 * created in the static block behind the private constructor.
 */
package com.zalnovel.framework.internal;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * File icon resolver
 */
public final class FileIconResolver {

    public static final FileIconResolver INSTANCE;
    private static final char EXTENSION_SEPARATOR = '.';

    private FileIconResolver() {}

    public final int getCategory(String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        // The first FileExtensions check that returns true picks the number, in order image 0
        // through xml 7, else 9. For example, a name accepted by both isAudioFile and isVideoFile
        // gets 1.
        return FileExtensions.INSTANCE.isImageFile(fileName) ? 0 : FileExtensions.INSTANCE.isAudioFile(fileName) ? 1 : FileExtensions.INSTANCE.isVideoFile(fileName) ? 2 : FileExtensions.INSTANCE.isTextFile(fileName) ? 3 : FileExtensions.INSTANCE.isPdfFile(fileName) ? 4 : FileExtensions.INSTANCE.isApkFile(fileName) ? 5 : FileExtensions.INSTANCE.isArchiveFile(fileName) ? 6 : FileExtensions.INSTANCE.isXmlFile(fileName) ? 7 : 9;
    }

    public final int getCategory(File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        if (!file.isDirectory()) {
            String name = file.getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "file.name");
            return getCategory(name);
        }
        return 8;
    }

    public final int getIconResource(int result) {
        switch(result){
            case 1: return AppResources.DrawableRes.ic_file_audio;
            case 2: return AppResources.DrawableRes.ic_file_video;
            case 3: return AppResources.DrawableRes.ic_file_txt;
            case 4: return AppResources.DrawableRes.ic_file_pdf;
            case 5: return AppResources.DrawableRes.ic_file_apk;
            case 6:return  AppResources.DrawableRes.ic_file_zip;
            case 7: return AppResources.DrawableRes.ic_file_xml;
            case 8: return AppResources.DrawableRes.ic_file_folder;
            case 9: return AppResources.DrawableRes.ic_file_general;
            // Category 0 has no case, so it lands here with unknown numbers and gets the general
            // icon.
            default: return AppResources.DrawableRes.ic_file_general;
        }
    }

    static {
        INSTANCE = new FileIconResolver();
    }
}
