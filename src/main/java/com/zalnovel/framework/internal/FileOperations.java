/*
 * Carries out the explorer's file actions on java.io.File: renaming, recursive deletion, folder
 * creation, copy or move pastes, directory listing, stepping to a parent folder and metadata
 * lookup. Paste handles its payload item by item through transferEntry, which uses copyFile for
 * the bytes and resolveUniqueName for numbered copies. The clipboard decides whether a paste moves
 * or copies, and a move empties it when the paste ends. Changes go to the notifier as old and new
 * path, with an empty new path for a deletion. The progress listener is the only mutable field.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.io.FilesKt;
import timber.log.Timber;

/**
 * File actions for the explorer. Failures come back as an error response holding an IOException
 * with a localized message, except in listFiles, which throws.
 */
public final class FileOperations {

    private final ResourceProvider resourceProvider;
    private final ClipboardState clipboard;
    private final DirectoryManager directoryManager;
    private final FileOpenIntentFactory fileHandler;
    private final FileSystemChangeNotifier notifier;
    /**
     * resolveUniqueName tries suffixes from 1 up to this value minus one, so its int counter
     * cannot overflow before the loop gives up.
     */
    private final int maxCopyAttempts = Integer.MAX_VALUE - 1;
    /**
     * copyFile reads and writes in chunks of this many bytes.
     */
    private final int bufferSize = 4096;

    /**
     * Optional: when null, paste and copyFile skip every progress call. It is read at each report,
     * so setting it during a paste takes effect at the next report.
     */
    private PasteProgressListener progressListener;

    public FileOperations(ResourceProvider resourceProvider,
                          ClipboardState copyClipboard,
                          DirectoryManager directoryManager,
                          FileOpenIntentFactory fileHandler,
                          FileSystemChangeNotifier notifier) {

        this.resourceProvider = resourceProvider;
        this.clipboard = copyClipboard;
        this.directoryManager = directoryManager;
        this.fileHandler = fileHandler;
        this.notifier = notifier;
    }

    public PasteProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(PasteProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public Completable openFile(String key, boolean isSelected) {
        // The key is used as a file path, and the returned Completable comes straight from the
        // file handler.
        File file = new File(key);
        return fileHandler.openFile(file, isSelected);
    }

    public OperationResponse rename(String newName, FileMetadata selectedFile) {

        File oldFile = selectedFile.toFile();
        String parentPath = oldFile.getParent();
        File parentDir = new File(parentPath);

        // The name check is an exact, case-sensitive match among the parent's entries. Any match
        // returns an error before renameTo is tried.
        File[] children = parentDir.listFiles();
        List<File> collision = new ArrayList<>();
        for (File file : children) {
            if (file.getName().equals(newName)) {
                collision.add(file);
            }
        }
        if (!collision.isEmpty()) {
            final String message = resourceProvider.getFormattedString(R.string.name_taken, newName);
            IOException error = new IOException(message);
            return OperationResponse.Companion.fromError(error);
        }

        File newFile = new File(oldFile.getParent(), newName);
        // renameTo reports failure only as false, and the error then names the old file. On
        // success the notifier gets both absolute paths.
        boolean didRename = oldFile.renameTo(newFile);

        if (didRename) {
            notifier.notifyFileSystemChanged(oldFile.getAbsolutePath(), newFile.getAbsolutePath());
            return OperationResponse.Companion.success(resourceProvider.getString(R.string.file_explorer_rename_success));
        }
        {
            final String message = resourceProvider.getFormattedString(R.string.unable_to_rename, oldFile.getName());
            IOException error = new IOException(message);
            return OperationResponse.Companion.fromError(error);
        }
    }

    public OperationResponse delete(List<FileMetadata> files) {
        // All pairs are built before anything is deleted. Deletion stops at the first failure: for
        // [a, b, c] where b cannot be removed, a is already deleted and notified, the error names
        // b, and c is left alone.
        List<Pair<String, File>> result = new ArrayList<>();
        for (FileMetadata selectedFile : files) {
            result.add(new Pair<>(selectedFile.getPath(), selectedFile.toFile()));
        }

        for (Pair<String, File> it : result) {
            // deleteRecursively also removes folders with their contents. Each success is notified
            // with an empty new path.
            if (FilesKt.deleteRecursively(it.getSecond())) {
                notifier.notifyFileSystemChanged(it.getFirst(), "");
            } else {
                {
                    final String message = resourceProvider.getFormattedString(R.string.unable_to_delete, it.getSecond().getName());
                    IOException error = new IOException(message);
                    return OperationResponse.Companion.fromError(error);
                }
            }
        }

        return OperationResponse.Companion.success(resourceProvider.getString(R.string.file_explorer_delete_success));
    }

    public OperationResponse createFolder(String fileName, DirectoryMetadata currentDirectory) {
        File parentDir = currentDirectory.toFile();
        File newDir = new File(currentDirectory.getUniversalPath(), fileName);

        // Checks run in this order: writable parent, existing folder, existing file with the same
        // name, then mkdir, which creates only this one level.
        if (!parentDir.canWrite()) {
            IOException error = new IOException(resourceProvider.getFormattedString(R.string.cannot_create_in_folder, fileName));
            return OperationResponse.Companion.fromError(error);
        }

        if (newDir.exists() && newDir.isDirectory()) {
            IOException error = new IOException(resourceProvider.getFormattedString(R.string.folder_with_name_already_exists, fileName));
            return OperationResponse.Companion.fromError(error);
        }

        if (newDir.exists() && newDir.isFile()) {
            IOException error = new IOException(resourceProvider.getString(R.string.folder_file_same_name));
            return OperationResponse.Companion.fromError(error);
        }

        if (newDir.mkdir()) {
            return OperationResponse.Companion.success(resourceProvider.getString(R.string.file_explorer_create_success));
        } else {
            IOException error = new IOException(resourceProvider.getFormattedString(R.string.unable_to_create, fileName));
            return OperationResponse.Companion.fromError(error);
        }
    }

    public OperationResponse paste(PasteJobRequest request) {

        DirectoryMetadata destDirectory = request.getDestDirectory();
        List<Pair<FileMetadata, ConflictPolicy>> files = request.getPayload();

        // An empty payload succeeds with an empty message, with no listener call and no clipboard
        // change.
        if (files.isEmpty())
            return OperationResponse.Companion.success("");

        if (progressListener != null)
            progressListener.onStart(new TotalProgress(0, files.size(), 0));

        // Any clipboard operation other than COPY counts as a move.
        boolean isMove = clipboard.getOperation() != ClipboardOperation.COPY;
        Queue<Triple<File, File, ConflictPolicy>> tasks = new LinkedList<>();
        // Each destination is the target folder plus the entry's title. All tasks are queued
        // before any transfer starts.
        for (Pair<FileMetadata, ConflictPolicy> pair : files) {
            FileMetadata metadata = pair.component1();
            ConflictPolicy policy = pair.component2();
            File dest = new File(
                    destDirectory.getUniversalPath(),
                    metadata.getTitle()
            );
            File src = metadata.toFile();

            tasks.add(new Triple<>(src, dest, policy));
        }

        while (!tasks.isEmpty()) {
            Triple<File, File, ConflictPolicy> info = tasks.poll();
            File src = info.component1();
            File dest = info.component2();
            ConflictPolicy conflictPolicy = info.component3();
            // After poll, tasks.size() counts the items still waiting, so idx is the zero-based
            // position of the current item. With 4 files, the first item gives idx 0 at 0 percent
            // and the last gives idx 3 at 75 percent. The total is reported before each item, so
            // it never shows 100.
            int idx = files.size() - tasks.size() - 1;
            if (progressListener != null) {
                float progressPercentage = ((float) (idx * 100)) / ((float) files.size()) * 1.0F;
                progressListener.onTotalProgress(
                        new TotalProgress(
                                idx,
                                files.size(),
                                (int) progressPercentage));
            }

            try {
                // STOP skips the item. The other policies check the destination against what the
                // payload claimed. A mismatch throws IllegalStateException, which is unchecked and
                // so is not handled by the IOException catch below.
                switch (conflictPolicy) {
                    case STOP:
                        break;

                    case DUPLICATE:
                        // DUPLICATE writes to a numbered name and reassigns dest, so a move
                        // notification carries the path that was actually written.
                        if (dest.exists())
                            dest = transferEntry(new PasteJobInfo(src, dest, false, isMove));
                        else
                            throw new IllegalStateException("File marked as existing, but not found at destination.");
                        break;

                    case REPLACE:
                        // REPLACE deletes the existing destination inside transferEntry before
                        // writing, unless source and destination are the same path.
                        if (dest.exists())
                            transferEntry(new PasteJobInfo(src, dest, true, isMove));
                        else
                            throw new IllegalStateException("File marked as existing, but not found at destination.");
                        break;

                    case NO_OVERRIDE:
                        if (dest.exists())
                            throw new IllegalStateException("File marked as not existing, but found at destination.");
                        else
                            transferEntry(new PasteJobInfo(src, dest, false, isMove));
                        break;
                }

                // Only moves are notified, with the source and final destination paths. Plain
                // copies send nothing here.
                if (!conflictPolicy.equals(ConflictPolicy.STOP) && isMove) {
                    notifier.notifyFileSystemChanged(src.getAbsolutePath(), dest.getAbsolutePath());
                }
            } catch (IOException error) {
                // An IOException ends the whole paste: items already handled stay in place, the
                // listener is stopped, a move still empties the clipboard, and the localized error
                // goes back to the caller.
                Timber.e(error);
                if (progressListener != null) progressListener.onStop();
                if (isMove)
                    clipboard.clear();
                return OperationResponse.Companion.fromError(error);
            }
        }

        // A copy leaves the clipboard filled, so the same entries can be pasted again.
        if (isMove)
            clipboard.clear();

        if (progressListener != null)
            progressListener.onStop();

        return OperationResponse.Companion.success(resourceProvider.getString(R.string.file_explorer_paste_success));
    }

    /**
     * Pastes one entry and walks directories breadth-first with its own queue. Children keep the
     * replace flag but get the move flag off, so they are always copied; a moved folder that had to
     * be copied is removed with everything in it once its children are copied.
     * Returns the path the entry itself was written to.
     */
    private File transferEntry(final PasteJobInfo value) throws IOException {
        // A folder's children are queued only after the folder itself is created, so each child's
        // parent exists when mkdir or copyFile runs for it.
        Queue<PasteJobInfo> jobs = new LinkedList<>();
        jobs.add(value);
        File written = null;
        while (!jobs.isEmpty()) {
            PasteJobInfo info = jobs.poll();
            File src = info.getSrc();
            boolean shouldOverride = info.getWillReplace();
            boolean isMove = info.getWillMove();
            File dest = info.getDest();

            if (dest.exists()) {
                if (shouldOverride) {
                    // Replacing an entry with itself returns at once, because deleting dest would
                    // delete the source too.
                    if (src.getAbsolutePath().equals(dest.getAbsolutePath()))
                        return dest;

                    // A destination folder is removed with everything in it.
                    if (!FilesKt.deleteRecursively(dest)) {
                        throw new IOException(resourceProvider.getFormattedString(R.string.unable_to_delete, dest.getName()));
                    }
                } else {
                    // Without replace, the entry goes to the first free numbered name instead of
                    // the existing one.
                    dest = resolveUniqueName(dest, src.isDirectory());
                }
            }
            // Only the first job's resolved destination is kept. This is the path paste treats as
            // the entry's own.
            if (written == null)
                written = dest;

            // A move first tries a plain rename and falls back to copy and delete.
            if ((isMove && !src.renameTo(dest))
                    || !isMove) {
                if (src.isDirectory()) {
                    if (!dest.mkdir()) {
                        throw new IOException(resourceProvider.getFormattedString(R.string.unable_to_create, dest.getName()));
                    }
                    // list() gives null when the folder cannot be read, and the paste then fails
                    // naming the source folder.
                    String[] children = src.list();
                    if (children == null) {
                        throw new IOException(resourceProvider.getFormattedString(R.string.unable_to_paste, src.getName()));
                    }
                    for (String file : children) {
                        File srcFile = new File(src, file);
                        File destFile = new File(dest, file);
                        jobs.add(new PasteJobInfo(srcFile, destFile, shouldOverride, false));
                    }
                } else {
                    copyFile(src, dest);
                }
                // A move that fell back to copying removes the source file afterwards. Failing to
                // delete it is an error even though the copy already exists.
                if (isMove && !src.isDirectory() && !src.delete()) {
                    throw new IOException(resourceProvider.getFormattedString(R.string.unable_to_delete, src.getName()));
                }
            }
        }
        // After a successful rename the source no longer exists, so isDirectory() is false and
        // nothing is deleted. Only a folder move that fell back to copying removes its source tree
        // here.
        if (value.getWillMove() && value.getSrc().isDirectory() && !FilesKt.deleteRecursively(value.getSrc())) {
            throw new IOException(resourceProvider.getFormattedString(R.string.unable_to_delete, value.getSrc().getName()));
        }
        return written;
    }

    /**
     * Tries the suffixes (1), (2) and so on, and returns the first path that does not exist yet,
     * without creating it. A folder gets the suffix after its whole name. A file gets it between
     * the base name and extension as PathUtils splits them, so report.pdf would first try report
     * (1).pdf.
     */
    private File resolveUniqueName(File entry, boolean isDirectory) throws IOException {
        for (int i = 1; i < maxCopyAttempts; i++) {
            String copyPostfix = " (" + i + ")";
            File copyFile;
            if (isDirectory) {
                copyFile = new File(entry.getParent(),
                        entry.getName() + copyPostfix);
            } else {
                String rawFileName = PathUtils.getBaseName(entry.getName());
                String fileExtension = PathUtils.getExtension(entry.getName());
                copyFile = new File(entry.getParent(),
                        rawFileName + copyPostfix + "." + fileExtension);
            }
            if (copyFile.exists())
                continue;

            return copyFile;
        }

        // Reached only when every suffix up to maxCopyAttempts minus one is taken.
        throw new IOException(resourceProvider.getString(R.string.unable_to_create_more_copies));
    }

    private void copyFile(File srcFile, File dstFile) throws IOException {

        File parentTmpFile = dstFile.getParentFile();
        File parentSrcFile = srcFile.getParentFile();
        FileInputStream in = null;
        try {
            in = new FileInputStream(srcFile);

            // The try-with-resources blocks close the input through fin and the output through
            // fout, however the copy ends.
            try (FileInputStream fin = in) {
                try (FileOutputStream fout = new FileOutputStream(dstFile)) {

                    byte[] buf = new byte[bufferSize];
                    // One read runs before the loop, so progress is reported from the second read
                    // on. For a 10000-byte file the reads return 4096, 4096 and 1808 bytes, giving
                    // reports of 8192 bytes at 81 percent and then 10000 at 100. One more report
                    // of 10000 at 100 follows after the final read returns -1. An empty file sends
                    // no report.
                    int len = in.read(buf);
                    long totalRead = len;
                    Progress baseProgress = new Progress(
                            parentSrcFile.getName(),
                            parentTmpFile.getName(),
                            srcFile.getName(),
                            srcFile.length(),
                            0,
                            0);
                    while (len > 0) {
                        fout.write(buf, 0, len);

                        len = in.read(buf);
                        totalRead += Math.max(len, 0);
                        if (progressListener != null) {
                            float progressPercentage =
                                    ((float) (totalRead * 100) / (float) srcFile.length()) * 1.0F;
                            Progress progress = baseProgress.copy(
                                    baseProgress.getSource(),
                                    baseProgress.getDest(),
                                    baseProgress.getName(),
                                    baseProgress.getTotalSize(),
                                    totalRead,
                                    (int) progressPercentage);
                            progressListener.onFileProgress(progress);
                        }
                    }
                }
            }
        } catch (IOException ex) {
            // Any failure, including a missing source, is logged and replaced by a localized
            // message naming the source file. The original exception reaches only the log.
            Timber.e(ex);
            String message = resourceProvider.getFormattedString(R.string.unable_to_paste, srcFile.getName());
            throw new IOException(message);
        }
    }

    public List<FileMetadata> listFiles(String path) throws Exception {
        File folder = new File(path);
        // Unlike the other actions, this one throws plain Exceptions: one message for a missing
        // path, another for a path that is not a readable folder.
        if (!folder.exists()) {
            throw new Exception(resourceProvider.getString(R.string.folder_does_not_exist));
        } else {
            if (folder.isDirectory() && folder.canRead()) {
                File[] listFiles = folder.listFiles();
                List<FileMetadata> result = new ArrayList<>();
                for (File folderN : listFiles) {
                    // Entries are checked again with exists() and dropped if they are gone by
                    // then.
                    if (folderN.exists()) {
                        result.add(FileMetadata.FACTORY.fromFile(folderN, 0));
                    }
                }
                return result;
            } else {
                throw new Exception(resourceProvider.getString(R.string.folder_not_directory));
            }
        }
    }

    public Single<FileMetadata> navigateUp(DirectoryMetadata currentDirectory) {
        String filePath = currentDirectory.getUniversalPath();
        Single<FileMetadata> currentMetadata;

        List<String> items = new ArrayList<>();
        // Mounted volume roots count as tops, like the home folder, the root folder and "/". Each
        // test is an exact string match against the universal path.
        for (File volumeRoot : directoryManager.getMountedVolumeRoots()) {
            items.add(volumeRoot.getAbsolutePath());
        }
        Set<String> externalDirectories = new HashSet<>(items);

        if (!directoryManager.isHomeDirectory(filePath)
                && !directoryManager.isRootDirectory(filePath)
                && !externalDirectories.contains(filePath)
                && !"/".equals(filePath)) {
            // The parent is worked out when navigateUp is called, not when the Single is
            // subscribed.
            File parentFile = currentDirectory.toFile().getParentFile();
            String displayName = resourceProvider.getDisplayName(parentFile);
            // Only source 1 is kept. Any other source value becomes 0 on the parent.
            if (currentDirectory.getDirectorySource() == 1) {
                currentMetadata = Single.just(
                        FileMetadata.FACTORY.fromFileWithName(parentFile, displayName, 1)
                );
            } else {
                currentMetadata = Single.just(FileMetadata.FACTORY.fromFileWithName(parentFile, displayName, 0)
                );
            }
        } else {
            String message = resourceProvider.getString(R.string.already_at_root);
            // At a top folder, the Single fails with a plain Throwable carrying the localized
            // message.
            currentMetadata = Single.error(new Throwable(message));
        }
        return currentMetadata;
    }

    public FileMetadata getFileMetadata(String key) {
        File file = new File(key);
        // A missing path yields empty metadata instead of an error.
        if (file.exists()) {
            String displayName = resourceProvider.getDisplayName(file);
            return FileMetadata.FACTORY.fromFileWithName(file, displayName, 0);
        } else {
            return FileMetadata.FACTORY.createEmpty();
        }
    }
}
