/*
 * Snapshot of the tab browser: the current tab index and one TabStack per tab. Actions call
 * copyTabStacks, change the copies and wrap them in a new state with withTab, so earlier snapshots
 * keep their stacks. Companion.createInitialState starts with a single tab at index 0, whose only
 * page is DirectoryManager's home directory.
 */
package com.zalnovel.framework.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TabState {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Index of the tab that the initial state opens on.
     */
    private static final int DEFAULT_TAB = 0;
    private final int currentTab;
    private final List<TabStack> tabStackList;

    /**
     * Keeps the given list itself and does not copy it. currentTab is not range-checked here; a
     * bad index only fails later, for example in getCurrentDirectory.
     */
    public TabState(int currentTab, List<? extends TabStack> tabStackList) {
        // A null list throws here.
        Intrinsics.checkParameterIsNotNull(tabStackList, "tabStackList");
        this.currentTab = currentTab;
        this.tabStackList = (List<TabStack>) tabStackList;
    }

    public static final int getDefaultTab() {
        return DEFAULT_TAB;
    }

    public final int getCurrentTab() {
        return this.currentTab;
    }

    public final List<TabStack> getTabStackList() {
        // The list view is read-only, but the TabStack objects inside are the live ones held by
        // this state.
        List<TabStack> list = Collections.unmodifiableList(this.tabStackList);
        Intrinsics.checkExpressionValueIsNotNull(list, "Collections.unmodifiableList(tabStackList)");
        return list;
    }

    public final List<TabStack> copyTabStacks() {
        List<TabStack> source = this.tabStackList;
        // Deep-copies every stack in order, so changes to any returned stack leave this state
        // untouched.
        Collection<TabStack> copies = new ArrayList<>(tabStackList.size());


        for (TabStack item : source) {
            TabStack copy = item.deepCopy();
            Intrinsics.checkExpressionValueIsNotNull(copy, "it.deepCopy()");
            copies.add(copy);
        }


        return (List<TabStack>) copies;
    }

    public final DirectoryMetadata getCurrentDirectory() {
        // Returns the page at the current tab's stack position. For example, tab 0 at position 2
        // gives that stack's third page. An out-of-range tab index or a position of -1 throws
        // IndexOutOfBoundsException.
        TabStack tabStack = this.tabStackList.get(this.currentTab);
        Object page = tabStack.getPages().get(tabStack.getPosition());
        Intrinsics.checkExpressionValueIsNotNull(page, "tabStack.stack[tabStack.currentPositionInStack]");
        return (DirectoryMetadata) page;
    }

    public final TabState withTab(int currentTab, List<? extends TabStack> tabStackList) {
        Intrinsics.checkParameterIsNotNull(tabStackList, "tabStackList");
        // Builds a new state instead of changing this one. The list is kept as given, so callers
        // pass it a fresh copy from copyTabStacks.
        return new TabState(currentTab, tabStackList);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TabState) {
                TabState other = (TabState) o;
                // TabStack does not override equals, so stack lists match only when they hold the
                // same TabStack objects. Two states built from separate deep copies are therefore
                // unequal even when their pages are the same.
                if ((this.currentTab == other.currentTab ? 1 : 0) != 0 && Intrinsics.areEqual(this.tabStackList, other.tabStackList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computes currentTab * 31 + list hash, where the list hash follows the identity hashes of
        // the TabStack objects.
        int result = this.currentTab * 31;
        List<TabStack> stacks = this.tabStackList;
        return result + (stacks != null ? stacks.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "State(currentTab=" + this.currentTab + ", tabStackList=" + this.tabStackList + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final int defaultTabIndex() {
            return TabState.getDefaultTab();
        }

        public final TabState createInitialState(DirectoryManager directoryManager) {
            Intrinsics.checkParameterIsNotNull(directoryManager, "directoryManager");
            DirectoryMetadata page = directoryManager.getHomeDirectoryEntry();
            // The list is mutable and holds one stack whose only page is the home directory, at
            // position 0.
            List<TabStack> stacks = CollectionsKt.mutableListOf(new TabStack[]{new TabStack(page)});
            return new TabState(this.defaultTabIndex(), stacks);
        }
    }
}
