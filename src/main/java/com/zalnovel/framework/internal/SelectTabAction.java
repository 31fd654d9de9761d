/*
 * Switches to the tab at a fixed index, using deep copies of the stacks. The index is not checked,
 * so an out-of-range value fails only when the current directory is read.
 */
package com.zalnovel.framework.internal;

import java.util.List;

public class SelectTabAction implements TabAction {
    private final int tabIndex;

    public SelectTabAction(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public TabState execute(TabState tabState) {
        List<TabStack> list = tabState.copyTabStacks();
        return tabState.withTab(tabIndex, list);

    }

}
