/*
 * Turns a paste destination and the clipboard contents into a PasteJobRequest through
 * CopyFilesTransformer. An empty clipboard or pasting a folder into itself fails. Each name clash
 * is put to ReplaceCopyDialog as a popup that the test answers by clicking, and the answers set
 * each file's ConflictPolicy.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovel.fileexplorer.Explorer;
import com.zalnovel.fileexplorer.R;
import com.zalnovel.fileexplorer.ui.ReplaceCopyDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/** How a paste destination and the clipboard become a paste request, asking ReplaceCopyDialog about clashes. */
@RunWith(RobolectricTestRunner.class)
public class CopyFilesTransformerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private ClipboardState clipboard;
    private CopyFilesTransformer transformer;
    private File src;
    private File dest;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A real started Activity hosts the dialog's popup windows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        clipboard = new ClipboardState();
        transformer = new CopyFilesTransformer(new ReplaceCopyDialog(activity), clipboard,
                new ResourceProvider(app, new DirectoryManager(app, new PermissionChecker(app))));
        src = tmp.newFolder("src");
        dest = tmp.newFolder("dest");
    }

    @Test
    public void emptyClipboardFails() {
        // Nothing was ever set on the clipboard, so the request fails with the no_files_copied
        // text.
        request().assertError(error -> app.getString(R.string.no_files_copied).equals(error.getMessage()));
    }

    @Test
    public void pastingAFolderIntoItselfFails() {
        // The clipboard holds the destination folder itself, and the error names it by its title
        // "dest".
        clipboard.setClipboard(Collections.singletonList(FileMetadata.FACTORY.fromFile(dest, 0)), ClipboardOperation.COPY);
        request().assertError(error -> error instanceof InternalRuntimeException
                && app.getString(R.string.file_explorer_paste_duplicate, "dest").equals(error.getMessage()));
    }

    @Test
    public void everyClashIsAskedAndStopDropsOnlyThatFile() throws Exception {
        List<FileMetadata> files = new ArrayList<>();
        for (String name : new String[]{"a.txt", "b.txt", "c.txt"}) {
            new File(src, name).createNewFile();
            files.add(FileMetadata.FACTORY.fromFile(new File(src, name), 0));
        }
        // Only a.txt and b.txt exist in dest, so c.txt never prompts.
        new File(dest, "a.txt").createNewFile();
        new File(dest, "b.txt").createNewFile();
        clipboard.setClipboard(files, ClipboardOperation.COPY);

        // subscribeOn(io) moves the work off the test thread, which stays free to wait for and
        // click each popup.
        TestObserver<PasteJobRequest> result = Single.just(new DirectoryMetadata(dest.getAbsolutePath(), 0, "dest"))
                .compose(transformer).subscribeOn(Schedulers.io()).test();
        // Stop drops a.txt alone and the paste goes on, so b.txt is still asked and c.txt stays
        // with the NO_OVERRIDE policy.
        answer("a.txt", R.id.btStop);
        answer("b.txt", R.id.btReplace);
        Explorer.waitFor(() -> result.valueCount() == 1);

        List<String> payload = new ArrayList<>();
        for (Pair<FileMetadata, ConflictPolicy> entry : result.values().get(0).getPayload()) {
            payload.add(entry.getFirst().getTitle() + "=" + entry.getSecond());
        }
        // Entries are listed in clipboard order as title=policy.
        assertEquals(Arrays.asList("b.txt=REPLACE", "c.txt=NO_OVERRIDE"), payload);
    }

    /**
     * Runs on the calling thread, and is used only where the transformer fails before any dialog
     * appears.
     */
    private TestObserver<PasteJobRequest> request() {
        return Single.just(new DirectoryMetadata(dest.getAbsolutePath(), 0, "dest")).compose(transformer).test();
    }

    /** Waits until the dialog asks about name, then presses the button. */
    private void answer(String name, int button) {
        // The expected body text names the file, so the wait matches the popup for this clash and
        // not an earlier one.
        String question = app.getString(R.string.find_replace_with_file_name, name);
        Explorer.waitFor(() -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing()
                    && question.contentEquals(((TextView) popup.getContentView().findViewById(R.id.tvBody)).getText());
        });
        // Takes the latest popup again; the wait above confirmed it is showing this question.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }
}
