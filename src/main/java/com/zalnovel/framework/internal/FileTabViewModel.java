package com.zalnovel.framework.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * One tab of the tab strip: the name of the folder the tab shows, whether it is the selected
 * tab, and whether the pointer is over it.
 */
public final class FileTabViewModel {
   private final String title;
   private final boolean isActive;
   private final boolean isHovered;

   public FileTabViewModel(String title, boolean isActive, boolean isHovered) {
      Intrinsics.checkParameterIsNotNull(title, "title");
      this.title = title;
      this.isActive = isActive;
      this.isHovered = isHovered;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isActive() {
      return this.isActive;
   }

   public final boolean isHovered() {
      return this.isHovered;
   }

   /**
    * Compares all fields, so the diff's content check sees a new title or a change of the
    * selected or hovered tab.
    */
   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FileTabViewModel) {
            FileTabViewModel model = (FileTabViewModel) other;
            return Intrinsics.areEqual(this.title, model.title) && this.isActive == model.isActive && this.isHovered == model.isHovered;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return ((this.title != null ? this.title.hashCode() : 0) * 31 + (this.isActive ? 1 : 0)) * 31 + (this.isHovered ? 1 : 0);
   }

   @Override
   public String toString() {
      return "FileTabViewModel(title=" + this.title + ", isActive=" + this.isActive + ", isHovered=" + this.isHovered + ")";
   }
}
