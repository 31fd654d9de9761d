/*
 * Builds a new SideDirectoryRepository for each call over one context and DirectoryManager. Both
 * schedulers are trampolined, so `blockingFirst` and `blockingAwait` run the work on the test
 * thread. One test checks the default list written on first read. The other saves and removes
 * favourites, then reads them back through a fresh repository after the store is reloaded.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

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
import io.realm.Realm;

/** The stored favourites: the first-use defaults, adding, removing, and reading them back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SideDirectoryRepositoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DirectoryManager directories = new DirectoryManager(context, new PermissionChecker(context));

    @Test
    public void firstUseStoresTheStandardFoldersThatExist() {
        List<String> expected = new ArrayList<>(Arrays.asList("Home", "Pictures", "Download", "Movies", "Music"));
        // "Root" goes in at index 1, after "Home", only when the root directory exists.
        if (directories.getRootDirectory().exists()) {
            expected.add(1, "Root");
        }
        assertEquals(expected, titles(repository().getSideDirectories().blockingFirst()));
    }

    @Test
    public void addedAndRemovedFavouritesSurviveARestart() {
        SideDirectoryRepository repository = repository();
        List<SideDirectory> defaults = repository.getSideDirectories().blockingFirst();
        File work = new File(Environment.getExternalStorageDirectory(), "work");
        // Three favourites: a new "work" folder, a "Music" title at another path, and the music
        // directory under the title "Tunes". The expected list gains "work" and "Music" but no
        // "Tunes", so a path already shown is not added again.
        repository.saveFavorites(Arrays.asList(new DirectoryMetadata(work.getAbsolutePath(), 0, "work"),
                new DirectoryMetadata("/elsewhere/Music", 0, "Music"),
                new DirectoryMetadata(directories.getMusicDirectory().getAbsolutePath(), 0, "Tunes"))).blockingAwait();
        // Index 1 is "Root" when it exists, otherwise "Pictures"; `expected.remove(1)` mirrors
        // this.
        repository.removeFavorite(defaults.get(1)).blockingAwait();

        List<String> expected = titles(defaults);
        expected.remove(1);
        expected.add("work");
        expected.add("Music");
        // `Realm.init` clears the loaded-file marker, so the next read parses the saved file
        // instead of the in-memory objects. This proves the changes were written.
        Realm.init(context);
        List<SideDirectory> stored = repository().getSideDirectories().blockingFirst();
        assertEquals(expected, titles(stored));
        // The last entry shares its title with the default "Music" and is told apart by its path.
        assertEquals("/elsewhere/Music", stored.get(stored.size() - 1).getUniversalPath());
    }

    private SideDirectoryRepository repository() {
        return new SideDirectoryRepository(new ResourceProvider(context, directories), directories, new FavoriteDao(),
                new SideDirectoryMapper(directories), new ThreadSchedulers() {
                    @Override
                    public Scheduler mainThread() {
                        return Schedulers.trampoline();
                    }

                    @Override
                    public Scheduler io() {
                        return Schedulers.trampoline();
                    }
                });
    }

    private static List<String> titles(List<SideDirectory> directories) {
        List<String> titles = new ArrayList<>();
        for (SideDirectory directory : directories) {
            titles.add(directory.getTitle());
        }
        return titles;
    }
}
