/*
 * Plain JVM tests of TabStack history and the TabState actions, with no Android runtime. Actions
 * are checked to return new states, leaving the state they were given as it was.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** A tab's history and the tab actions that change it. */
public class TabStackTest {

    private final DirectoryMetadata a = new DirectoryMetadata("/a", 0, "a");
    private final DirectoryMetadata b = new DirectoryMetadata("/b", 0, "b");
    private final DirectoryMetadata c = new DirectoryMetadata("/c", 0, "c");

    @Test
    public void pushAfterBackDropsTheForwardPages() throws Exception {
        // Trace: pages a, b, c; going back twice reaches position 0. Pushing c then drops b and c,
        // giving [a, c] at position 1.
        TabStack stack = new TabStack(a);
        stack.pushPage(b);
        stack.pushPage(c);
        stack.back();
        stack.back();
        stack.pushPage(c);
        assertEquals(Arrays.asList(a, c), stack.getPages());
        assertEquals(1, stack.getPosition());
    }

    @Test
    public void aStepPastEitherEndFailsAndKeepsThePosition() {
        TabStack stack = new TabStack(a);
        // With one page, both back and forward throw, and the position stays 0.
        assertThrows(InternalCheckedException.class, stack::back);
        assertThrows(InternalCheckedException.class, stack::forward);
        assertEquals(0, stack.getPosition());
    }

    @Test
    public void actionsWorkOnACopySoEarlierStatesKeepTheirHistory() throws Exception {
        TabState first = new TabState(0, Collections.singletonList(new TabStack(a)));
        // If actions changed their input, `first` would no longer be at a. The expected a, b, a, b
        // shows each state kept its own current directory.
        TabState second = new PushPageAction(b).execute(first);
        TabState third = new ActivateTopAction().execute(second);
        TabState fourth = new CloseTopAction().execute(third);
        assertEquals(Arrays.asList(a, b, a, b), Arrays.asList(first.getCurrentDirectory(),
                second.getCurrentDirectory(), third.getCurrentDirectory(), fourth.getCurrentDirectory()));
    }

    @Test
    public void tabSwitchingWrapsAndClosingKeepsTheLastTab() throws Exception {
        // Three tabs with index 2 (c) selected.
        TabState three = new TabState(2, new ArrayList<>(Arrays.asList(new TabStack(a), new TabStack(b), new TabStack(c))));
        // Next from the last tab wraps to the first (a). Previous from tab 0 wraps to the last
        // (c).
        assertEquals(a, new NextTabAction().execute(three).getCurrentDirectory());
        assertEquals(c, new PreviousTabAction().execute(new SelectTabAction(0).execute(three)).getCurrentDirectory());
        // Removing the selected last tab moves the selection to b.
        TabState closed = new RemoveLocationAction(2).execute(three);
        assertEquals(b, closed.getCurrentDirectory());
        // From [a, b], the first removal leaves [b]. The second, on the only tab, keeps it, so b
        // stays current.
        TabState one = new RemoveLocationAction(0).execute(new RemoveLocationAction(0).execute(closed));
        assertEquals(1, one.getTabStackList().size());
        assertEquals(b, one.getCurrentDirectory());
    }
}
