/*
 * Sorts app chooser entries with AppOrderComparator. The default comes first, then recent, then
 * ordinary, then removed entries, and two entries from the same package that are both default and
 * recent compare equal.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOrderComparatorTest {

    /**
     * Only the package name is set on the ResolveInfo. The removed, recent and default flags
     * travel in the AppChooserSpec.
     */
    private static AppChooserViewModel app(String name, boolean removed, boolean recent, boolean isDefault) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name;
        return new AppChooserViewModel(new AppChooserSpec(info, removed, recent, isDefault), false, false);
    }

    /**
     * Sorts a copy and returns package names, so an ordering failure shows up as a readable list.
     */
    private static List<String> sort(AppChooserViewModel... apps) {
        List<AppChooserViewModel> sorted = new ArrayList<>(Arrays.asList(apps));
        sorted.sort(new AppOrderComparator());
        List<String> names = new ArrayList<>();
        for (AppChooserViewModel app : sorted) {
            names.add(app.getPackageName());
        }
        return names;
    }

    @Test
    public void fullListPutsDefaultThenRecentThenKeptThenHidden() {
        // The input is the exact reverse of the expected order, so each rank has to move.
        assertEquals(Arrays.asList("default", "recent", "kept", "hidden"), sort(app("hidden", true, false, false),
                app("kept", false, false, false), app("recent", false, true, false), app("default", false, false, true)));
    }

    @Test
    public void twoActivitiesOfTheDefaultAppAreEqual() {
        AppChooserViewModel viewer = app("viewer", false, true, true);
        AppChooserViewModel editor = app("viewer", false, true, true);
        assertEquals(0, new AppOrderComparator().compare(viewer, editor));
        // Comparing in both directions checks that the result is symmetric, which a Comparator
        // must be.
        assertEquals(0, new AppOrderComparator().compare(editor, viewer));
    }
}
