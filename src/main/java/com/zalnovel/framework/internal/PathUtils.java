/*
 * Splits file paths into base name and extension, using the last dot that follows the last forward
 * slash, and checks whether a file exists.
 */
package com.zalnovel.framework.internal;

import java.io.File;
import java.util.Locale;

public class PathUtils {

    public static String getExtension(String path) {
        int index = lastExtensionSeparatorIndex(path);

        if (index != -1) {
            // The extension is lower-cased with the root locale: "a/b.TXT" gives "txt", and
            // "file." gives "".
            return path.substring(index + 1).toLowerCase(Locale.ROOT);
        }

        return "";
    }

    public static String getBaseName(String path) {
        int index = lastExtensionSeparatorIndex(path);

        if (index == -1) {
            return path;
        }

        return path.substring(0, index);
    }

    private static int lastExtensionSeparatorIndex(String path) {
        int extensionSeparator = path.lastIndexOf('.');
        int pathSeparator = path.lastIndexOf('/');
        // A dot before the final slash belongs to a directory: in "dir.v2/readme" the dot is at 3
        // and the slash at 6, so the result is -1.
        return pathSeparator > extensionSeparator ? -1 : extensionSeparator;
    }

    public static boolean fileExists(String directory, String filename) {
        return new File(directory, filename).exists();
    }

}
