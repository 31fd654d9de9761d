/*
 * A tab action that takes the list from copyTabStacks, calls forward() on the stack at the current
 * tab index, and returns withTab for the same index and that list.
 */
package com.zalnovel.framework.internal;

import java.util.List;

public class CloseTopAction implements TabAction {
    @Override
    public TabState execute(TabState currentState)
            throws InternalCheckedException {
        int currentTab = currentState.getCurrentTab();
        List<TabStack> current = currentState.copyTabStacks();
        TabStack currentStack = current.get(currentTab);
        currentStack.forward();
        return currentState.withTab(currentTab, current);
    }
}
