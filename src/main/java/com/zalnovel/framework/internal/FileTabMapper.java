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
    * Each tab is titled with the display name of the page it shows, only the state's current
    * tab is active, and only the tab at hoveredTab is hovered.
    */
   List<FileTabViewModel> mapToTabs(TabState tabState, int hoveredTab) {
      List<TabStack> stacks = tabState.getTabStackList();
      List<FileTabViewModel> tabs = new ArrayList<>(stacks.size());
      for (int index = 0; index < stacks.size(); index++) {
         TabStack stack = stacks.get(index);
         DirectoryMetadata page = stack.getPages().get(stack.getPosition());
         tabs.add(new FileTabViewModel(page.getDisplayName(), index == tabState.getCurrentTab(), index == hoveredTab));
      }
      return tabs;
   }
}
