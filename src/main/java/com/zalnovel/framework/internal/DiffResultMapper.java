package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Stateless. It wraps each bkr pair of old and new lists in a new AppDiffCallback for diffing.
 */
final class  DiffResultMapper implements bcz {
   public static final DiffResultMapper INSTANCE = new DiffResultMapper();

   public Object a(Object value) {
      return a((bkr) value);
   }

   public final AppDiffCallback a(bkr<? extends List<AppChooserViewModel>, ? extends List<AppChooserViewModel>> it) {
      bnf.b(it, "it");
      return new AppDiffCallback(it);
   }

   DiffResultMapper() {
   }
}
