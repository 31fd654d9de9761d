package com.zalnovel.framework.internal;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless. It wraps each Pair of old and new lists in a new AppDiffCallback for diffing.
 */
final class  DiffResultMapper implements Function {
   public static final DiffResultMapper INSTANCE = new DiffResultMapper();

   public Object apply(Object value) {
      return toDiffCallback((Pair) value);
   }

   public final AppDiffCallback toDiffCallback(Pair<? extends List<AppChooserViewModel>, ? extends List<AppChooserViewModel>> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return new AppDiffCallback(it);
   }

   DiffResultMapper() {
   }
}
