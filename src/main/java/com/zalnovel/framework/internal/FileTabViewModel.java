package com.zalnovel.framework.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * One tab of the tab strip: the name of the folder the tab shows, and whether it is the selected
 * tab.
 */
public final class FileTabViewModel {
   private final String title;
   private final boolean isActive;

   public FileTabViewModel(String title, boolean isActive) {
      Intrinsics.checkParameterIsNotNull(title, "title");
      this.title = title;
      this.isActive = isActive;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isActive() {
      return this.isActive;
   }

   /**
    * Compares both fields, so the diff's content check sees a new title or a change of the
    * selected tab.
    */
   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FileTabViewModel) {
            FileTabViewModel model = (FileTabViewModel) other;
            return Intrinsics.areEqual((Object) this.title, (Object) model.title) && this.isActive == model.isActive;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return (this.title != null ? this.title.hashCode() : 0) * 31 + (this.isActive ? 1 : 0);
   }

   @Override
   public String toString() {
      return "FileTabViewModel(title=" + this.title + ", isActive=" + this.isActive + ")";
   }
}
