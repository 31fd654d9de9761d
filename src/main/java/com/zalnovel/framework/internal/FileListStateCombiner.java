/*
 * Turns the nine latest values of FileManager's combined stream into a FileListState, casting each
 * by position; the argument order must match the source order given to combineLatest in bindInput,
 * or values land in the wrong fields or a cast throws ClassCastException.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import java.util.Set;
import io.reactivex.functions.Function9;

final class FileListStateCombiner implements Function9 {

    static final Function9<Object, Object, Object, Object, Object, Object, Object, Object, Object, FileListState> INSTANCE = new FileListStateCombiner();

    private FileListStateCombiner() {

    }

    @Override
    public Object apply(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6, Object t7, Object t8, Object t9) {
        return new FileListState(
                (List<FileMetadata>) t1,
                (ViewMode) t2,
                (Boolean) t3,
                (Integer) t4,
                (Set<String>) t5,
                (List<FileItemViewModel>) t6,
                (SortCriterion) t7,
                (Integer) t8,
                (Boolean) t9
        );
    }

}
