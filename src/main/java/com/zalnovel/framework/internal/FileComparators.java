/*
 * Chooses the comparator that orders FileMetadata for a SortCriterion, through one Companion
 * instance held in a static field. The criterion's sort field picks name, modification date or
 * size ordering, and its ascending flag goes to the chosen comparator's constructor.
 */
package com.zalnovel.framework.internal;

import java.util.Comparator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileComparators {
   public static final Companion Companion = new Companion(null);

   public static final class Companion {
      private Companion() {
      }

      /**
       * Takes the marker only to reach the private constructor; the marker is not read.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * criterion.isAscending() is passed as each comparator's descending parameter, so a true
       * value there swaps the comparison. Sort fields other than the three listed throw NoWhenBranchMatchedException.
       */
      public final Comparator<FileMetadata> comparatorFor(SortCriterion criterion) {
         Intrinsics.checkParameterIsNotNull(criterion, "criterion");
         Comparator<FileMetadata> comparator;
         switch(criterion.getSort()) {
         case NAME:
            comparator = new NameComparator(criterion.isAscending());
            break;
         case DATE:
            comparator = new ModifiedDateComparator(criterion.isAscending());
            break;
         case SIZE:
            comparator = new SizeComparator(criterion.isAscending());
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         // Every call builds a new comparator.
         return comparator;
      }
   }
}
