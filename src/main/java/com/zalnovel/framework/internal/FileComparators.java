package com.zalnovel.framework.internal;

import java.util.Comparator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileComparators {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * criterion.isAscending() is passed as each comparator's descending parameter, so a true
       * value there swaps the comparison. Sort fields other than the three listed throw bkq.
       */
      public final Comparator<FileMetadata> comparatorFor(SortCriterion criterion) {
         Intrinsics.checkParameterIsNotNull(criterion, "criterion");
         Object comparator;
         switch(criterion.getSort()) {
         case NAME:
            comparator = (Comparator)(new NameComparator(criterion.isAscending()));
            break;
         case DATE:
            comparator = (Comparator)(new ModifiedDateComparator(criterion.isAscending()));
            break;
         case SIZE:
            comparator = (Comparator)(new SizeComparator(criterion.isAscending()));
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         return (Comparator)comparator;
      }
   }
}
