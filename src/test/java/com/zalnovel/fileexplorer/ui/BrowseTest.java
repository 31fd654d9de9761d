/*
 * Robolectric tests that drive FileExplorerActivity through clicks, key shortcuts and synthetic
 * mouse and touch events, then poll the views with Explorer.waitFor until the expected state
 * shows. Each test gets a fresh tree: root holds docs (with a.txt and an empty deep folder), b.txt
 * of 300 bytes and c.txt of 20 bytes. Some tests also write under the external storage directory,
 * which the assertions treat as the home folder. The helpers at the end read tab titles,
 * favourites, address bar segments and checkboxes from the attached children of the activity's
 * RecyclerViews and build the hover, right-click and touch events.
 */
package com.zalnovel.fileexplorer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnovel.fileexplorer.Explorer;
import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.DirectoryManager;
import com.zalnovel.framework.internal.PermissionChecker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The browsing jobs, each triggered the way the user does it. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * TemporaryFolder creates a new directory before each test and deletes it afterwards, so trees
     * never leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;
    private File docs;

    @Before
    public void makeTree() throws Exception {
        // File sizes differ from the name order on purpose (b.txt 300, c.txt 20, a.txt 1 byte), so
        // sorting by size gives an order name sorting does not.
        root = tmp.newFolder("root");
        docs = new File(root, "docs");
        new File(docs, "deep").mkdirs();
        write(new File(docs, "a.txt"), 1);
        write(new File(root, "b.txt"), 300);
        write(new File(root, "c.txt"), 20);
    }

    @Test
    public void tapOnFolderOpensItInTheTab() {
        FileExplorerActivity activity = Explorer.start(root);
        Explorer.row(activity, "docs").performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("a.txt", "deep")));
        // The address bar's last segment names the folder now open; waitFor is needed because the
        // bar updates after the listing.
        Explorer.waitFor(() -> last(texts(activity.rvAddressBar, R.id.tvLabel)).equals("docs"));
        // texts reads raw titles, so the selected tab has no "*" marker here.
        assertEquals(Collections.singletonList("docs"), texts(activity.tabList, R.id.tvTitle));
    }

    @Test
    public void theListingFollowsTheLastOfTwoQuickTaps() throws Exception {
        File big = new File(root, "big");
        big.mkdir();
        // 3000 empty files make the first listing slow enough that the second tap can start before
        // it finishes.
        for (int i = 0; i < 3000; i++) {
            new File(big, "f" + i).createNewFile();
        }
        FileExplorerActivity activity = Explorer.start(root);
        Explorer.row(activity, "big").performClick();
        Explorer.row(activity, "docs").performClick();
        // Both listings are done well within a second; the one shown then must be the tab's folder.
        long settled = System.currentTimeMillis() + 1000;
        Explorer.waitFor(() -> System.currentTimeMillis() > settled);
        // Either folder may end up in the tab, but the list must match whichever folder the
        // selected tab names; a slow listing landing over the other folder's tab fails this.
        assertTrue(tabs(activity).equals(Collections.singletonList("*docs"))
                ? Explorer.rows(activity).equals(Arrays.asList("a.txt", "deep"))
                : tabs(activity).equals(Collections.singletonList("*big")) && Explorer.row(activity, "f0") != null);
    }

    // A recycled row whose thumbnail load has not finished shows the icon of the folder it is bound to next.
    @Test
    public void aRowReboundToAFolderBeforeItsThumbnailLoadsKeepsTheFolderIcon() throws Exception {
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(root, name))) {
                Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        FileExplorerActivity activity = Explorer.start(root);
        RecyclerView.ViewHolder holder = activity.rvListedFiles.findContainingViewHolder(Explorer.row(activity, "a.png"));
        // Pausing Glide keeps the image load for the rebound row pending while the holder is bound
        // twice more.
        Glide.with(activity).pauseRequests();
        // The holder is bound first to b.png, which starts a thumbnail load, then to docs; once
        // requests resume that pending load must not replace the folder icon.
        activity.fileItemAdapter.onBindViewHolder(holder, activity.rvListedFiles.getChildAdapterPosition(Explorer.row(activity, "b.png")));
        activity.fileItemAdapter.onBindViewHolder(holder, activity.rvListedFiles.getChildAdapterPosition(Explorer.row(activity, "docs")));
        Glide.with(activity).resumeRequests();
        // Half a second of looper and wall time for the resumed load to land before the icon is
        // checked.
        long settled = System.currentTimeMillis() + 500;
        Explorer.waitFor(() -> System.currentTimeMillis() > settled);
        ImageView icon = holder.itemView.findViewById(R.id.explorer_file_type_image);
        // getCreatedFromResId tells which drawable resource the icon came from.
        assertEquals(R.drawable.ic_file_folder, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void upOpensTheParentFolder() {
        FileExplorerActivity activity = Explorer.start(docs);
        // docs' parent is root, so the list shows root's b.txt, c.txt and docs.
        activity.upButton.performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("b.txt", "c.txt", "docs")));
    }

    @Test
    public void upStopsAtTheHomeFolder() {
        FileExplorerActivity activity = Explorer.start(Environment.getExternalStorageDirectory());
        activity.upButton.performClick();
        // The toast text is checked because the list itself does not change.
        Explorer.waitFor(() -> "Already at the top folder".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backAndForwardStepThroughTheTabHistoryAndStopAtItsEnds() {
        // An empty marker folder, so a listing of the home folder can be recognised by one row.
        new File(Environment.getExternalStorageDirectory(), "home-mark").mkdir();
        FileExplorerActivity activity = Explorer.start(root);
        // Forward at the end of history does nothing; the following back shows home-mark, so the
        // tab's history holds home before root. The second back is again a no-op at the start, and
        // forward returns to root.
        activity.btForward.performClick();
        activity.btBack.performClick();
        Explorer.waitFor(() -> Explorer.row(activity, "home-mark") != null);
        activity.btBack.performClick();
        activity.btForward.performClick();
        Explorer.waitFor(() -> Explorer.row(activity, "b.txt") != null);
        activity.btBack.performClick();
        Explorer.waitFor(() -> Explorer.row(activity, "home-mark") != null);
    }

    @Test
    public void addressBarShowsThePathAndOpensASegment() {
        // containsAll is used because the temporary path adds further segments before root.
        FileExplorerActivity activity = Explorer.start(new File(docs, "deep"));
        Explorer.waitFor(() -> texts(activity.rvAddressBar, R.id.tvLabel).containsAll(Arrays.asList("root", "docs", "deep")));
        List<String> segments = texts(activity.rvAddressBar, R.id.tvLabel);
        // texts reads children in order, so the index into segments is also the child index.
        activity.rvAddressBar.getChildAt(segments.indexOf("root")).findViewById(R.id.tvLabel).performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("b.txt", "c.txt", "docs")));
        Explorer.waitFor(() -> last(texts(activity.rvAddressBar, R.id.tvLabel)).equals("root"));
    }

    @Test
    public void tabsKeepTheirOwnFolderAndHistory() {
        FileExplorerActivity activity = Explorer.start(root);
        Explorer.row(activity, "docs").performClick();
        Explorer.waitFor(() -> Explorer.row(activity, "deep") != null);
        // The new tab opens on the home folder titled "Root" and becomes selected, while the first
        // tab keeps the title "docs".
        activity.btAddTab.performClick();
        Explorer.waitFor(() -> tabs(activity).equals(Arrays.asList("docs", "*Root")));
        activity.tabList.getChildAt(0).performClick();
        // Switching back restores docs, and back in that tab returns to root, its own earlier
        // folder; the lowercase "root" is the folder name, distinct from the new tab's "Root"
        // title.
        Explorer.waitFor(() -> tabs(activity).get(0).equals("*docs") && Explorer.row(activity, "deep") != null);
        activity.btBack.performClick();
        Explorer.waitFor(() -> tabs(activity).equals(Arrays.asList("*root", "Root")) && Explorer.row(activity, "b.txt") != null);
    }

    @Test
    public void tabShortcutsAndCloseButtonAddSwitchAndCloseTabs() {
        FileExplorerActivity activity = Explorer.start(root);
        // Ctrl+T adds a tab, Ctrl+Right and Ctrl+Left move the selection, and Ctrl+W closes the
        // selected tab.
        ctrl(activity, KeyEvent.KEYCODE_T);
        Explorer.waitFor(() -> tabs(activity).equals(Arrays.asList("root", "*Root")));
        ctrl(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        Explorer.waitFor(() -> tabs(activity).equals(Arrays.asList("*root", "Root")) && Explorer.row(activity, "docs") != null);
        ctrl(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        Explorer.waitFor(() -> tabs(activity).equals(Arrays.asList("root", "*Root")));
        ctrl(activity, KeyEvent.KEYCODE_T);
        Explorer.waitFor(() -> tabs(activity).size() == 3);
        // Closing the unselected first of three tabs leaves the other two with the selection
        // unchanged.
        activity.tabList.getChildAt(0).findViewById(R.id.btClose).performClick();
        Explorer.waitFor(() -> tabs(activity).equals(Arrays.asList("Root", "*Root")));
        ctrl(activity, KeyEvent.KEYCODE_W);
        Explorer.waitFor(() -> tabs(activity).equals(Collections.singletonList("*Root")));
    }

    @Test
    public void favouritesListTheStoredFoldersAndVolumesAndAClickOpensOne() {
        new File(Environment.getExternalStorageDirectory(), "home-mark").mkdir();
        FileExplorerActivity activity = Explorer.start(root);
        // A separate DirectoryManager tells whether a root directory exists here, since the Root
        // favourite is expected only then.
        DirectoryManager directories = new DirectoryManager(activity, new PermissionChecker(activity));
        List<String> expected = new ArrayList<>(Arrays.asList("Home", "Pictures", "Download", "Movies", "Music"));
        if (directories.getRootDirectory().exists()) {
            // Index 1 puts Root directly after Home.
            expected.add(1, "Root");
        }
        // The only volume here is the primary one, which home already stands for: no row of its own.
        Explorer.waitFor(() -> texts(activity.rvFavoriteDirectories, R.id.tvTitle).equals(expected));
        favourite(activity, "Home").performClick();
        Explorer.waitFor(() -> Explorer.row(activity, "home-mark") != null);
    }

    @Test
    public void aFavouritesMenuRemovesIt() {
        FileExplorerActivity activity = Explorer.start(root);
        Explorer.waitFor(() -> favourite(activity, "Pictures") != null);
        // A right click opens the popup menu; pickMenu then clicks the row whose label matches.
        rightClick(favourite(activity, "Pictures"));
        pickMenu("Delete");
        Explorer.waitFor(() -> favourite(activity, "Pictures") == null);
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFolderMenuAddsAFavouriteThatSurvivesARestart() {
        FileExplorerActivity activity = Explorer.start(root);
        rightClick(Explorer.row(activity, "docs"));
        pickMenu("Add to favorites");
        Explorer.waitFor(() -> favourite(activity, "docs") != null);
        favourite(activity, "docs").performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("a.txt", "deep")));

        // Finishing the activity and re-running the application's onCreate stands in for a
        // restart, so the favourite must come back from storage.
        activity.finish();
        RuntimeEnvironment.getApplication().onCreate();
        FileExplorerActivity restarted = Explorer.start(root);
        Explorer.waitFor(() -> favourite(restarted, "docs") != null);
    }

    @Test
    public void headerClickSortsAndASecondClickReverses() throws Exception {
        // Times in milliseconds make c.txt oldest, then b.txt, then docs newest; the order c.txt,
        // b.txt, docs matches them ascending, and the second click on that column reverses it.
        // Column 2 gives docs, c.txt (20 bytes), b.txt (300 bytes), sizes ascending with the
        // folder first.
        new File(root, "c.txt").setLastModified(1_000_000_000L);
        new File(root, "b.txt").setLastModified(2_000_000_000L);
        docs.setLastModified(3_000_000_000L);
        FileExplorerActivity activity = Explorer.start(root);
        activity.headerColumnView.getChildAt(0).performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("docs", "c.txt", "b.txt")));
        activity.headerColumnView.getChildAt(1).performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("c.txt", "b.txt", "docs")));
        activity.headerColumnView.getChildAt(1).performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("docs", "b.txt", "c.txt")));
        activity.headerColumnView.getChildAt(2).performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("docs", "c.txt", "b.txt")));
    }

    @Test
    public void listModeButtonSwitchesToGridAndTheChoiceIsKept() {
        FileExplorerActivity activity = Explorer.start(root);
        activity.ivListMode.performClick();
        // Grid mode hides the header row, and grid items have no size view.
        Explorer.waitFor(() -> activity.headerColumnView.getVisibility() == View.GONE);
        assertTrue(activity.rvListedFiles.getChildAt(0).findViewById(R.id.explorer_file_size) == null);
        Explorer.row(activity, "docs").performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("a.txt", "deep")));

        // A second activity in the same application starts in grid mode, so the choice was kept
        // from the first.
        FileExplorerActivity second = Explorer.start(root);
        assertEquals(View.GONE, second.headerColumnView.getVisibility());
        second.ivListMode.performClick();
        Explorer.waitFor(() -> second.headerColumnView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void multiSelectShowsBoxesTapsSelectAndCountShows() {
        FileExplorerActivity activity = Explorer.start(root);
        // The counter reads selected out of total rows, here none of three.
        assertEquals("0/3", activity.tvFilesCount.getText().toString());
        activity.multiSelectButton.performClick();
        Explorer.waitFor(() -> checkbox(activity, "b.txt").getVisibility() == View.VISIBLE);
        Explorer.row(activity, "b.txt").performClick();
        Explorer.waitFor(() -> activity.tvFilesCount.getText().toString().equals("1/3"));
        assertTrue(checkbox(activity, "b.txt").isChecked());
        // A tap on the box itself selects the row too.
        View row = Explorer.row(activity, "c.txt");
        int[] rowAt = new int[2];
        int[] boxAt = new int[2];
        row.getLocationOnScreen(rowAt);
        checkbox(activity, "c.txt").getLocationOnScreen(boxAt);
        // A point 5 pixels inside the checkbox's top-left corner, converted to the row's own
        // coordinates.
        float x = boxAt[0] - rowAt[0] + 5;
        float y = boxAt[1] - rowAt[1] + 5;
        long now = SystemClock.uptimeMillis();
        // Down and up go straight to the row, so its own child dispatch decides that the checkbox
        // gets the tap.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        Explorer.waitFor(() -> activity.tvFilesCount.getText().toString().equals("2/3"));
        assertTrue(checkbox(activity, "c.txt").isChecked());
        activity.selectAllButton.performClick();
        Explorer.waitFor(() -> activity.tvFilesCount.getText().toString().equals("3/3"));
        assertTrue(checkbox(activity, "docs").isChecked());
    }

    @Test
    public void searchListsMatchingFilesAndClearingReturnsToTheFolder() throws Exception {
        // Search reaches subfolders: report.pdf sits in old, and "report" matches Report-2019.txt
        // regardless of case.
        File home = Environment.getExternalStorageDirectory();
        File projects = new File(home, "projects");
        new File(projects, "old").mkdirs();
        write(new File(projects, "Report-2019.txt"), 1);
        write(new File(projects, "old/report.pdf"), 1);
        write(new File(projects, "notes.txt"), 1);
        FileExplorerActivity activity = Explorer.start(projects);
        activity.ivSearch.performClick();
        assertEquals(View.VISIBLE, activity.etSearch.getVisibility());
        activity.etSearch.setText("report");
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("Report-2019.txt", "report.pdf")));
        clearSearch(activity);
        // After clearing, the folder listing returns in case-insensitive name order with the
        // folder mixed in, so notes.txt comes before Report-2019.txt.
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Arrays.asList("notes.txt", "old", "Report-2019.txt")));
        assertEquals(View.GONE, activity.etSearch.getVisibility());
    }

    @Test
    public void hoverHighlightsTheRowTabAndFavouriteUnderThePointer() {
        FileExplorerActivity activity = Explorer.start(root);
        Explorer.waitFor(() -> favourite(activity, "Home") != null);
        hover(Explorer.row(activity, "c.txt"));
        int link = ContextCompat.getColor(activity, R.color.link_text_color);
        // Hovering a row turns its name to the link colour.
        Explorer.waitFor(() -> ((TextView) Explorer.row(activity, "c.txt").findViewById(R.id.tvName)).getCurrentTextColor() == link);
        hover(favourite(activity, "Pictures"));
        Explorer.waitFor(() -> favourite(activity, "Pictures").isSelected());
        activity.btAddTab.performClick();
        Explorer.waitFor(() -> activity.tabList.getChildCount() == 2);
        hover(activity.tabList.getChildAt(0));
        Explorer.waitFor(() -> ((TextView) activity.tabList.getChildAt(0).findViewById(R.id.tvTitle)).getCurrentTextColor() == link);
        // Entering another view clears the tab's highlight although no hover exit is sent to the
        // tab.
        hover(activity.btAddTab);
        Explorer.waitFor(() -> ((TextView) activity.tabList.getChildAt(0).findViewById(R.id.tvTitle)).getCurrentTextColor() != link);
    }

    @Test
    public void configurationChangeLaysTheListOutAgain() {
        FileExplorerActivity activity = Explorer.start(root);
        View before = Explorer.row(activity, "docs");
        Configuration narrow = new Configuration(activity.getResources().getConfiguration());
        // A 480 dp smallest width is a different configuration, which should make the list lay its
        // rows out again.
        narrow.smallestScreenWidthDp = 480;
        activity.onConfigurationChanged(narrow);
        // The identity check against the earlier row proves new row views were created, while the
        // order stays the same.
        Explorer.waitFor(() -> Explorer.row(activity, "docs") != null && Explorer.row(activity, "docs") != before);
        assertEquals(Arrays.asList("b.txt", "c.txt", "docs"), Explorer.rows(activity));
    }

    // ---- helpers

    private static void write(File file, int bytes) throws Exception {
        // FileWriter writes each 'x' as one byte here, so the file length equals bytes.
        try (FileWriter writer = new FileWriter(file)) {
            for (int i = 0; i < bytes; i++) {
                writer.write('x');
            }
        }
    }

    private static String last(List<String> list) {
        // Returns an empty string for an empty list, so waitFor conditions can run while the bar
        // is still empty.
        return list.isEmpty() ? "" : list.get(list.size() - 1);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Assumes every child has a TextView with that id; a child without one would throw.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The tab titles, the selected tab marked with a leading "*". */
    private static List<String> tabs(FileExplorerActivity activity) {
        List<String> tabs = new ArrayList<>();
        RecyclerView list = activity.tabList;
        for (int i = 0; i < list.getChildCount(); i++) {
            View tab = list.getChildAt(i);
            // The selected tab is the one whose bottom divider is hidden.
            boolean active = tab.findViewById(R.id.vBottomDivider).getVisibility() == View.GONE;
            tabs.add((active ? "*" : "") + ((TextView) tab.findViewById(R.id.tvTitle)).getText());
        }
        return tabs;
    }

    private static View favourite(FileExplorerActivity activity, String title) {
        RecyclerView list = activity.rvFavoriteDirectories;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static CheckBox checkbox(FileExplorerActivity activity, String name) {
        return Explorer.row(activity, name).findViewById(R.id.explorer_file_checkbox);
    }

    private static void ctrl(FileExplorerActivity activity, int keyCode) {
        // onKeyShortcut is called directly with the Ctrl meta state set, bypassing normal key
        // dispatch.
        activity.onKeyShortcut(keyCode, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, KeyEvent.META_CTRL_ON));
    }

    private static void hover(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_ENTER, 1, 1, 0);
        // dispatchGenericMotionEvent sends hover actions down the hover path only for pointer
        // sources such as the mouse.
        event.setSource(InputDevice.SOURCE_MOUSE);
        view.dispatchGenericMotionEvent(event);
    }

    /** A mouse secondary-button press on the view, as a desktop right click. */
    private static void rightClick(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties()};
        properties[0].toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        // The button state and the action button are both secondary, so the event reads as a
        // secondary-button press from a mouse pointer.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_BUTTON_PRESS, 1, properties, coords,
                0, MotionEvent.BUTTON_SECONDARY, 1, 1, 0, 0, InputDevice.SOURCE_MOUSE, 0);
        event.setActionButton(MotionEvent.BUTTON_SECONDARY);
        view.dispatchGenericMotionEvent(event);
        // Waits until a popup window exists and is showing, so pickMenu has a menu to search.
        Explorer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    private static void pickMenu(String label) {
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rvMenus);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView text = menu.getChildAt(i).findViewById(R.id.label);
            if (text != null && label.contentEquals(text.getText())) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test if no menu row carries the label.
        throw new AssertionError("no menu row " + label);
    }

    private static void clearSearch(FileExplorerActivity activity) {
        View box = activity.etSearch;
        long now = SystemClock.uptimeMillis();
        // Two pixels inside the right edge lies in the strip where the clear button sits; both
        // down and up are sent because the text is cleared on the up.
        float x = box.getWidth() - 2;
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 2, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 2, 0));
    }
}
