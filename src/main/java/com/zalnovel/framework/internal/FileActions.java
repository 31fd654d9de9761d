/*
 * Routes file operations by a numeric source code: sources 0 and 1 go to the one local
 * FileOperations backend, and any other code yields an error response, a failing stream or empty
 * metadata. Cut and copy only record the chosen files in the shared ClipboardState; paste later
 * acts on a PasteJobRequest. The current directory listing lives in a BehaviorRelay that
 * loadDirectory and updateFileItems write and getFileItems and observeFileItems read, so a listing
 * loaded here reaches every observer. Synchronous operations report failure as an
 * OperationResponse wrapping an IOException instead of throwing.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.R;

import java.io.IOException;
import java.util.List;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileActions {
    /**
     * Shared clipboard; cut and copy overwrite it with their list and operation marker.
     */
    private final ClipboardState copyClipboard;
    private final ResourceProvider resourceProvider;
    private final ThreadSchedulers threadSchedulers;
    private final FileOperations localFileInteractor;
    /**
     * Holds the latest directory listing; it starts as an empty list, so a value exists before any
     * load.
     */
    private final BehaviorRelay<List<FileMetadata>> fileItemsRelay;

    /**
     * Returns the relay's current list without subscribing; before any load or update this is the
     * empty starting list.
     */
    public final List<FileMetadata> getFileItems() {
        BehaviorRelay<List<FileMetadata>> relay = this.fileItemsRelay;
        Intrinsics.checkExpressionValueIsNotNull(relay, "fileItemsRelay");
        Object value = relay.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "fileItemsRelay.value");
        return (List)value;
    }

    public final Observable<List<FileMetadata>> observeFileItems() {
        // Observers get the current list on subscribing and each later one, delivered on the
        // worker scheduler rather than on the thread that pushed it.
        Observable<List<FileMetadata>> observable = this.fileItemsRelay.observeOn(this.threadSchedulers.workerThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "fileItemsRelay.observeOn\u2026chedulers.workerThread())");
        return observable;
    }

    /**
     * Looks up metadata through the backend for sources 0 and 1; for any other source it returns
     * an empty placeholder from FileMetadata.FACTORY instead of failing.
     */
    public final FileMetadata getFile(String key, int source) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        switch(source) {
        case 0:
        case 1:
            return this.localFileInteractor.getFileMetadata(key);
        default:
            return FileMetadata.FACTORY.createEmpty();
        }
    }


    public final OperationResponse cut(List<FileMetadata> files) {
        Intrinsics.checkParameterIsNotNull(files, "files");
        // Cutting moves nothing yet: it only stores the files with the CUT marker for a later
        // paste, and reports success with an empty message.
        this.copyClipboard.setClipboard(files, ClipboardOperation.CUT);
        return OperationResponse.Companion.success("");
    }

    public final OperationResponse rename(String newName, FileMetadata file) {
        Intrinsics.checkParameterIsNotNull(newName, "newName");
        Intrinsics.checkParameterIsNotNull(file, "file");
        OperationResponse result;
        // An empty name is rejected before the source is checked, so the backend never receives
        // it.
        if (CharSequenceUtils.isNullOrEmpty(newName)) {
            result = OperationResponse.Companion.fromError(new IOException("Empty file name"));
        } else {
            // The file's own source picks the backend; source 2 and any unknown code give the same
            // error response.
            switch(file.getSource()) {
            case 0:
            case 1:
                result = this.localFileInteractor.rename(newName, file);
                break;
            case 2:
                result = OperationResponse.Companion.fromError(new IOException("Unknown source"));
                break;
            default:
                result = OperationResponse.Companion.fromError(new IOException("Unknown source"));
            }
        }

        return result;
    }

    public final OperationResponse delete(List<FileMetadata> files) {
        Intrinsics.checkParameterIsNotNull(files, "files");
        OperationResponse result;
        // The first file's source decides the route for the whole list, so the list must not be
        // empty, and files of other sources in it go to the same backend.
        switch(files.get(0).getSource()) {
        case 0:
        case 1:
            result = this.localFileInteractor.delete(files);
            break;
        case 2:
            result = OperationResponse.Companion.fromError(new IOException("Unknown source"));
            break;
        default:
            result = OperationResponse.Companion.fromError(new IOException("Unknown source"));
        }

        return result;
    }

    public final OperationResponse createNamedDirectory(String fileName, DirectoryMetadata currentDirectory) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(currentDirectory, "currentDirectory");
        OperationResponse result;
        // Same empty-name check as rename, with its own error text.
        if (CharSequenceUtils.isNullOrEmpty(fileName)) {
            result = OperationResponse.Companion.fromError(new IOException("Invalid folder name"));
        } else {
            // The target directory's source, not the new name, decides where the folder is made.
            switch(currentDirectory.getDirectorySource()) {
            case 0:
            case 1:
                result = this.localFileInteractor.createFolder(fileName, currentDirectory);
                break;
            default:
                result = OperationResponse.Companion.fromError(new IOException("Unknown source"));
            }
        }

        return result;
    }

    public final OperationResponse copy(List<FileMetadata> files) {
        Intrinsics.checkParameterIsNotNull(files, "files");
        this.copyClipboard.setClipboard(files, ClipboardOperation.COPY);
        // Unlike cut, success carries a localized message read from the string resources.
        return OperationResponse.Companion.success(this.resourceProvider.getString(R.string.file_explorer_copy_success));
    }

    public final OperationResponse paste(PasteJobRequest pasteDataModel) {
        Intrinsics.checkParameterIsNotNull(pasteDataModel, "pasteDataModel");
        OperationResponse result;
        // Routing uses the destination directory's source; the sources of the clipboard files are
        // not checked here.
        switch(pasteDataModel.getDestDirectory().getDirectorySource()) {
        case 0:
        case 1:
            result = this.localFileInteractor.paste(pasteDataModel);
            break;
        default:
            result = OperationResponse.Companion.fromError(new IOException("Unknown source"));
        }

        return result;
    }

    public final Completable loadDirectory(final DirectoryMetadata directory) {
        Intrinsics.checkParameterIsNotNull(directory, "directory");
        // Nothing runs until subscription: each subscriber lists the directory again,
        // synchronously on the subscribing thread, stores the result in the relay and then
        // completes.
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter e) throws Exception {
                Intrinsics.checkParameterIsNotNull(e, "e");
                switch(directory.getDirectorySource()) {
                case 0:
                case 1:
                    List<FileMetadata> newFileMetadata = FileActions.this.localFileInteractor.listFiles(directory.getUniversalPath());
                    // Pushing before onComplete means getFileItems already returns the new listing
                    // when completion is signalled.
                    FileActions.this.updateFileItems(newFileMetadata);
                    e.onComplete();
                    break;
                default:
                    // Unknown sources fail the Completable and leave the current listing
                    // unchanged.
                    e.onError(new Throwable("Unknown source"));
                }

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { e -\u2026 e.onComplete()\n        }");
        return completable;
    }

    /**
     * Sources 0 and 1 return the backend's Single as is; other sources get a Single that errors
     * when subscribed.
     */
    public final Single<FileMetadata> navigateUp(DirectoryMetadata currentDirectory) {
        Intrinsics.checkParameterIsNotNull(currentDirectory, "currentDirectory");
        Single result;
        switch(currentDirectory.getDirectorySource()) {
        case 0:
        case 1:
            result = this.localFileInteractor.navigateUp(currentDirectory);
            break;
        default:
            result = Single.error(new Throwable("Unknown source"));
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.error(Throwable(\"Unknown source\"))");
        }

        return result;
    }

    public final void updateFileItems(List<FileMetadata> files) {
        Intrinsics.checkParameterIsNotNull(files, "files");
        // Replaces the listing for every observer; FileManager's search results also arrive
        // through this call.
        this.fileItemsRelay.accept(files);
    }

    /**
     * openWith is passed to the backend unchanged; source 2 and unknown codes both give a failing
     * Completable.
     */
    public final Completable openFile(String key, int source, boolean openWith) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Completable result;
        switch(source) {
        case 0:
        case 1:
            result = this.localFileInteractor.openFile(key, openWith);
            break;
        case 2:
            result = Completable.error(new Throwable("Unknown source"));
            Intrinsics.checkExpressionValueIsNotNull(result, "Completable.error(Throwable(\"Unknown source\"))");
            break;
        default:
            result = Completable.error(new Throwable("Unknown source"));
            Intrinsics.checkExpressionValueIsNotNull(result, "Completable.error(Throwable(\"Unknown source\"))");
        }

        return result;
    }


    public FileActions(ClipboardState copyClipboard, ResourceProvider resourceProvider, ThreadSchedulers threadSchedulers, FileOperations localFileInteractor) {
        super();
        Intrinsics.checkParameterIsNotNull(copyClipboard, "copyClipboard");
        Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkParameterIsNotNull(threadSchedulers, "threadSchedulers");
        Intrinsics.checkParameterIsNotNull(localFileInteractor, "localFileInteractor");
        this.copyClipboard = copyClipboard;
        this.resourceProvider = resourceProvider;
        this.threadSchedulers = threadSchedulers;
        this.localFileInteractor = localFileInteractor;
        // The empty default lets getFileItems return a list, and lets combineLatest in FileManager
        // see this source emit before any directory is loaded.
        this.fileItemsRelay = BehaviorRelay.createDefault(CollectionsKt.emptyList());
    }

}
