/*
 * Starts the main window in two ways. A normal launch with storage permission lists the external
 * storage root. A launch through Explorer.start opens a given folder, whose name must then appear
 * in the address bar.
 */
package com.zalnovel.fileexplorer.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnovel.fileexplorer.Explorer;
import com.zalnovel.fileexplorer.R;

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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainWindowListsTheHomeFolder() throws Exception {
        // Robolectric's external storage directory serves as the home folder, so the entries are
        // created there before launch.
        File home = Environment.getExternalStorageDirectory();
        new File(home, "Documents").mkdirs();
        new File(home, "readme.txt").createNewFile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        // The listing fills in after setup, so this polls. containsAll allows other entries
        // already in that directory.
        Explorer.waitFor(() -> Explorer.rows(activity).containsAll(Arrays.asList("Documents", "readme.txt")));
    }

    @Test
    public void openFileDataOpensThatFolder() throws Exception {
        File folder = tmp.newFolder("shared");
        new File(folder, "sub").mkdir();
        new File(folder, "note.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        // Checked right away and in exactly this order, with no polling, unlike the address bar
        // below.
        assertEquals(Arrays.asList("note.txt", "sub"), Explorer.rows(activity));
        Explorer.waitFor(() -> addressSegments(activity).contains("shared"));
    }

    /**
     * Reads only the address bar items that are currently attached as children, so a segment that
     * is not laid out will not be returned.
     */
    private static List<String> addressSegments(FileExplorerActivity activity) {
        RecyclerView bar = activity.rvAddressBar;
        List<String> segments = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            segments.add(((TextView) bar.getChildAt(i).findViewById(R.id.tvLabel)).getText().toString());
        }
        return segments;
    }
}
