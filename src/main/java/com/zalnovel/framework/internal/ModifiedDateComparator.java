package com.zalnovel.framework.internal;

import java.util.Comparator;

public final class ModifiedDateComparator implements Comparator<FileMetadata> {
   private final boolean descending;

   public ModifiedDateComparator(boolean descending) {
      this.descending = descending;
   }

   @Override
   public int compare(FileMetadata file1, FileMetadata file2) {
      return this.compareByDate(file1, file2);
   }

   /**
    * A true flag swaps the arguments to reverse the order.
    */
   public int compareByDate(FileMetadata file1, FileMetadata file2) {
      bnf.b(file1, "file1");
      bnf.b(file2, "file2");
      return this.descending?bnf.a(file2.getLastModification(), file1.getLastModification()):bnf.a(file1.getLastModification(), file2.getLastModification());
   }
}
