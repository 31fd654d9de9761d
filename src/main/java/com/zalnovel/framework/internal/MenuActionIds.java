package com.zalnovel.framework.internal;

/**
 * Ids of the popup menu actions. MenuProvider puts them on the menu items, and the activity
 * compares a picked item's id with them to choose the action. Each id is distinct.
 */
public final class MenuActionIds {
    public static final Companion Companion = new Companion();

    private MenuActionIds() {
    }

    public static final class Companion {
        private final String openWith = "open_with";
        private final String cut = "cut";
        private final String copy = "copy";
        private final String paste = "paste";
        private final String delete = "delete";
        private final String rename = "rename";
        private final String addToDesktop = "add_to_desktop";
        private final String addToFavorite = "add_to_favorite";
        /**
         * Adds every selected folder, rather than the clicked one, to the favorites.
         */
        private final String addSelectedToFavorite = "add_selected_to_favorite";
        private final String setWallpaper = "set_wallpaper";
        private final String newFolder = "new_folder";
        /**
         * The delete of the favorites menu, which removes the favorite and not the folder.
         */
        private final String standaloneDelete = "standalone_delete";

        private Companion() {
        }

        public final String getOpenWith() {
            return this.openWith;
        }

        public final String getCut() {
            return this.cut;
        }

        public final String getCopy() {
            return this.copy;
        }

        public final String getPaste() {
            return this.paste;
        }

        public final String getDelete() {
            return this.delete;
        }

        public final String getRename() {
            return this.rename;
        }

        public final String getAddToDesktop() {
            return this.addToDesktop;
        }

        public final String getAddToFavorite() {
            return this.addToFavorite;
        }

        public final String getAddSelectedToFavorite() {
            return this.addSelectedToFavorite;
        }

        public final String getSetWallpaper() {
            return this.setWallpaper;
        }

        public final String getNewFolder() {
            return this.newFolder;
        }

        public final String getStandaloneDelete() {
            return this.standaloneDelete;
        }
    }
}
