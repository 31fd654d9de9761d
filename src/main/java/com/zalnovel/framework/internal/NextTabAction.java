/*
 * Moves to the tab after the current one and wraps from the last tab back to 0. For example, tab 2
 * of 3 becomes (2+1)%3 = 0. With no tabs, the modulo by zero throws ArithmeticException.
 */
package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Select the next tab
 */
public class NextTabAction implements TabAction {

    @Override
    public TabState execute(TabState tabState) {

        List<TabStack> list = tabState.copyTabStacks();
        return tabState.withTab((tabState.getCurrentTab() + 1) % tabState.getTabStackList().size(), list);

    }
}
