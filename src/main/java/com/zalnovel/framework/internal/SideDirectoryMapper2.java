package com.zalnovel.framework.internal;

import android.util.Pair;

import java.util.List;
import io.reactivex.Observable;

public class SideDirectoryMapper2 {
   SideDirectoryMapper2() {
   }

   private SideDirectoryViewModel toSideDirectory(SideDirectory directory, boolean highlighted) {
      return new SideDirectoryViewModel(directory.getUniversalPath(), directory.getSource(), directory.getTitle(), highlighted, directory.getIconRes());
   }

   /**
    * Each directory maps to a view model whose highlight flag marks it as the current directory.
    */
   List<SideDirectoryViewModel> mapToSideDirectories(List<SideDirectory> directories, DirectoryMetadata currentDirectory) {
      return (List)Observable.fromIterable(directories).compose(ObservableOperators.INSTANCE.indexed((directory, index) -> {
         return this.toSideDirectory(directory, this.isCurrentDirectory(directory, currentDirectory));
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
