/*
 * Opens a new tab: appends a stack rooted at the directory manager's root directory and makes it
 * the current tab.
 */
package com.zalnovel.framework.internal;

import java.io.File;
import java.util.List;

public class PushLocationAction implements TabAction {

    private final DirectoryManager directoryManager;

    public PushLocationAction(DirectoryManager directoryManager) {
        this.directoryManager = directoryManager;
    }

    @Override
    public TabState execute(TabState currentState) {
        TabStack newItem = createItem();
        List<TabStack> current = currentState.copyTabStacks();
        current.add(newItem);
        // The new tab is always last, so with two tabs open it gets index 2.
        int currentTab = current.size() - 1;
        return currentState.withTab(currentTab, current);
    }

    private TabStack createItem() {
        File root = directoryManager.getRootDirectory();
        // The source is passed as 0, and the title comes from the directory manager given the
        // root's absolute path and name.
        DirectoryMetadata directory = new DirectoryMetadata(root.getAbsolutePath(), 0,
                directoryManager.getDirectoryTitle(root.getAbsolutePath(), root.getName()));
        return new TabStack(directory);
    }
}
