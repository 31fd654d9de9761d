/*
 * Drives the explorer window's file operations the way a user does, through right-clicks, long
 * presses, buttons, Ctrl key shortcuts, popups and drag events, then checks the resulting menus,
 * toasts, broadcasts and files on disk. Each test builds files in a temporary folder and opens one
 * or two explorer windows on them, and copy, cut and paste tests expect a copy made in one window
 * to be pastable in another. The helpers at the end wrap the shared steps: selecting rows in
 * multi-select mode, sending a Ctrl shortcut, sending a mouse right-click, and reading or clicking
 * entries of the latest shown popup menu. Most steps wait on a condition with Explorer.waitFor
 * instead of asserting at once, because the outcomes show up later on the UI.
 */
package com.zalnovel.fileexplorer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovel.fileexplorer.Explorer;
import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.DragDropEvent;
import com.zalnovel.framework.internal.DragMode;
import com.zalnovel.framework.internal.UniqueKey;
import com.zalnovel.framework.message.AddItemDesktopData;
import com.zalnovel.framework.message.FileSystemChangeData;
import com.zalnovel.framework.message.NewInstanceData;
import com.zalnovel.framework.message.Transferable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;

/** The file operations of the explorer window, driven as the user drives them. */
@RunWith(RobolectricTestRunner.class)
public class FileOperationsTest {

    /**
     * A new folder tree for every test, removed when the test ends, so file names such as src and
     * dest can be reused across tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();


    // Right-click on a row opens the menu for the item's type; an entry runs its action.
    @Test
    public void rightClickOnImageOpensImageMenuAndCutDimsRow() throws Exception {
        File folder = tmp.newFolder("pics");
        // A real 200x100 PNG, so the row is shown as an image and gets the image menu.
        image(new File(folder, "pic.png"));
        FileExplorerActivity activity = Explorer.start(folder);
        rightClick(Explorer.row(activity, "pic.png"));
        // The image menu carries the wallpaper entry, which the text-file menus in other tests do
        // not.
        assertEquals(Arrays.asList("Add to desktop", "Set as wallpaper", "Open with", "Copy", "Cut", "Rename", "Delete"), menuLabels());
        choose("Cut");
        // A cut item is marked by dimming its row below full opacity; the file itself is not moved
        // until a paste.
        Explorer.waitFor(() -> Explorer.row(activity, "pic.png").getAlpha() < 1f);
    }

    // A long press on a folder row opens the folder menu.
    @Test
    public void longPressOnFolderOpensFolderMenu() throws Exception {
        File folder = tmp.newFolder("lp");
        new File(folder, "sub").mkdir();
        FileExplorerActivity activity = Explorer.start(folder);
        // Only a down event is sent, with no up, so the press stays held while the wait below
        // runs.
        long now = SystemClock.uptimeMillis();
        Explorer.row(activity, "sub").dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 5, 0));
        Explorer.waitFor(() -> !menuLabels().isEmpty());
        assertEquals(Arrays.asList("Add to desktop", "Add to favorites", "Copy", "Cut", "Rename", "Delete"), menuLabels());
    }

    // The row's "…" button opens the file menu.
    @Test
    public void rowActionsButtonOpensFileMenu() throws Exception {
        File folder = tmp.newFolder("docs");
        new File(folder, "a.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        // The "…" button inside the row, not the window's actions button used in
        // actionsButtonDeletesSelection.
        Explorer.row(activity, "a.txt").findViewById(R.id.ivActions).performClick();
        Explorer.waitFor(() -> !menuLabels().isEmpty());
        // The file menu orders Cut before Copy, unlike the image and folder menus.
        assertEquals(Arrays.asList("Open with", "Cut", "Copy", "Delete", "Rename"), menuLabels());
        choose("Copy");
        Explorer.waitFor(() -> "Copied".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Right-click inside a selection of a folder and a file gives the few-files menu.
    @Test
    public void rightClickInsideMixedSelectionOpensFewFilesMenu() throws Exception {
        File folder = tmp.newFolder("mixed");
        new File(folder, "Albums").mkdir();
        new File(folder, "notes.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        // Both rows are selected before the right-click; the click lands on a row inside that
        // selection.
        select(activity, "Albums", "notes.txt");
        rightClick(Explorer.row(activity, "notes.txt"));
        assertEquals(Arrays.asList("Copy", "Cut", "Delete"), menuLabels());
    }

    // Right-click on the empty list area offers New folder, and Paste once something is copied.
    @Test
    public void backgroundMenuOffersPasteAfterCopy() throws Exception {
        File folder = tmp.newFolder("bg");
        File dest = tmp.newFolder("bgdest");
        new File(folder, "a.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        // (300, 500) is a point in the list that the test expects to hold no row, so the
        // background menu opens.
        rightClick(activity.rvListedFiles, 300, 500);
        // With nothing copied yet, the only entry is New folder.
        assertEquals(Collections.singletonList("New folder"), menuLabels());
        selectAndPress(activity, KeyEvent.KEYCODE_C, "a.txt");
        // A second window on another folder; Paste appears there only if the copy made in the
        // first window is seen by it.
        FileExplorerActivity target = Explorer.start(dest);
        rightClick(target.rvListedFiles, 300, 500);
        assertEquals(Arrays.asList("New folder", "Paste"), menuLabels());
        choose("Paste");
        Explorer.waitFor(() -> Explorer.rows(target).contains("a.txt"));
        // A copy leaves the source file in place.
        assertTrue(new File(folder, "a.txt").exists());
    }

    // The actions button offers cut, copy and delete for the selection.
    @Test
    public void actionsButtonDeletesSelection() throws Exception {
        File folder = tmp.newFolder("acts");
        new File(folder, "a.txt").createNewFile();
        new File(folder, "b.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        select(activity, "a.txt");
        // The window's actions button is expected to appear only once something is selected.
        Explorer.waitFor(() -> activity.ivActions.getVisibility() == View.VISIBLE);
        click(activity.ivActions);
        Explorer.waitFor(() -> !menuLabels().isEmpty());
        assertEquals(Arrays.asList("Cut", "Copy", "Delete"), menuLabels());
        choose("Delete");
        // Delete asks first; the file is removed only after OK in the confirm popup.
        awaitPopup(R.id.btOk).findViewById(R.id.btOk).performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Collections.singletonList("b.txt")));
        assertFalse(new File(folder, "a.txt").exists());
    }

    // Ctrl+C in one window, Ctrl+V in another copies the file there.
    @Test
    public void copyAndPasteWithKeys() throws Exception {
        File folder = tmp.newFolder("src");
        File dest = tmp.newFolder("dest");
        // The file gets the content "hello" so the check after pasting proves the bytes were
        // copied, not only the name.
        Files.write(new File(folder, "a.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        FileExplorerActivity activity = Explorer.start(folder);
        selectAndPress(activity, KeyEvent.KEYCODE_C, "a.txt");
        FileExplorerActivity target = Explorer.start(dest);
        press(target, KeyEvent.KEYCODE_V);
        Explorer.waitFor(() -> Explorer.rows(target).contains("a.txt"));
        // The pasted file must read back exactly "hello" in UTF-8.
        assertEquals("hello", new String(Files.readAllBytes(new File(dest, "a.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(folder, "a.txt").exists());
    }

    // Ctrl+X dims the row; Ctrl+V elsewhere moves the file.
    @Test
    public void cutAndPasteMovesFile() throws Exception {
        File folder = tmp.newFolder("src");
        File dest = tmp.newFolder("dest");
        new File(folder, "a.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        selectAndPress(activity, KeyEvent.KEYCODE_X, "a.txt");
        Explorer.waitFor(() -> Explorer.row(activity, "a.txt").getAlpha() < 1f);
        FileExplorerActivity target = Explorer.start(dest);
        press(target, KeyEvent.KEYCODE_V);
        Explorer.waitFor(() -> Explorer.rows(target).contains("a.txt"));
        // A paste after cut moves the file, so the source copy is gone.
        assertFalse(new File(folder, "a.txt").exists());
    }

    // A name clash asks through ReplaceCopyDialog; "keep both" gives the " (n)" name.
    @Test
    public void pasteClashKeepsBoth() throws Exception {
        File folder = tmp.newFolder("src");
        File dest = tmp.newFolder("dest");
        new File(folder, "a.txt").createNewFile();
        new File(dest, "a.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        selectAndPress(activity, KeyEvent.KEYCODE_C, "a.txt");
        FileExplorerActivity target = Explorer.start(dest);
        press(target, KeyEvent.KEYCODE_V);
        // The clash popup's body is the find_replace_with_file_name string filled with the
        // clashing name.
        assertEquals(target.getString(R.string.find_replace_with_file_name, "a.txt"),
                ((TextView) awaitPopup(R.id.btCopy).findViewById(R.id.tvBody)).getText().toString());
        popup().findViewById(R.id.btCopy).performClick();
        // Keeping both names the new copy with " (1)" before the extension: a.txt becomes "a
        // (1).txt".
        Explorer.waitFor(() -> Explorer.rows(target).contains("a (1).txt"));
    }

    // Replace on a folder that holds files puts the copied folder in its place.
    @Test
    public void pasteClashReplacesFolderWithFiles() throws Exception {
        File folder = tmp.newFolder("src");
        File dest = tmp.newFolder("dest");
        new File(folder, "Project").mkdir();
        new File(folder, "Project/new.txt").createNewFile();
        new File(dest, "Project").mkdir();
        new File(dest, "Project/old.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        selectAndPress(activity, KeyEvent.KEYCODE_C, "Project");
        FileExplorerActivity target = Explorer.start(dest);
        press(target, KeyEvent.KEYCODE_V);
        // btReplace is the replace choice of the clash popup.
        awaitPopup(R.id.btReplace).findViewById(R.id.btReplace).performClick();
        Explorer.waitFor(() -> new File(dest, "Project/new.txt").exists());
        // old.txt being gone shows the old folder was replaced as a whole, not merged with the
        // copied one.
        assertFalse(new File(dest, "Project/old.txt").exists());
    }

    // Ctrl+V with nothing copied says so.
    @Test
    public void pasteWithEmptyClipboardSaysNothingToPaste() throws Exception {
        FileExplorerActivity activity = Explorer.start(tmp.newFolder("empty"));
        press(activity, KeyEvent.KEYCODE_V);
        // No popup opens; the empty paste only shows the no_files_copied toast.
        Explorer.waitFor(() -> activity.getString(R.string.no_files_copied).equals(ShadowToast.getTextOfLatestToast()));
    }

    // Closing the clash popup without a choice skips that file and pastes the rest.
    @Test
    public void pasteClashClosedWithoutChoiceSkipsOnlyThatFile() throws Exception {
        File folder = tmp.newFolder("src");
        File dest = tmp.newFolder("dest");
        // The source report.pdf holds 3 bytes while the clashing one in dest is empty, so its
        // length shows which one survived.
        Files.write(new File(folder, "report.pdf").toPath(), "new".getBytes(StandardCharsets.UTF_8));
        new File(folder, "notes.txt").createNewFile();
        new File(dest, "report.pdf").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        selectAndPress(activity, KeyEvent.KEYCODE_C, "report.pdf", "notes.txt");
        FileExplorerActivity target = Explorer.start(dest);
        press(target, KeyEvent.KEYCODE_V);
        // btStop shows that the clash popup for report.pdf is up.
        awaitPopup(R.id.btStop);
        // The popup window is dismissed directly, without pressing any of its buttons.
        shadowOf(app()).getLatestPopupWindow().dismiss();
        // notes.txt still arrives, so dismissing the popup did not stop the whole paste.
        Explorer.waitFor(() -> Explorer.rows(target).contains("notes.txt"));
        // Length 0 means the empty dest report.pdf was left alone and the 3-byte source was not
        // written over it.
        assertEquals(0, new File(dest, "report.pdf").length());
    }

    // The progress dialog shows the item being pasted and the totals while the paste runs, and
    // closes when it ends. A named pipe holds the paste in the middle of its first item.
    @Test
    public void progressDialogFollowsPaste() throws Exception {
        File folder = tmp.newFolder("src");
        File dest = tmp.newFolder("dest");
        File pipe = new File(folder, "a.pipe");
        // mkfifo must exit with 0; the named pipe lets the test control when reading of a.pipe can
        // go on.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        new File(folder, "b.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        activity.multiSelectButton.performClick();
        activity.selectAllButton.performClick();
        // Multi-select plus select-all must show "2/2": two of two items selected.
        Explorer.waitFor(() -> "2/2".contentEquals(((TextView) activity.findViewById(R.id.tvFilesCount)).getText()));
        press(activity, KeyEvent.KEYCODE_C);
        // Both items, the pipe and b.txt, must be on the clipboard before the paste starts.
        Explorer.waitFor(() -> activity.copyClipboard.getClipboard().size() == 2);
        FileExplorerActivity target = Explorer.start(dest);
        // Opening a pipe for writing blocks until a reader opens it, so the open runs in a task on
        // its own thread.
        FutureTask<OutputStream> writer = new FutureTask<>(() -> new FileOutputStream(pipe));
        Thread opener = new Thread(writer);
        // A daemon thread, so an open that never completes does not keep the JVM alive.
        opener.setDaemon(true);
        opener.start();
        press(target, KeyEvent.KEYCODE_V);
        // The task completing means the paste has opened a.pipe for reading.
        Explorer.waitFor(writer::isDone);
        writer.get().write(new byte[10]);
        // The first 10 bytes landing in dest/a.pipe show the copy is streaming the pipe.
        Explorer.waitFor(() -> new File(dest, "a.pipe").length() == 10);
        // More bytes with the write end still open keep the copy waiting inside a.pipe while the
        // dialog is checked.
        writer.get().write(new byte[10]);
        // The dialog fragment must exist and have its view before its text fields can be read.
        Explorer.waitFor(() -> dialog(target) != null && dialog(target).getView() != null
                && "a.pipe".contentEquals(dialog(target).getTvCurrentName().getText()));
        ActionProgressDialog dialog = dialog(target);
        assertEquals("src", dialog.getTvSource().getText().toString());
        assertEquals("dest", dialog.getTvDestination().getText().toString());
        // total_item filled with 0 and 2: no item finished yet out of two.
        assertEquals(target.getString(R.string.total_item, 0, 2), dialog.getTvTotal().getText().toString());
        // Closing the write end gives the reader end of file, so a.pipe finishes and the paste
        // moves on to b.txt.
        writer.get().close();
        // The dialog fragment being gone and b.txt pasted show the dialog closes when the paste
        // ends.
        Explorer.waitFor(() -> dialog(target) == null && Explorer.rows(target).contains("b.txt"));
    }

    // Ctrl+Backspace asks, then deletes from disk.
    @Test
    public void deleteAsksThenDeletes() throws Exception {
        File folder = tmp.newFolder("del");
        File sub = new File(folder, "sub");
        sub.mkdir();
        new File(sub, "inner.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        // Ctrl+Delete here; selectAndPress waits for the confirm popup instead of the clipboard.
        selectAndPress(activity, KeyEvent.KEYCODE_DEL, "sub");
        assertEquals(activity.getString(R.string.file_explorer_confirm_delete),
                ((TextView) popup().findViewById(R.id.tvTitle)).getText().toString());
        awaitPopup(R.id.btOk).findViewById(R.id.btOk).performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).isEmpty());
        // The folder is removed together with the file inside it.
        assertFalse(sub.exists());
    }

    // Rename through the item menu's text popup.
    @Test
    public void renameFromMenu() throws Exception {
        File folder = tmp.newFolder("ren");
        new File(folder, "old.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        rightClick(Explorer.row(activity, "old.txt"));
        choose("Rename");
        EditText text = awaitPopup(R.id.etContent).findViewById(R.id.etContent);
        // The rename field starts filled with the current name.
        assertEquals("old.txt", text.getText().toString());
        text.setText("new.txt");
        awaitPopup(R.id.btOk).findViewById(R.id.btOk).performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).equals(Collections.singletonList("new.txt")));
        assertTrue(new File(folder, "new.txt").exists());
    }

    // An empty name cannot be confirmed, and a taken name is refused with the code's message.
    @Test
    public void renameRejectsEmptyAndTakenNames() throws Exception {
        File folder = tmp.newFolder("ren");
        new File(folder, "a.txt").createNewFile();
        new File(folder, "b.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        rightClick(Explorer.row(activity, "a.txt"));
        choose("Rename");
        EditText text = awaitPopup(R.id.etContent).findViewById(R.id.etContent);
        text.setText("");
        // An empty name leaves OK disabled.
        assertFalse(awaitPopup(R.id.btOk).findViewById(R.id.btOk).isEnabled());
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The IME Done action on an empty name must not close the popup; the same EditText is
        // still shown.
        assertSame(text, awaitPopup(R.id.etContent).findViewById(R.id.etContent));
        text.setText("b.txt");
        awaitPopup(R.id.btOk).findViewById(R.id.btOk).performClick();
        // The taken name is refused with name_taken filled with that name, and a.txt stays on
        // disk.
        Explorer.waitFor(() -> activity.getString(R.string.name_taken, "b.txt").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(folder, "a.txt").exists());
    }

    // The new-folder button asks for a name and creates the folder.
    @Test
    public void newFolderButtonCreatesFolder() throws Exception {
        File folder = tmp.newFolder("nf");
        FileExplorerActivity activity = Explorer.start(folder);
        activity.newFolderButton.performClick();
        ((EditText) awaitPopup(R.id.etContent).findViewById(R.id.etContent)).setText("Made");
        awaitPopup(R.id.btOk).findViewById(R.id.btOk).performClick();
        Explorer.waitFor(() -> Explorer.rows(activity).contains("Made"));
        // The new entry must be a directory, not a plain file.
        assertTrue(new File(folder, "Made").isDirectory());
    }

    // "Set as wallpaper" hands WallpaperManager the image scaled to cover the display.
    @Test
    public void setAsWallpaper() throws Exception {
        File folder = tmp.newFolder("wp");
        image(new File(folder, "pic.png"));
        FileExplorerActivity activity = Explorer.start(folder);
        rightClick(Explorer.row(activity, "pic.png"));
        choose("Set as wallpaper");
        WallpaperManager manager = WallpaperManager.getInstance(app());
        Explorer.waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap set = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The 200x100 source is scaled keeping its 2:1 ratio: 200 × 6.4 = 1280 wide and 100 × 6.4
        // = 640 high.
        assertEquals(1280, set.getWidth());
        assertEquals(640, set.getHeight());
    }

    // "Add to desktop" sends the item's path to the desktop.
    @Test
    public void addToDesktopBroadcastsPath() throws Exception {
        File folder = tmp.newFolder("desk");
        File file = new File(folder, "a.txt");
        file.createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        rightClick(Explorer.row(activity, "a.txt"));
        choose("Add to desktop");
        // The newest broadcast with this action; its payload sits under the Transferable key.
        Intent sent = lastBroadcast("fe.desktop.AddItemDesktopAction");
        // The payload holds a list with the single absolute path of the file.
        assertEquals(new AddItemDesktopData(Collections.singletonList(file.getAbsolutePath())),
                sent.getParcelableExtra(Transferable.Companion.getKey()));
    }

    // A delete tells the desktop the old path with an empty new one.
    @Test
    public void deleteNotifiesDesktop() throws Exception {
        File folder = tmp.newFolder("fsc");
        File file = new File(folder, "a.txt");
        file.createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        rightClick(Explorer.row(activity, "a.txt"));
        choose("Delete");
        awaitPopup(R.id.btOk).findViewById(R.id.btOk).performClick();
        Explorer.waitFor(() -> !file.exists());
        // A delete is reported as the old absolute path paired with an empty new path.
        assertEquals(new FileSystemChangeData(file.getAbsolutePath(), ""),
                lastBroadcast("fe.desktop.FileSystemChangeAction").getParcelableExtra(Transferable.Companion.getKey()));
    }

    // A move that keeps both files tells the desktop the " (n)" path it wrote.
    @Test
    public void moveKeepingBothNotifiesDesktopOfNewName() throws Exception {
        File folder = tmp.newFolder("src");
        File dest = tmp.newFolder("dest");
        new File(folder, "a.txt").createNewFile();
        new File(dest, "a.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        selectAndPress(activity, KeyEvent.KEYCODE_X, "a.txt");
        FileExplorerActivity target = Explorer.start(dest);
        press(target, KeyEvent.KEYCODE_V);
        awaitPopup(R.id.btCopy).findViewById(R.id.btCopy).performClick();
        Explorer.waitFor(() -> Explorer.rows(target).contains("a (1).txt"));
        // The move is reported from src/a.txt to the renamed dest/a (1).txt, not to dest/a.txt.
        assertEquals(new FileSystemChangeData(new File(folder, "a.txt").getAbsolutePath(), new File(dest, "a (1).txt").getAbsolutePath()),
                lastBroadcast("fe.desktop.FileSystemChangeAction").getParcelableExtra(Transferable.Companion.getKey()));
    }

    // Outside multi-window mode the new-window button shows the code's toast.
    @Test
    public void newWindowOutsideMultiWindowShowsToast() throws Exception {
        FileExplorerActivity activity = Explorer.start(tmp.newFolder("nw"));
        // click idles the main looper, so the toast is already shown when it is read on the next
        // line.
        click(activity.findViewById(R.id.ivNewWindow));
        assertEquals(activity.getString(R.string.new_window_error), ShadowToast.getTextOfLatestToast());
    }

    // In multi-window mode it asks the desktop for a new window.
    @Test
    public void newWindowInMultiWindowBroadcasts() throws Exception {
        FileExplorerActivity activity = Explorer.start(tmp.newFolder("nw"));
        // The shadow switches the activity into multi-window mode before the button is clicked.
        shadowOf(activity).setInMultiWindowMode(true);
        click(activity.findViewById(R.id.ivNewWindow));
        // The payload names this app's package.
        assertEquals(new NewInstanceData(app().getPackageName()),
                lastBroadcast("com.zalnovel.desktop.NewWindowAction").getParcelableExtra(Transferable.Companion.getKey()));
    }

    // A file dragged out of one window and dropped on another moves there; both refresh.
    @Test
    public void dropFromOtherWindowMovesFile() throws Exception {
        File folder = tmp.newFolder("src");
        File dest = tmp.newFolder("dest");
        new File(folder, "a.txt").createNewFile();
        FileExplorerActivity source = Explorer.start(folder);
        FileExplorerActivity target = Explorer.start(dest);
        View row = Explorer.row(source, "a.txt");
        // The drag starts from the row's type icon, not from the row's own origin.
        View icon = row.findViewById(R.id.explorer_file_type_image);
        int[] at = new int[2];
        icon.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // Down 2 px inside the icon's top-left corner in screen coordinates, then a move 18 px to
        // the right 10 ms later, is the gesture the row reads as a drag.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 2, at[1] + 2, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, at[0] + 20, at[1] + 2, 0);
        row.dispatchTouchEvent(down);
        row.dispatchTouchEvent(move);
        ClipData clip = ShadowWindowManagerGlobal.getLastDragClipData();
        // A recorded drag clip shows the row started a system drag.
        assertNotNull(clip);
        // What the system hands the other window: the clip, and the source window's key as local state.
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // The events are sent in the system's order: started, drop, ended, all at (300, 500)
            // in the target list.
            target.rvListedFiles.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(300).setY(500)
                    .setLocalState(source.instanceId).setClipDescription(clip.getDescription()).setClipData(clip).build());
        }
        // Both windows must refresh: the file shows in the target and is gone from the source.
        Explorer.waitFor(() -> Explorer.rows(target).contains("a.txt") && !Explorer.rows(source).contains("a.txt"));
        assertTrue(new File(dest, "a.txt").exists());
    }

    // A closed window no longer follows the drags that the other windows post.
    @Test
    public void aClosedWindowIgnoresLaterDrags() throws Exception {
        FileExplorerActivity activity = Explorer.start(tmp.newFolder("closed"));
        // onDestroy is called directly; the activity object is still used below.
        activity.onDestroy();
        // A DRAG event is posted on the activity's bus after it was destroyed.
        activity.getFileExplorerBus().post(new DragDropEvent(DragMode.DRAG, new UniqueKey()));
        // Running the main looper delivers anything the post queued.
        shadowOf(Looper.getMainLooper()).idle();
        // The list's private dragMode field is read by reflection and must still be NONE.
        assertEquals(DragMode.NONE, ReflectionHelpers.getField(activity.rvListedFiles, "dragMode"));
    }

    // Without write access Ctrl+C asks (1002); the grant continues the copy.
    @Test
    public void writeGrantContinuesCopy() throws Exception {
        File folder = tmp.newFolder("perm");
        new File(folder, "a.txt").createNewFile();
        FileExplorerActivity activity = Explorer.start(folder);
        // Write permission is denied only after the window has started.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        select(activity, "a.txt");
        press(activity, KeyEvent.KEYCODE_C);
        // The copy asks for the permission with request code 1002 instead of copying.
        assertEquals(1002, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by calling the result callback directly with the same request
        // code.
        activity.onRequestPermissionsResult(1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The copy goes on after the grant and ends with the "Copied" toast.
        Explorer.waitFor(() -> "Copied".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ActionProgressDialog dialog(FileExplorerActivity activity) {
        // Found by the tag equal to the dialog's class name; null once the fragment is removed.
        return (ActionProgressDialog) activity.getSupportFragmentManager().findFragmentByTag(ActionProgressDialog.class.getName());
    }

    private static void image(File file) throws IOException {
        // 200x100 gives a 2:1 image, which setAsWallpaper's expected size depends on.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Intent lastBroadcast(String action) {
        List<Intent> intents = shadowOf(app()).getBroadcastIntents();
        // Scans from the newest broadcast back, so the latest of several with the same action is
        // returned.
        for (int i = intents.size() - 1; i >= 0; i--) {
            if (action.equals(intents.get(i).getAction())) {
                return intents.get(i);
            }
        }
        // No match fails the test with the full list of broadcasts sent.
        throw new AssertionError("no broadcast " + action + " in " + intents);
    }

    private static void select(FileExplorerActivity activity, String... names) {
        // Turns on multi-select mode; it runs on every call, so it relies on the window not being
        // in that mode already.
        activity.multiSelectButton.performClick();
        // Rows show their checkbox once multi-select is on; only the first name's row is checked.
        Explorer.waitFor(() -> Explorer.row(activity, names[0]).findViewById(R.id.explorer_file_checkbox).getVisibility() == View.VISIBLE);
        for (String name : names) {
            // In multi-select mode a row click toggles that row's selection.
            Explorer.row(activity, name).performClick();
        }
        // The count must start with the number of names, e.g. "2/" for two names, confirming each
        // click was applied.
        Explorer.waitFor(() -> ((TextView) activity.findViewById(R.id.tvFilesCount)).getText().toString().startsWith(names.length + "/"));
    }

    private static void selectAndPress(FileExplorerActivity activity, int keyCode, String... names) {
        select(activity, names);
        press(activity, keyCode);
        // Delete opens a confirm popup; other keys fill the clipboard.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            Explorer.waitFor(FileOperationsTest::popupShowing);
        } else {
            // Used for Ctrl+C and Ctrl+X, which both put the selection on the clipboard.
            Explorer.waitFor(() -> !activity.copyClipboard.getClipboard().isEmpty());
        }
    }

    /** Clicks a view and lets the looper run, so ButterKnife's click debounce is released again. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(FileExplorerActivity activity, int keyCode) {
        // The shortcut is handed straight to onKeyShortcut as a Ctrl-held key down, with down and
        // event times 0.
        activity.onKeyShortcut(keyCode, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, KeyEvent.META_CTRL_ON));
    }

    private static void rightClick(View view) {
        // (10, 10) is a point near the view's top-left corner.
        rightClick(view, 10, 10);
    }

    /** A mouse secondary-button press on view at (x, y); waits for the menu it opens. */
    private static void rightClick(View view, float x, float y) {
        MotionEvent.PointerProperties props = new MotionEvent.PointerProperties();
        // The mouse tool type makes the pointer count as a mouse, not a finger.
        props.toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        long now = SystemClock.uptimeMillis();
        // One pointer with meta state 0, secondary button held, precision 1 on both axes, device
        // 0, no edge flags, a mouse source and flags 0.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_BUTTON_PRESS, 1,
                new MotionEvent.PointerProperties[]{props}, new MotionEvent.PointerCoords[]{coords},
                0, MotionEvent.BUTTON_SECONDARY, 1, 1, 0, 0, InputDevice.SOURCE_MOUSE, 0);
        // The previous popup is kept so the wait below needs a newer one, not a menu left from an
        // earlier step.
        PopupWindow before = shadowOf(app()).getLatestPopupWindow();
        view.dispatchGenericMotionEvent(event);
        // The new popup must also hold at least one menu label.
        Explorer.waitFor(() -> shadowOf(app()).getLatestPopupWindow() != before && !menuLabels().isEmpty());
    }

    private static boolean popupShowing() {
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        // False when no popup was ever shown or the latest one is closed.
        return window != null && window.isShowing();
    }

    private static View popup() {
        assertTrue(popupShowing());
        // Fails the test if no popup is showing, instead of returning a stale view.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The content of the shown popup once it holds a view with viewId (its layout is laid out). */
    private static View awaitPopup(int viewId) {
        // Waits until the popup is both showing and laid out enough to contain viewId.
        Explorer.waitFor(() -> popupShowing() && popup().findViewById(viewId) != null);
        return popup();
    }

    private static List<String> menuLabels() {
        List<String> labels = new ArrayList<>();
        if (!popupShowing()) {
            // No popup gives an empty list, which the waits read as no menu yet.
            return labels;
        }
        RecyclerView menus = popup().findViewById(R.id.rvMenus);
        // A popup without rvMenus, such as a confirm or rename popup, also gives an empty list.
        if (menus == null) {
            return labels;
        }
        // Only the child views laid out now are read, in their on-screen order.
        for (int i = 0; i < menus.getChildCount(); i++) {
            TextView label = menus.getChildAt(i).findViewById(R.id.label);
            // Children without a label view are skipped.
            if (label != null) {
                labels.add(label.getText().toString());
            }
        }
        return labels;
    }

    private static void choose(String label) {
        RecyclerView menus = popup().findViewById(R.id.rvMenus);
        for (int i = 0; i < menus.getChildCount(); i++) {
            TextView text = menus.getChildAt(i).findViewById(R.id.label);
            // contentEquals compares the label's characters whatever the CharSequence type.
            if (text != null && label.contentEquals(text.getText())) {
                // The whole menu row is clicked, not only its label view.
                menus.getChildAt(i).performClick();
                return;
            }
        }
        // Fails with the labels that were present when the entry is missing.
        throw new AssertionError("no menu entry " + label + " in " + menuLabels());
    }
}
