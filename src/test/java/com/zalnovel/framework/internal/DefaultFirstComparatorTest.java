/*
 * Sorts app chooser entries with DefaultFirstComparator. The default comes first, then recent, and
 * the remaining entries keep their input order instead of being sorted by name.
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
public class DefaultFirstComparatorTest {

    /**
     * The removed flag is always false here, so only recent and default affect the order.
     */
    private static AppChooserViewModel app(String name, boolean recent, boolean isDefault) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name;
        return new AppChooserViewModel(new AppChooserSpec(info, false, recent, isDefault), false, false);
    }

    private static List<String> sort(AppChooserViewModel... apps) {
        List<AppChooserViewModel> sorted = new ArrayList<>(Arrays.asList(apps));
        sorted.sort(new DefaultFirstComparator());
        List<String> names = new ArrayList<>();
        for (AppChooserViewModel app : sorted) {
            names.add(app.getPackageName());
        }
        return names;
    }

    @Test
    public void shortListPutsDefaultThenRecentAndKeepsTheRestInOrder() {
        // b stays ahead of a as in the input. List.sort is stable, so the comparator has to treat
        // such entries as equal.
        assertEquals(Arrays.asList("default", "recent", "b", "a"), sort(app("b", false, false), app("recent", true, false),
                app("a", false, false), app("default", false, true)));
    }
}
