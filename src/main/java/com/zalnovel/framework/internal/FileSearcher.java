/*
 * Searches every storage root for files whose names match a key and streams the results in
 * batches. Each root is walked breadth-first on the background scheduler, and flatMap merges the
 * streams of the roots as they arrive. buffer then groups whatever came in during each 200 ms
 * window into one list. Directories are always descended into, whatever the key, so the key
 * filters only files.
 */
package com.zalnovel.framework.internal;

import java.io.File;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.regex.PatternSyntaxException;
import android.text.TextUtils;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import timber.log.Timber;

public class FileSearcher
{
    private final DirectoryManager directoryManager;
    private final ThreadSchedulers schedulers;

    public FileSearcher(final DirectoryManager directoryManager, final ThreadSchedulers schedulers)
    {
        this.directoryManager = directoryManager;
        this.schedulers = schedulers;
    }

    public Flowable<List<File>> search(String key)
    {
        // A timed buffer emits a list at every 200 ms tick, including empty lists while no match
        // arrived, and a final list once all roots complete.
        return Flowable.fromIterable(directoryManager.getStorageRoots())
                       .flatMap(directory -> searchDirectory(directory, key))
                       .buffer(200L, TimeUnit.MILLISECONDS);
    }

    private Flowable<File> searchDirectory(final File directory, final String key)
    {
        // BUFFER holds files that are found faster than they are consumed rather than dropping
        // them.
        return Flowable.<File>create(subscription -> {
            collectFiles(directory, key, subscription);
            subscription.onComplete();
        }, BackpressureStrategy.BUFFER)
                       .subscribeOn(schedulers.background());
    }

    private File[] listMatchingFiles(final File file, String key)
    {
        File[] files = null;
        // The key works as a regular expression wrapped in .* on both sides, after both the key
        // and the name are lower-cased. Example: key "Doc" matches "MyDocs.pdf", since
        // "mydocs.pdf" matches ".*doc.*". An empty or null key lists everything.
        if (!TextUtils.isEmpty(key))
        {
            try
            {
                files = file.listFiles((f) -> f.isDirectory() ||
                        f.getName()
                         .toLowerCase(Locale.getDefault())
                         .matches(".*" + key.toLowerCase(Locale.getDefault()) + ".*"));
            }
            catch (PatternSyntaxException e)
            {
                // An invalid pattern such as "(" is only logged. files stays null and the
                // directory is skipped, and since the key is the same for every directory, each
                // one is skipped.
                Timber.e(e);
            }
        }
        else
        {
            files = file.listFiles();
        }
        return files;
    }

    private void collectFiles(final File directory, final String key,
            final FlowableEmitter<File> subscription)
    {
        // An unreadable start directory ends the walk at once with no items, and searchDirectory
        // still completes.
        if (!directory.canRead()) { return; }

        final Queue<File> directories = new ArrayDeque<>(100);
        directories.add(directory);

        while (!directories.isEmpty())
        {
            final File file = directories.poll(); 
            final File[] files = listMatchingFiles(file, key);

            // listFiles returns null on an I/O error or when the path is not a directory.
            if (files == null) { continue; }

            for (File item : files)
            {
                // Hidden files are skipped, but hidden directories fall through to the next check
                // and are walked if they can be read.
                if (isVisibleFile(item))
                {
                    subscription.onNext(item);
                }
                else if (isReadableDirectory(item))
                {
                    directories.add(item);
                }
            }
        }
    }

    private boolean isVisibleFile(final File file)
    {
        return !file.isHidden() && !file.isDirectory();
    }

    private boolean isReadableDirectory(final File file)
    {
        return file.isDirectory() && file.canRead();
    }
}
