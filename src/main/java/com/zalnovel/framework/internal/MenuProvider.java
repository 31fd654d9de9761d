/*
 * Builds the context menu lists the file browser shows, looking up every label through the
 * ResourceProvider on each call. Each get...Menu call therefore returns a new list holding new
 * MenuItem objects. The file, folder and image menus each contain the one shared DividerMenuEntry
 * twice. The item lists returned by getDefaultFileItems, getEditItems and getCutCopyDeleteItems
 * instead reuse icon-bearing items that the constructor builds once per MenuProvider.
 */
package com.zalnovel.framework.internal;

import android.graphics.drawable.Drawable;

import com.zalnovel.fileexplorer.R;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class MenuProvider {

    private final ResourceProvider resourceUtil;

    /**
     * A single divider instance used in every menu that has a separator, so a menu with two
     * separators holds the same object at both places.
     */
    private final DividerMenuEntry separator = new DividerMenuEntry();

    private final MenuItem openWithItem;

    private final MenuItem cutItem;

    private final MenuItem copyItem;

    private final MenuItem pasteItem;

    private final MenuItem deleteItem;

    private final MenuItem renameItem;


    private final String getString(int text) {
        return this.resourceUtil.getString(text);
    }

    private final Drawable getDrawable(int icon) {
        return this.resourceUtil.getIcon(icon);
    }

    public final List<MenuItem> getDefaultFileItems() {
        // Open-with comes first, followed by cut, copy, delete and rename, in the same order
        // getEditItems uses.
        return CollectionsKt.listOf(new MenuItem[]{this.openWithItem, this.cutItem, this.copyItem, this.deleteItem, this.renameItem});
    }

    public final List<MenuItem> getEditItems() {
        // The same items as getDefaultFileItems without open-with.
        return CollectionsKt.listOf(new MenuItem[]{this.cutItem, this.copyItem, this.deleteItem, this.renameItem});
    }

    public final List<MenuItem> getCutCopyDeleteItems() {
        // The edit items without rename.
        return CollectionsKt.listOf(new MenuItem[]{this.cutItem, this.copyItem, this.deleteItem});
    }

    public final List<MenuEntry> getFileMenu() {
        // Menu for a clicked file that is neither an image nor a folder. It lists add-to-desktop
        // and open-with, a divider, copy and cut, a divider, then rename and delete. The labels
        // are looked up again on every call.
        return CollectionsKt.listOf(new MenuEntry[]{new MenuItem(MenuActionIds.Companion.getAddToDesktop(), this.getString(R.string.popup_add_to_desktop), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getOpenWith(), this.getString(R.string.open_with), null, null, false, 28, null), separator, new MenuItem(MenuActionIds.Companion.getCopy(), this.getString(R.string.copy), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getCut(), this.getString(R.string.cut), null, null, false, 28, null), separator, new MenuItem(MenuActionIds.Companion.getRename(), this.getString(R.string.rename), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getDelete(), this.getString(R.string.delete), null, null, false, 28, null)});
    }

    public final List<MenuEntry> getDeleteMenu() {
        // One-entry menu whose delete action id comes from getStandaloneDelete, not from getDelete
        // as in the other menus.
        return CollectionsKt.listOf(
                new MenuItem(MenuActionIds.Companion.getStandaloneDelete(), this.getString(R.string.delete), null, null, false, 28, null)
        );

    }

    public final List<MenuEntry> getFolderMenu() {

        // Same layout as getFileMenu, except that add-to-favorite takes the place of open-with.
        return CollectionsKt.listOf(new MenuEntry[]{new MenuItem(MenuActionIds.Companion.getAddToDesktop(), this.getString(R.string.popup_add_to_desktop), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getAddToFavorite(), this.getString(R.string.add_to_favorite), null, null, false, 28, null), separator, new MenuItem(MenuActionIds.Companion.getCopy(), this.getString(R.string.copy), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getCut(), this.getString(R.string.cut), null, null, false, 28, null), separator, new MenuItem(MenuActionIds.Companion.getRename(), this.getString(R.string.rename), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getDelete(), this.getString(R.string.delete), null, null, false, 28, null)});
    }

    public final List<MenuEntry> getImageMenu() {
        // Same layout as getFileMenu, with set-wallpaper inserted between add-to-desktop and
        // open-with.
        return CollectionsKt.listOf(new MenuEntry[]{new MenuItem(MenuActionIds.Companion.getAddToDesktop(), this.getString(R.string.popup_add_to_desktop), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getSetWallpaper(), this.getString(R.string.set_wallpaper), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getOpenWith(), this.getString(R.string.open_with), null, null, false, 28, null), separator, new MenuItem(MenuActionIds.Companion.getCopy(), this.getString(R.string.copy), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getCut(), this.getString(R.string.cut), null, null, false, 28, null), separator, new MenuItem(MenuActionIds.Companion.getRename(), this.getString(R.string.rename), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getDelete(), this.getString(R.string.delete), null, null, false, 28, null)});
    }

    public final List<MenuEntry> getFewFilesMenu() {
        // Menu for a selection of several files. It has only copy, cut, a divider and delete,
        // leaving out add-to-desktop, open-with and rename.
        return CollectionsKt.listOf(new MenuEntry[]{new MenuItem(MenuActionIds.Companion.getCopy(), this.getString(R.string.copy), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getCut(), this.getString(R.string.cut), null, null, false, 28, null), separator, new MenuItem(MenuActionIds.Companion.getDelete(), this.getString(R.string.delete), null, null, false, 28, null)});
    }

    public final List<MenuEntry> getBackgroundMenu() {
        // New-folder followed by paste. ContextMenuBuilder.getPasteMenu returns this menu only
        // when the clipboard list is non-empty, so paste appears only when there is something to
        // paste.
        return CollectionsKt.listOf(new MenuEntry[]{new MenuItem(MenuActionIds.Companion.getNewFolder(), this.getString(R.string.new_folder), null, null, false, 28, null), new MenuItem(MenuActionIds.Companion.getPaste(), this.getString(R.string.paste), null, null, false, 28, null)});
    }

    public final List<MenuEntry> getNewFolderMenu() {
        // Menu for an empty clipboard: it offers new-folder alone.
        return CollectionsKt.listOf(new MenuItem(MenuActionIds.Companion.getNewFolder(), this.getString(R.string.new_folder), null, null, false, 28, null));
    }

    /**
     * A null ResourceProvider throws here. Otherwise the constructor builds each icon-bearing item
     * once, and all lists from getDefaultFileItems, getEditItems and getCutCopyDeleteItems share
     * those objects.
     */
    public MenuProvider(ResourceProvider resourceUtil) {
        Intrinsics.checkParameterIsNotNull(resourceUtil, "resourceUtil");

        // Must be assigned before the items below are built, because getString and getDrawable
        // read this field. If it were assigned later, those calls would throw a
        // NullPointerException.
        this.resourceUtil = resourceUtil;

        this.openWithItem = new MenuItem(MenuActionIds.Companion.getOpenWith(), this.getString(R.string.open_with), null, this.getDrawable(R.drawable.ic_menu_open), true, 4, null);

        this.cutItem = new MenuItem(MenuActionIds.Companion.getCut(), this.getString(R.string.cut), null, this.getDrawable(R.drawable.ic_menu_cut), true, 4, null);

        this.copyItem = new MenuItem(MenuActionIds.Companion.getCopy(), this.getString(R.string.copy), null, this.getDrawable(R.drawable.ic_menu_copy), true, 4, null);

        this.pasteItem = new MenuItem(MenuActionIds.Companion.getPaste(), this.getString(R.string.paste), null, this.getDrawable(R.drawable.ic_menu_paste), true, 4, null);

        this.deleteItem = new MenuItem(MenuActionIds.Companion.getDelete(), this.getString(R.string.delete), null, this.getDrawable(R.drawable.ic_menu_delete), true, 4, null);

        this.renameItem = new MenuItem(MenuActionIds.Companion.getRename(), this.getString(R.string.rename), null, this.getDrawable(R.drawable.ic_menu_remane), true, 4, null);

    }

}
