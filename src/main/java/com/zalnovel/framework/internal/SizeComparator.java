/*
 * Orders FileMetadata for the size column and treats entries of file type 8 as folders, which are
 * grouped apart from other entries.
 */
package com.zalnovel.framework.internal;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SizeComparator implements Comparator<FileMetadata> {
   private final boolean descending;

   public SizeComparator(boolean descending) {
      this.descending = descending;
   }

   @Override
   public int compare(FileMetadata file1, FileMetadata file2) {
      return this.compareBySize(file1, file2);
   }

   public int compareBySize(FileMetadata file1, FileMetadata file2) {
      // Also serves as the result for a mixed pair that does not take the -1 branch.
      int result = 1;
      Intrinsics.checkParameterIsNotNull(file1, "file1");
      Intrinsics.checkParameterIsNotNull(file2, "file2");
      boolean firstIsFolder;
      if(file1.getFileType() == 8) {
         firstIsFolder = true;
      } else {
         firstIsFolder = false;
      }

      boolean secondIsFolder;
      if(file2.getFileType() == 8) {
         secondIsFolder = true;
      } else {
         secondIsFolder = false;
      }

      // Two folders (type 8) are ordered by name, two others by size, mixed pairs by type.
      int comparison;
      if(firstIsFolder && secondIsFolder) {
         // Name order among folders does not follow the descending flag.
         comparison = StringsKt.compareTo(file1.getTitle(), file2.getTitle(), true);
      } else if(!firstIsFolder && !secondIsFolder) {
         if(this.descending) {
            // For example, sizes 10 and 20 give 1 here, which puts the larger entry first.
            result = Double.compare(file2.getSize(), file1.getSize());
         } else {
            result = Double.compare(file1.getSize(), file2.getSize());
         }

         comparison = result;
      } else if(this.descending^firstIsFolder) {
         comparison = -1;
      } else {
         comparison = result;
      }

      return comparison;
   }
}
