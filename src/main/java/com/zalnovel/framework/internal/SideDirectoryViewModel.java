/*
 * Immutable display state for one side-panel directory entry: path, source code, title, highlight
 * flag and icon resource. The constructor rejects a null path or title. SideDirectoryDiffCallback
 * treats two models with the same universal path as the same entry, and uses equals, which
 * compares all five fields, to decide whether the row changed. So a change to any field, the
 * highlight included, counts as a content change.
 */
package com.zalnovel.framework.internal;

import kotlin.jvm.internal.Intrinsics;

public final class SideDirectoryViewModel {
   private final String universalPath;
   private final int source;
   private final String title;
   private final boolean isHighlighted;
   private final int iconRes;

   public SideDirectoryViewModel(String universalPath, int source, String title, boolean isHighlighted, int iconRes) {
      Intrinsics.checkParameterIsNotNull(universalPath, "universalPath");
      Intrinsics.checkParameterIsNotNull(title, "title");
      this.universalPath = universalPath;
      this.source = source;
      this.title = title;
      this.isHighlighted = isHighlighted;
      this.iconRes = iconRes;
   }

   public final String getUniversalPath() {
      return this.universalPath;
   }

   public final int getSource() {
      return this.source;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isHighlighted() {
      return this.isHighlighted;
   }

   public final int getIconRes() {
      return this.iconRes;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SideDirectoryViewModel) {
            SideDirectoryViewModel model = (SideDirectoryViewModel)other;
            if(Intrinsics.areEqual(this.universalPath, model.universalPath) && this.source == model.source && Intrinsics.areEqual(this.title, model.title) && this.isHighlighted == model.isHighlighted && this.iconRes == model.iconRes) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String path = this.universalPath;
      byte notHighlighted = 0;
      // Folds the fields in order as ((((path * 31 + source) * 31 + title) * 31 + highlightBit) *
      // 31 + iconRes). For example, path hash 1, source 0, title hash 2, highlighted true and icon
      // 3 give 925477.
      int result = (((path != null?path.hashCode():0) * 31 + this.source) * 31 + (this.title != null?this.title.hashCode():0)) * 31;
      boolean highlighted = this.isHighlighted;
      byte highlightedHash;
      if(highlighted) {
         highlightedHash = 1;
      } else {
         highlightedHash = notHighlighted;
      }

      return (result + highlightedHash) * 31 + this.iconRes;
   }

   @Override
   public String toString() {
      return "SideDirectoryViewModel(universalPath=" + this.universalPath + ", source=" + this.source + ", title=" + this.title + ", isHighlighted=" + this.isHighlighted + ", iconRes=" + this.iconRes + ")";
   }
}
