/*
 * Orders FileMetadata by last modification time, and the descending flag decides which argument is
 * compared first.
 */
package com.zalnovel.framework.internal;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ModifiedDateComparator implements Comparator<FileMetadata> {
   private final boolean descending;

   public ModifiedDateComparator(boolean descending) {
      this.descending = descending;
   }

   @Override
   public int compare(FileMetadata file1, FileMetadata file2) {
      return this.compareByDate(file1, file2);
   }

   public int compareByDate(FileMetadata file1, FileMetadata file2) {
      Intrinsics.checkParameterIsNotNull(file1, "file1");
      Intrinsics.checkParameterIsNotNull(file2, "file2");
      // The flag swaps the arguments. For example, times 100 and 200 give -1 when descending is
      // false, which puts the older file first, and 1 when it is true.
      return this.descending?Intrinsics.compare(file2.getLastModification(), file1.getLastModification()):Intrinsics.compare(file1.getLastModification(), file2.getLastModification());
   }
}
