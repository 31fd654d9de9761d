/*
 * Sorts five fixed entries by name, size and date, ascending and reversed, with the comparator
 * from FileComparators.comparatorFor. Each assertion fixes the whole order, including how Music
 * and docs place against the files and how the equal pair notes.txt and Notes.txt is kept.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list order for each header column: folders, files and ties. */
public class FileComparatorsTest {

    /**
     * Music and docs share one type value and size 0, and the expectations treat them as the
     * folders.
     */
    private final FileMetadata music = entry("Music", 8, 3, 0);
    private final FileMetadata docs = entry("docs", 8, 1, 0);
    private final FileMetadata big = entry("big.bin", 0, 2, 900);
    private final FileMetadata small = entry("notes.txt", 0, 4, 10);
    /**
     * same differs from small only in the case of its title, so every sort can show whether equal
     * keys keep their input order.
     */
    private final FileMetadata same = entry("Notes.txt", 0, 4, 10);

    @Test
    public void nameIgnoresCaseAndMixesFoldersWithFiles() {
        assertEquals(Arrays.asList(big, docs, music, small, same), sorted(SortField.NAME, false));
        // Reversed is not a plain reversal of the list: small still precedes same, so ties keep
        // their order.
        assertEquals(Arrays.asList(small, same, music, docs, big), sorted(SortField.NAME, true));
    }

    @Test
    public void sizePutsFoldersByNameBeforeFilesAndAfterThemWhenReversed() {
        assertEquals(Arrays.asList(docs, music, small, same, big), sorted(SortField.SIZE, false));
        // Ascending puts docs and Music by name ahead of the files at 10, 10 and 900. Reversed
        // puts big, small, same first and the folders last, still by name.
        assertEquals(Arrays.asList(big, small, same, docs, music), sorted(SortField.SIZE, true));
    }

    @Test
    public void dateOrdersByModificationAndKeepsTiesInPlace() {
        // Modification times 1, 2, 3, 4, 4 give this order, and the two entries at 4 stay in input
        // order both ways.
        assertEquals(Arrays.asList(docs, big, music, small, same), sorted(SortField.DATE, false));
        assertEquals(Arrays.asList(small, same, music, big, docs), sorted(SortField.DATE, true));
    }

    private List<FileMetadata> sorted(SortField field, boolean reversed) {
        List<FileMetadata> list = new ArrayList<>(Arrays.asList(music, docs, big, small, same));
        list.sort(FileComparators.Companion.comparatorFor(new SortCriterion(field, reversed, 0)));
        return list;
    }

    /**
     * Every path is "/x/" plus the title, and the fields not passed in are fixed.
     */
    private static FileMetadata entry(String title, int type, long modified, double size) {
        return new FileMetadata("/x/" + title, 0, type, title, modified, size, false);
    }
}
