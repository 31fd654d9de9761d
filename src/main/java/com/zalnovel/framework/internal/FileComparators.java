package com.zalnovel.framework.internal;

import java.util.Comparator;

public final class FileComparators {
   public static final Companion Companion = new Companion((bnc)null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(bnc marker) {
         this();
      }

      /**
       * criterion.isAscending() is passed as each comparator's descending parameter, so a true
       * value there swaps the comparison. Sort fields other than the three listed throw bkq.
       */
      public final Comparator<FileMetadata> comparatorFor(SortCriterion criterion) {
         bnf.b(criterion, "criterion");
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
            throw new bkq();
         }

         return (Comparator)comparator;
      }
   }
}
