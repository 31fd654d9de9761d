/*
 * Moves to the tab before the current one and wraps from 0 to the last tab. For example, with 3
 * tabs, tab 0 becomes 2. The new state holds deep copies of all stacks.
 */
package com.zalnovel.framework.internal;

import java.util.List;

public class PreviousTabAction implements TabAction {

    @Override
    public TabState execute(TabState tabState) {
        List<TabStack> list = tabState.copyTabStacks();

        int currentTab = tabState.getCurrentTab();
        int newTab = currentTab > 0 ? currentTab - 1 : tabState.getTabStackList().size() - 1;
        return tabState.withTab(newTab, list);
    }
}
