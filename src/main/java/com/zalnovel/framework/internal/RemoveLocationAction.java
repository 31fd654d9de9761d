/*
 * Removes one tab by index and adjusts the current index so it stays inside the shorter list.
 */
package com.zalnovel.framework.internal;

import java.util.List;

public class RemoveLocationAction implements TabAction {
    private final int index;

    public RemoveLocationAction(int index) {
        this.index = index;
    }

    @Override
    public TabState execute(TabState currentState) {
        List<TabStack> current = currentState.copyTabStacks();

        // The last remaining tab is never removed, and the unchanged state comes back.
        if (current.size() <= 1) return currentState;

        int currentTab = currentState.getCurrentTab();
        current.remove(index);

        // With tabs A, B, C and C current, removing B moves the index from 2 to 1, which is still
        // C. Removing the current tab selects the one before it, or stays at 0.
        if (currentTab >= index && currentTab > 0) {
            currentTab--;
        }

        return currentState.withTab(currentTab, current);
    }
}
