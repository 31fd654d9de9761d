/*
 * Converts file metadata into view models for display, and back again. buildViewModels drops
 * hidden files and sorts the rest by the chosen criterion. It then marks each item's focus,
 * selection, cut and right-click state, using positions in that sorted list and path/source keys.
 * findMetadata works the other way: it looks a view model up by its (path, source) pair among the
 * current items of the FileActions repository. toMetadataList applies findMetadata to a whole
 * list, and a missing match yields an empty placeholder rather than null.
 */
package com.zalnovel.framework.internal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileItemMapper {
    private final RelativeTimeFormatter dateFormat;
    private final FileActions fileItemRepo;

    /**
     * focusPos and rightClickedItemPosition are indices into the filtered, sorted list, not into
     * fileMetadataList, and selectedPositions holds paths. For example, [h (hidden), b, a] sorted
     * by name gives [a, b], so focusPos 0 marks a. A position outside the range, such as -1, marks
     * nothing.
     */
    public final List<FileItemViewModel> buildViewModels(List<FileMetadata> fileMetadataList, ViewMode listMode, boolean pointer, int focusPos, Set<String> selectedPositions, List<FileItemViewModel> cutFiles, SortCriterion criterion, int rightClickedItemPosition, boolean multiSelect) {
        Intrinsics.checkParameterIsNotNull(fileMetadataList, "fileMetadataList");
        Intrinsics.checkParameterIsNotNull(listMode, "listMode");
        Intrinsics.checkParameterIsNotNull(selectedPositions, "selectedPositions");
        Intrinsics.checkParameterIsNotNull(cutFiles, "cutFiles");
        Intrinsics.checkParameterIsNotNull(criterion, "criterion");
        // The keys are (path, source) pairs, so the same path from two sources counts as two
        // different files.
        List<Pair<String, Integer>> cutPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cutFiles, 10));
        for (FileItemViewModel cutFile : cutFiles) {
            cutPairs.add(cutFile.pathAndSource());
        }

        // Set lookups use android.util.Pair equality on both members, which matches the shape of
        // FileMetadata.toPair.
        HashSet<Pair<String, Integer>> set = new HashSet<>(cutPairs);
        Comparator comparator = FileComparators.Companion.comparatorFor(criterion);
        List<FileMetadata> visibleFiles = new ArrayList<>();
        for (FileMetadata fileMetadata : fileMetadataList) {
            if (!fileMetadata.isHidden()) {
                visibleFiles.add(fileMetadata);
            }
        }

        // sortedWith returns a new list and leaves visibleFiles unchanged. The sort is stable, so
        // items the comparator ties keep their input order.
        Iterable sortedFiles = (Iterable) CollectionsKt.sortedWith(visibleFiles, comparator);
        List<FileItemViewModel> viewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedFiles, 10));
        int index = 0;
        for (Object item : sortedFiles) {
            FileMetadata fileMetadata = (FileMetadata) item;
            // index counts only visible files, so it matches the positions the caller sees in the
            // returned list.
            viewModels.add(this.createViewModel(fileMetadata, listMode, pointer, index == focusPos, selectedPositions.contains(fileMetadata.getPath()), set.contains(fileMetadata.toPair()), index == rightClickedItemPosition, multiSelect));
            index++;
        }

        return viewModels;
    }

    private final FileItemViewModel createViewModel(FileMetadata fileMetadata, ViewMode listMode, boolean pointer, boolean hovering, boolean highlighted, boolean cutting, boolean isRightClicked, boolean multiSelect) {
        // Only the icon resource is derived here, from the file type; every other value passes
        // straight through.
        return new FileItemViewModel(fileMetadata.getPath(), fileMetadata.getSource(), fileMetadata.getFileType(), fileMetadata.getTitle(), fileMetadata.getSize(), fileMetadata.getLastModification(), FileIconResolver.INSTANCE.getIconResource(fileMetadata.getFileType()), listMode, highlighted, hovering, pointer, cutting, isRightClicked, multiSelect);
    }

    public final List<FileMetadata> toMetadataList(List<FileItemViewModel> fileItemViewModels) {
        Intrinsics.checkParameterIsNotNull(fileItemViewModels, "fileItemViewModels");
        List<FileMetadata> metadataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileItemViewModels, 10));
        for (FileItemViewModel it : fileItemViewModels) {
            metadataList.add(this.findMetadata(it));
        }

        return metadataList;
    }

    /**
     * Scans all current repository items on each call, so toMetadataList costs list size times
     * repository size. When several items share the key, the first in repository order wins; when
     * none does, createEmpty is returned.
     */
    public final FileMetadata findMetadata(FileItemViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        List<FileMetadata> matches = new ArrayList<>();
        for (FileMetadata it : (Iterable<FileMetadata>) this.fileItemRepo.getFileItems()) {
            if (Intrinsics.areEqual(viewModel.pathAndSource(), it.toPair())) {
                matches.add(it);
            }
        }

        List<FileMetadata> resolved = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
        for (FileMetadata match : matches) {
            FileMetadata fileMetadata;
            if (match == null) {
                fileMetadata = this.fileItemRepo.getFile(viewModel.getUniversalPath(), viewModel.getSource());
            } else {
                fileMetadata = match;
            }

            resolved.add(fileMetadata);
        }

        FileMetadata first = (FileMetadata) CollectionsKt.firstOrNull(resolved);
        FileMetadata result;
        if (first != null) {
            result = first;
        } else {
            result = FileMetadata.FACTORY.createEmpty();
        }

        return result;
    }

    public FileItemMapper(RelativeTimeFormatter dateFormat, FileActions fileItemRepo) {
        Intrinsics.checkParameterIsNotNull(dateFormat, "dateFormat");
        Intrinsics.checkParameterIsNotNull(fileItemRepo, "fileItemRepo");
        this.dateFormat = dateFormat;
        this.fileItemRepo = fileItemRepo;
    }
}
