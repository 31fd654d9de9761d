/*
 * Orders FileMetadata by title regardless of case, in the direction set by the flag fixed at
 * construction.
 */
package com.zalnovel.framework.internal;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NameComparator implements Comparator<FileMetadata> {
   private final boolean descending;

   public NameComparator(boolean descending) {
      this.descending = descending;
   }

   @Override
   public int compare(FileMetadata file1, FileMetadata file2) {
      return this.compareByName(file1, file2);
   }

   /**
    * Titles compare through StringsKt.compareTo ignoring case; a true descending flag swaps the titles to reverse
    * the order.
    */
   public int compareByName(FileMetadata file1, FileMetadata file2) {
      Intrinsics.checkParameterIsNotNull(file1, "file1");
      Intrinsics.checkParameterIsNotNull(file2, "file2");
      // For example, "apple" and "Banana" compare negative when the flag is false, so apple comes
      // first. Titles that differ only in case compare as equal.
      return this.descending?StringsKt.compareTo(file2.getTitle(), file1.getTitle(), true):StringsKt.compareTo(file1.getTitle(), file2.getTitle(), true);
   }
}
