/*
 * Turns a destination directory into a paste request in three chained map steps on the upstream
 * Single, so the work runs only when the result is subscribed. The first step pairs the directory
 * with the clipboard's current files. The second fails on an empty clipboard, gets a
 * ConflictPolicy for each file whose name already exists in the destination, and drops files given
 * STOP. The third step, CopyResultMapper, builds the PasteJobRequest. The policy is awaited with
 * blockingGet, so the subscribing thread is held until replaceCopyScreen emits it.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CopyFilesTransformer implements SingleTransformer<DirectoryMetadata, PasteJobRequest> {
    private final ReplaceCopyScreen replaceCopyScreen;
    private final ClipboardState copyClipboard;
    private final ResourceProvider resourceUtil;


    public CopyFilesTransformer(ReplaceCopyScreen replaceCopyScreen, ClipboardState copyClipboard, ResourceProvider resourceUtil) {
        Intrinsics.checkParameterIsNotNull(replaceCopyScreen, "replaceCopyScreen");
        Intrinsics.checkParameterIsNotNull(copyClipboard, "copyClipboard");
        Intrinsics.checkParameterIsNotNull(resourceUtil, "resourceUtil");

        this.replaceCopyScreen = replaceCopyScreen;
        this.copyClipboard = copyClipboard;
        this.resourceUtil = resourceUtil;
    }

    /**
     * Static accessors let the anonymous map functions below reach the private fields and method.
     */
    public static final ClipboardState copyClipboardOf(CopyFilesTransformer transformer) {
        return transformer.copyClipboard;
    }

    /**
     * Passes the checked Throwable from resolveConflicts on unchanged, so callers must handle or
     * rethrow it.
     */
    public static final List resolveConflictsFor(CopyFilesTransformer transformer, DirectoryMetadata destDirectory, List files) throws Throwable {
        return transformer.resolveConflicts(destDirectory, files);
    }

    public static final ResourceProvider resourceUtilOf(CopyFilesTransformer transformer) {
        return transformer.resourceUtil;
    }

    @Override
    public SingleSource<PasteJobRequest> apply(Single<DirectoryMetadata> upstream) {
        Intrinsics.checkParameterIsNotNull(upstream, "upstream");
        Single transformed = upstream.map((Function) new Function() {
            @Override
            public Object apply(Object o) {
                return apply((DirectoryMetadata) o);
            }

            public final Pair apply(DirectoryMetadata it) {
                Intrinsics.checkParameterIsNotNull(it, "it");

                // Reads the clipboard at subscription time, not when the transformer is built, so
                // each subscription sees the current contents.
                return new Pair<>(it, copyClipboardOf(CopyFilesTransformer.this).getClipboard());
            }
        }).map((Function) new Function() {
            @Override
            public Object apply(Object o) {
                return apply((Pair) o);
            }

            public final Pair apply(Pair destDirFilesPair) {
                try {
                    Intrinsics.checkParameterIsNotNull(destDirFilesPair, "destDirFilesPair");
                    DirectoryMetadata destDirectory = (DirectoryMetadata) destDirFilesPair.getFirst();
                    List files = (List) destDirFilesPair.getSecond();

                    // An empty clipboard fails the Single with a localized no-files message
                    // instead of producing an empty request.
                    if (files.isEmpty()) {
                        throw new InternalRuntimeException(resourceUtilOf(CopyFilesTransformer.this).getString(R.string.no_files_copied));
                    }

                    Intrinsics.checkExpressionValueIsNotNull(destDirectory, "destDirectory");
                    Intrinsics.checkExpressionValueIsNotNull(files, "files");
                    List resolvedFiles = resolveConflictsFor(CopyFilesTransformer.this, destDirectory, files);
                    return new Pair<DirectoryMetadata, List>(destDirectory, resolvedFiles);
                } catch (Throwable thrown) {
                    // Every failure in this step, including the empty-clipboard error and checked
                    // throwables from resolveConflicts, becomes the Single's error without being
                    // wrapped.
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions without wrapping them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to the erased type parameter lets a checked Throwable leave a method
                // that does not declare it; the RuntimeException return type only allows callers
                // to write throw.
                throw (T) thrown;
            }
        }
        ).map((Function) CopyResultMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(transformed, "upstream.map { Pair(it, \u2026st(it.first, it.second) }");
        return (SingleSource) transformed;
    }

    /**
     * Works in two passes: the first builds one (file, policy) pair per input file in input order,
     * the second keeps only pairs whose policy is not STOP. Example: for three files where only
     * the second exists at the destination and STOP comes back for it, the result is the first and
     * third, each with NO_OVERRIDE.
     */
    private final List<Pair<FileMetadata, ConflictPolicy>> resolveConflicts(DirectoryMetadata destDirectory, List<FileMetadata> files) throws Throwable {
        Iterable<FileMetadata> iterable = files;
        // Pre-sizes the list to the input count; the 10 is used only when the Iterable is not a
        // Collection.
        int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        List<Pair<FileMetadata, ConflictPolicy>> resolvedFiles = new ArrayList<>(capacity);
        for (FileMetadata file : iterable) {
            // A file whose path equals the destination's universal path aborts the whole
            // resolution with an error naming the file, and later files are not checked; policies
            // already obtained for earlier files are discarded.
            if (Intrinsics.areEqual((Object) destDirectory.getUniversalPath(), (Object) file.getPath())) {
                String message = resourceUtil.getFormattedString(R.string.file_explorer_paste_duplicate, file.getTitle());
                throw new InternalRuntimeException(message);
            }
            String fileName = file.getTitle();
            Pair pair;
            // The clash check is by file name in the destination folder, so any same-named file
            // there counts as a conflict.
            if (PathUtils.fileExists(destDirectory.getUniversalPath(), fileName)) {
                // Blocks until a policy is emitted; if that Single fails, blockingGet throws and
                // the whole map step fails.
                Object conflictPolicy = replaceCopyScreen.showForFile(fileName).blockingGet();
                Intrinsics.checkExpressionValueIsNotNull(conflictPolicy, "replaceCopyScreen.showForFile(title).blockingGet()");
                pair = new Pair<>(file, conflictPolicy);
            } else {
                // Files with no name clash get NO_OVERRIDE without asking replaceCopyScreen.
                pair = new Pair<>(file, ConflictPolicy.NO_OVERRIDE);
            }
            resolvedFiles.add(pair);
        }

        Collection<Pair<FileMetadata, ConflictPolicy>> filtered = new ArrayList<>();
        for (Pair<FileMetadata, ConflictPolicy> resolved : resolvedFiles) {
            // STOP drops only that file; the other files keep their own policies and are still
            // pasted.
            if (!Intrinsics.areEqual(resolved.getSecond(), ConflictPolicy.STOP)) {
                filtered.add(resolved);
            }
        }
        return (List<Pair<FileMetadata, ConflictPolicy>>) filtered;
    }
}
