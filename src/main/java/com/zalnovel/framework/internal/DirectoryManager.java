/*
 * Resolves the device directories the file browser works with: the system partition root, external
 * storage as home, the public picture, download, movie and music folders, and the app-specific
 * directories on each storage volume. Paths are compared as exact strings or File objects, so a
 * title or a check matches only when the caller passes the same absolute form that the Environment
 * calls return. The permission checker decides whether the home entry points at external storage
 * or falls back to the system root. Storage roots feed file searches, and mounted volume roots are
 * found by walking up from each app-specific directory.
 */
package com.zalnovel.framework.internal;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import com.zalnovel.fileexplorer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import android.support.v4.content.ContextCompat;

public class DirectoryManager
{
    private final Context context;
    private final PermissionChecker permissions;

    public DirectoryManager(Context context, PermissionChecker permissions)
    {
        this.context = context;
        this.permissions = permissions;
    }

    /**
     * True when the system root and external storage are equal as File objects; getStorageRoots
     * then lists the root alone, and the default favorites keep home but drop root.
     */
    public boolean isExternalStorageRoot()
    {
        return getRootDirectory().equals(getHomeDirectory());
    }

    /**
     * Environment.getRootDirectory is the root of the system partition, not the filesystem root.
     */
    public File getRootDirectory()
    {
        return Environment.getRootDirectory();
    }

    /**
     * Compares strings exactly with no normalising, so a trailing slash or another form of the
     * same directory gives false.
     */
    public boolean isRootDirectory(String path)
    {
        return Environment.getRootDirectory()
                          .getAbsolutePath()
                          .equals(path);
    }

    public File getHomeDirectory()
    {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Each app-specific directory from getStorageVolumes, except the one equal to the primary
     * getExternalFilesDir, is walked up to its mount point. Only roots that exist and can be read
     * are kept, in volume order.
     */
    public List<File> getMountedVolumeRoots()
    {
        return ListUtils.toList(getStorageVolumes())
                     .stream()
                     // We've already added these when loading the default directories.
                     // So filter them out here.
                     .filter(volume -> !volume.equals(context.getExternalFilesDir(null)))
                     .map(this::findVolumeRoot)
                     .filter(root -> root.exists() && root.canRead())
                     .collect(Collectors.toList());
    }

    private File findVolumeRoot(final File volume)
    {
        // getExternalFilesDirs reports a volume that is not available as a null entry.
        if (volume == null) { return null; }

        // Walk up the parents while they report the same total space;
        // the last one that does is the mount point.

        final long totalSpace = volume.getTotalSpace();

        File current = volume;

        // The loop runs at most 101 steps (counter 0 to 100 inclusive) and returns null if every
        // parent still matched. Example: for /storage/card/Android/data/app/files, the parents up
        // to /storage/card share its total space. /storage does not, so /storage/card is returned.
        for (int counter = 0; counter <= 100; counter++)
        {
            final File parent = current.getParentFile();
            // A null parent means the walk reached the top of the tree, and that directory is then
            // taken as the mount point.
            if (parent == null || parent.getTotalSpace() != totalSpace) { return current; }
            current = parent;
        }

        return null;
    }

    private File[] getStorageVolumes()
    {
        // ContextCompat gives one app-specific directory per shared storage volume, with the
        // primary volume first.
        return ContextCompat.getExternalFilesDirs(context, null);
    }

    public boolean isHomeDirectory(String path)
    {
        // Exact string comparison against the absolute home path. path must not be null.
        return path.equals(getHomeDirectory().getAbsolutePath());
    }

    /**
     * Swaps a known directory path for its localized label and otherwise returns fileName
     * unchanged. Checks run home, movies, music, root, download, picture, and the first match
     * wins, which matters only if two of those paths coincide. Example: the Download absolute path
     * returns the R.string.download text whatever fileName was.
     */
    public String getDirectoryTitle(final String path, String fileName)
    {
        final String home = getHomeDirectory().getAbsolutePath();
        final String root = getRootDirectory().getAbsolutePath();
        final String picture = getPictureDirectory().getAbsolutePath();
        final String download = getDownloadDirectory().getAbsolutePath();
        final String movies = getMovieDirectory().getAbsolutePath();
        final String music = getMusicDirectory().getAbsolutePath();

        if (path.equals(home))
        {
            fileName = context.getString(R.string.home);
        }
        else
        {
            if (path.equals(movies))
            {
                fileName = context.getString(R.string.movies);
            }
            else
            {
                if (path.equals(music))
                {
                    fileName = context.getString(R.string.music);
                }
                else
                {
                    if (path.equals(root))
                    {
                        fileName = context.getString(R.string.root);
                    }
                    else
                    {
                        if (path.equals(download))
                        {
                            fileName = context.getString(R.string.download);
                        }
                        else
                        {
                            if (path.equals(picture))
                            {
                                fileName = context.getString(R.string.picture);
                            }
                        }
                    }
                }
            }
        }

        return fileName;
    }

    public DirectoryMetadata getHomeDirectoryEntry()
    {
        // Both branches use source 0 and the home label. Without read permission on external
        // storage the entry points at the system root instead, so the path no longer matches its
        // label.
        if (permissions.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE))
        {
            final File home = getHomeDirectory();
            return new DirectoryMetadata(home.getAbsolutePath(), 0,
                    context.getString(R.string.home)
            );
        } // can't read home directory
        else
        {
            final File root = getRootDirectory();
            return new DirectoryMetadata(root.getAbsolutePath(),
                    0, context.getString(R.string.home)
            );
        }
    }

    /**
     * Each of the four public-folder getters asks Environment for a standard folder on external
     * storage. The folder may not exist on disk, and SideDirectoryRepository checks this before
     * seeding defaults.
     */
    public File getDownloadDirectory()
    {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public List<File> getStorageRoots()
    {
        /* Cases:
        1. Home and Root are the same
            * Add root
            * Add mounted volumes
        2. Home and Root are different
            * Add root
            * Add home
            * Add mounted volumes
         */
        final List<File> roots = new ArrayList<>();
        roots.add(getRootDirectory());
        if (!isExternalStorageRoot())
        {
            roots.add(new File(getHomeDirectory().getPath()));
        }

        // These are the app-specific directories themselves, not their mount roots as in
        // getMountedVolumeRoots.
        final File[] volumes = getStorageVolumes();
        // A null array adds nothing, leaving root and possibly home.
        if (volumes != null) { roots.addAll(ListUtils.listOf(volumes)); }
        return roots;
    }

    public File getPictureDirectory()
    {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    public File getMovieDirectory()
    {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    public File getMusicDirectory()
    {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
    }
}
