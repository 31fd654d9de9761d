/*
 * Builds a small tree under the Robolectric external storage directory, runs FileSearcher over it
 * and compares the relative paths found. The searcher emits results in batches. `found` drains
 * them blocking, strips the tree prefix and sorts the paths case-insensitively, so batch order and
 * timing do not affect the asserts.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** What a search finds: file names matched without case, in every folder under the storage roots. */
@RunWith(RobolectricTestRunner.class)
public class FileSearcherTest {

    private FileSearcher searcher;

    @Before
    public void makeTree() throws Exception {
        File top = new File(Environment.getExternalStorageDirectory(), "search");
        // The names mix letter cases and include a hidden file, a hidden folder, a folder whose
        // own name matches ("reports") and a deeply nested match.
        for (String path : new String[]{"Report.txt", "rePort2.doc", "notes.txt", ".report.txt",
                "sub/deeper/old_report.pdf", ".cache/report.md", "reports/x.txt"}) {
            File file = new File(top, path);
            file.getParentFile().mkdirs();
            // `createNewFile` returns false if the file already exists, so setup fails instead of
            // running on a leftover tree.
            assertTrue(file.createNewFile());
        }
        Context context = RuntimeEnvironment.getApplication();
        // Work runs on the real io scheduler. `blockingIterable` in `found` waits for it across
        // threads.
        searcher = new FileSearcher(new DirectoryManager(context, new PermissionChecker(context)), new ThreadSchedulers() {
            @Override
            public Scheduler mainThread() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler io() {
                return Schedulers.io();
            }
        });
    }

    @Test
    public void findsFilesWithoutCaseInEveryFolderButNotHiddenFilesOrFolders() {
        // "rePort2.doc" shows matching ignores case. The hidden file ".report.txt" is left out,
        // yet ".cache/report.md" inside a hidden folder is found. Neither the folder "reports" nor
        // its "x.txt" appears.
        assertEquals(Arrays.asList(".cache/report.md", "Report.txt", "rePort2.doc", "sub/deeper/old_report.pdf"), found("report"));
    }

    @Test
    public void theKeyIsARegularExpressionAndABadOneFindsNothing() {
        // The dot matches any character, so "n.t" finds "notes.txt". The unclosed "report[" yields
        // an empty result rather than an error.
        assertEquals(Arrays.asList("notes.txt"), found("n.t"));
        assertEquals(new ArrayList<String>(), found("report["));
    }

    private List<String> found(String key) {
        // The trailing slash makes the replace leave a path relative to the tree, such as
        // "sub/deeper/old_report.pdf".
        String top = new File(Environment.getExternalStorageDirectory(), "search").getAbsolutePath() + "/";
        List<String> names = new ArrayList<>();
        for (List<File> batch : searcher.search(key).blockingIterable()) {
            for (File file : batch) {
                names.add(file.getAbsolutePath().replace(top, ""));
            }
        }
        // A case-insensitive sort puts ".cache/report.md" first, since '.' sorts before letters.
        names.sort(String.CASE_INSENSITIVE_ORDER);
        return names;
    }
}
