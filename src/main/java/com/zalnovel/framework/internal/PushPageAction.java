/*
 * Opens a directory in the current tab. It deep-copies all tab stacks, pushes the page onto the
 * copy of the current tab's stack, which drops any forward history, and returns a new state on the
 * same tab. Two actions are equal when their pages are equal.
 */
package com.zalnovel.framework.internal;

import java.util.List;

public class PushPageAction implements TabAction {
    private final DirectoryMetadata page;

    public PushPageAction(DirectoryMetadata page) {
        this.page = page;
    }

    public PushPageAction(String universalPath, int directorySource, String displayName) {
        this.page = new DirectoryMetadata(universalPath, directorySource, displayName);
    }

    @Override
    public TabState execute(TabState tabState) throws InternalCheckedException {
         int currentTab = tabState.getCurrentTab();
        List<TabStack> list = tabState.copyTabStacks();
        // Pushing onto the copy rather than the stack inside tabState leaves the incoming state
        // unchanged.
        list.get(currentTab).pushPage(page);
            return tabState.withTab(currentTab, list);


    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PushPageAction that = (PushPageAction) o;

        return page != null ? page.equals(that.page) : that.page == null;
    }

    @Override
    public int hashCode() {
        return page != null ? page.hashCode() : 0;
    }
}
