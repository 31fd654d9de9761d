/*
 * Runs FileOperations against real folders inside a JUnit temporary folder under Robolectric. Each
 * test builds files in `src` and `dest` and calls paste, delete, rename or createFolder. It then
 * checks the disk, the clipboard, the returned OperationResponse and the change broadcasts
 * recorded by the shadow application. The `paste` helper fills the clipboard first and then sends
 * a request with one conflict policy for every name. `changes` reads back the FileSystemChangeData
 * each broadcast carries.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.message.FileSystemChangeData;
import com.zalnovel.framework.message.Transferable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/** The rules of the local file operations: conflict names, move versus copy, recursive delete, rename, new folder. */
@RunWith(RobolectricTestRunner.class)
public class FileOperationsTest {

    /**
     * The rule makes a fresh root before each test and deletes it afterwards, so no test sees
     * another test's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private ResourceProvider resources;
    private ClipboardState clipboard;
    private FileOperations operations;
    private File src;
    private File dest;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DirectoryManager directories = new DirectoryManager(app, new PermissionChecker(app));
        resources = new ResourceProvider(app, directories);
        clipboard = new ClipboardState();
        // The notifier sends through a BroadcastSender over the Robolectric application, so every
        // change it reports lands in the shadow's broadcast list that `changes()` reads.
        operations = new FileOperations(resources, clipboard, directories, null,
                new FileSystemChangeNotifier(new BroadcastSender(app)));
        src = tmp.newFolder("src");
        dest = tmp.newFolder("dest");
    }

    @Test
    public void keepBothTakesTheFirstFreeNumberForFilesAndFolders() throws Exception {
        write(new File(src, "a.txt"), "new");
        new File(src, "Docs").mkdir();
        write(new File(src, "Docs/inner.txt"), "in");
        // Both "a.txt" and "a (1).txt" are taken, so the pasted copy must skip number 1.
        write(new File(dest, "a.txt"), "old");
        write(new File(dest, "a (1).txt"), "older");
        new File(dest, "Docs").mkdir();

        paste(ClipboardOperation.COPY, ConflictPolicy.DUPLICATE, "a.txt", "Docs");

        // The number goes before the extension, and the first free one is used: "a (1).txt"
        // exists, so the copy becomes "a (2).txt". A folder gets the same suffix and keeps its
        // contents, so "Docs" becomes "Docs (1)".
        assertEquals("new", read(new File(dest, "a (2).txt")));
        assertEquals("old", read(new File(dest, "a.txt")));
        assertEquals("in", read(new File(dest, "Docs (1)/inner.txt")));
    }

    @Test
    public void replaceOverwritesTheExistingFile() throws Exception {
        write(new File(src, "a.txt"), "new");
        write(new File(dest, "a.txt"), "old");

        paste(ClipboardOperation.COPY, ConflictPolicy.REPLACE, "a.txt");

        assertEquals("new", read(new File(dest, "a.txt")));
        // REPLACE leaves exactly one entry, with no renamed or backup copy beside it.
        assertEquals(Collections.singletonList("a.txt"), Arrays.asList(dest.list()));
    }

    @Test
    public void copyKeepsSourceAndClipboardWithoutNotifying() throws Exception {
        new File(src, "Docs/sub").mkdirs();
        write(new File(src, "Docs/sub/deep.txt"), "deep");

        // NO_OVERRIDE with nothing of the same name in `dest`, so no conflict rule applies.
        OperationResponse result = paste(ClipboardOperation.COPY, ConflictPolicy.NO_OVERRIDE, "Docs");

        assertEquals(app.getString(R.string.file_explorer_paste_success), result.getSuccessMessage());
        assertEquals("deep", read(new File(dest, "Docs/sub/deep.txt")));
        assertTrue(new File(src, "Docs/sub/deep.txt").exists());
        // A copy leaves the clipboard holding its one item, so the same selection can be pasted
        // again.
        assertEquals(1, clipboard.getClipboard().size());
        assertTrue(changes().isEmpty());
    }

    @Test
    public void moveRemovesSourceClearsClipboardAndNotifies() throws Exception {
        new File(src, "Docs").mkdir();
        write(new File(src, "Docs/inner.txt"), "in");

        paste(ClipboardOperation.CUT, ConflictPolicy.NO_OVERRIDE, "Docs");

        assertEquals("in", read(new File(dest, "Docs/inner.txt")));
        assertFalse(new File(src, "Docs").exists());
        assertTrue(clipboard.getClipboard().isEmpty());
        // The move reports one change for the moved top folder only, from its old to its new
        // absolute path. The file inside it gets no change of its own.
        assertEquals(Collections.singletonList(new FileSystemChangeData(
                new File(src, "Docs").getAbsolutePath(), new File(dest, "Docs").getAbsolutePath())), changes());
    }

    @Test
    public void copyProgressEndsWithTheWholeFile() throws Exception {
        // 10000 zero bytes, so the final update can be checked against a known length.
        Files.write(new File(src, "big.bin").toPath(), new byte[10000]);
        List<Progress> progress = new ArrayList<>();
        // The listener has to be set before `paste` runs, or the updates are not collected.
        operations.setProgressListener(new PasteProgressListener() {
            public void onStop() { }
            public void onFileProgress(Progress state) { progress.add(state); }
            public void onTotalProgress(TotalProgress listOfFiles) { }
            public void onStart(TotalProgress listOfFiles) { }
        });

        paste(ClipboardOperation.COPY, ConflictPolicy.NO_OVERRIDE, "big.bin");

        // Only the last update is checked. It must report all 10000 bytes and 100 percent.
        Progress last = progress.get(progress.size() - 1);
        assertEquals(10000, last.getCurrentSize());
        assertEquals(100, last.getProgress());
    }

    @Test
    public void deleteRemovesWholeTreesAndNotifiesEachEntry() throws Exception {
        new File(src, "Docs/sub").mkdirs();
        write(new File(src, "Docs/sub/deep.txt"), "deep");
        write(new File(src, "a.txt"), "a");

        OperationResponse result = operations.delete(Arrays.asList(metadata(new File(src, "Docs")), metadata(new File(src, "a.txt"))));

        assertEquals(app.getString(R.string.file_explorer_delete_success), result.getSuccessMessage());
        assertEquals(0, src.list().length);
        // One change per selected entry, in the order given, each with an empty destination path.
        // The nested "deep.txt" is not reported on its own.
        assertEquals(Arrays.asList(new FileSystemChangeData(new File(src, "Docs").getAbsolutePath(), ""),
                new FileSystemChangeData(new File(src, "a.txt").getAbsolutePath(), "")), changes());
    }

    @Test
    public void renameRefusesATakenNameAndNotifiesASuccess() throws Exception {
        File a = new File(src, "a.txt");
        write(a, "a");
        write(new File(src, "b.txt"), "b");

        OperationResponse taken = operations.rename("b.txt", metadata(a));
        OperationResponse renamed = operations.rename("c.txt", metadata(a));

        // The refused rename returns an error naming the taken name and broadcasts nothing, which
        // is why `changes()` holds just the one successful rename.
        assertEquals(app.getString(R.string.name_taken, "b.txt"), taken.getError().getMessage());
        assertEquals("a", read(new File(src, "c.txt")));
        assertEquals(Collections.singletonList(new FileSystemChangeData(a.getAbsolutePath(),
                new File(src, "c.txt").getAbsolutePath())), changes());
    }

    @Test
    public void newFolderRefusesANameUsedByAFolderOrAFile() throws Exception {
        new File(src, "Docs").mkdir();
        write(new File(src, "notes"), "x");
        DirectoryMetadata here = new DirectoryMetadata(src.getAbsolutePath(), 0, "src");

        // A folder of that name and a file of that name give different error messages.
        assertEquals(app.getString(R.string.folder_with_name_already_exists, "Docs"),
                operations.createFolder("Docs", here).getError().getMessage());
        assertEquals(app.getString(R.string.folder_file_same_name),
                operations.createFolder("notes", here).getError().getMessage());
    }

    /**
     * Every name shares the one policy. The request carries no copy or cut flag, so the clipboard
     * set here is the only place this helper records the operation.
     */
    private OperationResponse paste(ClipboardOperation operation, ConflictPolicy policy, String... names) {
        List<FileMetadata> files = new ArrayList<>();
        List<Pair<FileMetadata, ConflictPolicy>> payload = new ArrayList<>();
        for (String name : names) {
            FileMetadata file = metadata(new File(src, name));
            files.add(file);
            payload.add(new Pair<>(file, policy));
        }
        clipboard.setClipboard(files, operation);
        return operations.paste(new PasteJobRequest(new DirectoryMetadata(dest.getAbsolutePath(), 0, "dest"), payload));
    }

    private List<FileSystemChangeData> changes() {
        List<FileSystemChangeData> changes = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Other broadcasts from the application are skipped.
            if ("fe.desktop.FileSystemChangeAction".equals(intent.getAction())) {
                changes.add(intent.getParcelableExtra(Transferable.Companion.getKey()));
            }
        }
        return changes;
    }

    private static FileMetadata metadata(File file) {
        return FileMetadata.FACTORY.fromFile(file, 0);
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
