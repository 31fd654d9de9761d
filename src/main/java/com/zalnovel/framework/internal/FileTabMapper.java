package com.zalnovel.framework.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a tab state into the tabs of the tab strip, in tab order.
 */
public class FileTabMapper {
   FileTabMapper() {
   }

   /**
    * Each tab is titled with the display name of the page it shows, and only the state's current
    * tab is active.
    */
   List<FileTabViewModel> mapToTabs(TabState tabState) {
      List<TabStack> stacks = tabState.getTabStackList();
      List<FileTabViewModel> tabs = new ArrayList<>(stacks.size());
      for (int index = 0; index < stacks.size(); index++) {
         TabStack stack = stacks.get(index);
         DirectoryMetadata page = stack.getPages().get(stack.getPosition());
         tabs.add(new FileTabViewModel(page.getDisplayName(), index == tabState.getCurrentTab()));
      }
      return tabs;
   }
}
