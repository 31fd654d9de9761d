/*
 * Describes one file: its path, source, type code, title, modification time, size and hidden flag.
 * The nested factory builds instances from a java.io.File, taking the type from FileIconResolver
 * and every other value from the file itself. It can also make a placeholder with sentinel time
 * and size for lookups that find nothing. toPair and toLocation expose the (path, source) identity
 * that the mapper uses to match view models. Equality and hashing compare every field.
 */
package com.zalnovel.framework.internal;

import android.util.Pair;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileMetadata {
    private final String path;
    private final int source;
    private final int fileType;
    private final String title;
    private final long lastModification;
    private final double size;
    private final boolean isHidden;
    /**
     * These defaults feed only createEmpty. A size of -1.0 can never come from File.length, which
     * lets a placeholder be told apart from a real file.
     */
    private static final String DEFAULT_TEXT;
    private static final String DEFAULT_PATH;
    private static final long DEFAULT_TIME;
    private static final double DEFAULT_SIZE;
    public static final FileMetadata.FileMetadataFactory FACTORY;

    public final String getPath() {
        return this.path;
    }

    public final int getSource() {
        return this.source;
    }

    public final int getFileType() {
        return this.fileType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getLastModification() {
        return this.lastModification;
    }

    public final double getSize() {
        return this.size;
    }

    public final boolean isHidden() {
        return this.isHidden;
    }

    /**
     * Has the same key shape as FileItemViewModel.pathAndSource, so the two can be compared
     * directly with equals.
     */
    public final Pair<String, Integer> toPair() {
        return new Pair<>(this.path, Integer.valueOf(this.source));
    }

    public final DirectoryMetadata toLocation() {
        return new DirectoryMetadata(this.path, this.source, this.title);
    }

    /**
     * Builds the File from the path alone; the source plays no part.
     */
    public final File toFile() {
        return new File(this.path);
    }

    @Override
    public String toString() {
        return "FileMetadata(universalPath=" + this.path + ", source=" + this.source + ", fileType=" + this.fileType + ", title=" + this.title + ", lastModification=" + this.lastModification + ", size=" + this.size + ", isHidden=" + this.isHidden + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. Double.hashCode for size agrees with the Double.compare
        // used there.
        return ((((((this.path != null ? this.path.hashCode() : 0) * 31 + this.source) * 31 + this.fileType) * 31 + (this.title != null ? this.title.hashCode() : 0)) * 31 + Long.valueOf(this.lastModification).hashCode()) * 31 + Double.valueOf(this.size).hashCode()) * 31 + (this.isHidden ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileMetadata) {
                FileMetadata that = (FileMetadata) other;
                // Every field must match, including isHidden and the exact size, so two reads of a
                // file that changed in between are not equal.
                if (Intrinsics.areEqual(this.path, that.path)
                        && this.source == that.source
                        && this.fileType == that.fileType
                        && Intrinsics.areEqual(this.title, that.title)
                        && this.lastModification == that.lastModification
                        && Double.compare(this.size, that.size) == 0
                        && this.isHidden == that.isHidden) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The universalPath argument is stored as path; both it and title must be non-null or the
     * Kotlin checks throw.
     */
    public FileMetadata(String universalPath, int source, int fileType, String title, long lastModification, double size, boolean isHidden) {
        Intrinsics.checkParameterIsNotNull(universalPath, "universalPath");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.path = universalPath;
        this.source = source;
        this.fileType = fileType;
        this.title = title;
        this.lastModification = lastModification;
        this.size = size;
        this.isHidden = isHidden;
    }

    public static final String getDEFAULT_TEXT() {
        return DEFAULT_TEXT;
    }

    public static final String getDEFAULT_PATH() {
        return DEFAULT_PATH;
    }

    public static final long getDEFAULT_TIME() {
        return DEFAULT_TIME;
    }

    public static final double getDEFAULT_SIZE() {
        return DEFAULT_SIZE;
    }

    static {
        DEFAULT_TEXT = "";
        DEFAULT_PATH = "";
        DEFAULT_TIME = -1L;
        DEFAULT_SIZE = -1.0D;
        FACTORY = new FileMetadata.FileMetadataFactory(null);
    }

    public static final class FileMetadataFactory {
        private FileMetadataFactory() {
        }

        /**
         * Only forwards to the private constructor; FACTORY passes null for the marker.
         */
        public FileMetadataFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private final String getDEFAULT_TEXT() {
            return FileMetadata.getDEFAULT_TEXT();
        }

        private final String getDEFAULT_PATH() {
            return FileMetadata.getDEFAULT_PATH();
        }

        private final long getDEFAULT_TIME() {
            return FileMetadata.getDEFAULT_TIME();
        }

        private final double getDEFAULT_SIZE() {
            return FileMetadata.getDEFAULT_SIZE();
        }

        /**
         * For a missing file, File.lastModified and File.length both return 0, so this gives zero
         * time and size rather than failing. The long length is widened to double. isHidden
         * follows File.isHidden, which decides whether buildViewModels shows the entry at all.
         */
        public final FileMetadata fromFile(File file, int source) {
            Intrinsics.checkParameterIsNotNull(file, "file");
            String path = file.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(path, "file.absolutePath");
            int fileType = FileIconResolver.INSTANCE.getCategory(file);
            String title = file.getName();
            Intrinsics.checkExpressionValueIsNotNull(title, "file.name");
            long lastModification = file.lastModified();
            double size = (double) file.length();
            boolean isHidden = file.isHidden();
            return new FileMetadata(path, source, fileType, title, lastModification, size, isHidden);
        }

        /**
         * Same as fromFile, except the title is the given display name instead of the file's own
         * name.
         */
        public final FileMetadata fromFileWithName(File file, String displayName, int source) {
            Intrinsics.checkParameterIsNotNull(file, "file");
            Intrinsics.checkParameterIsNotNull(displayName, "displayName");
            String path = file.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(path, "file.absolutePath");
            int fileType = FileIconResolver.INSTANCE.getCategory(file);
            long lastModification = file.lastModified();
            double size = (double) file.length();
            boolean isHidden = file.isHidden();
            return new FileMetadata(path, source, fileType, displayName, lastModification, size, isHidden);
        }

        /**
         * FileItemMapper.findMetadata returns this placeholder when no repository item matches.
         * Source 2 and type 9 are fixed values; time is -1, size -1.0 and the hidden flag false.
         */
        public final FileMetadata createEmpty() {
            return new FileMetadata(getDEFAULT_TEXT(), 2, 9, getDEFAULT_PATH(), getDEFAULT_TIME(), getDEFAULT_SIZE(), false);
        }
    }
}
