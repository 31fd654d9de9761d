package com.zalnovel.framework.internal;

import android.util.Pair;

import java.util.List;
import io.reactivex.Observable;

public class SideDirectoryViewModelMapper {
   SideDirectoryViewModelMapper() {
   }

   private SideDirectoryViewModel toViewModel(SideDirectory directory, boolean highlighted) {
      return new SideDirectoryViewModel(directory.getUniversalPath(), directory.getSource(), directory.getTitle(), highlighted, directory.getIconRes());
   }

   /**
    * Each directory maps to a view model whose highlight flag marks it as the current directory.
    * The entry at hoveredIndex, the one under the pointer (-1 for none), is highlighted as well.
    */
   List<SideDirectoryViewModel> mapToSideDirectories(List<SideDirectory> directories, DirectoryMetadata currentDirectory, int hoveredIndex) {
      return (List)Observable.fromIterable(directories).compose(ObservableOperators.INSTANCE.indexed((directory, index) -> {
         return this.toViewModel(directory, index == hoveredIndex || this.isCurrentDirectory(directory, currentDirectory));
      })).toList().blockingGet();
   }

   /**
    * Matches on both path and source, so the same path from another source stays unhighlighted; a
    * null current directory highlights nothing.
    */
   private boolean isCurrentDirectory(SideDirectory directory, DirectoryMetadata currentDirectory) {
      return directory != null && currentDirectory != null && directory.toPathSourcePair().equals(new Pair(currentDirectory.getUniversalPath(), currentDirectory.getDirectorySource()));
   }
}
