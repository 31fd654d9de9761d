/*
 * The callbacks a chooser view uses to confirm or close its host dialog. Defaults.defaultConfirm
 * does nothing, and ChooserDialog uses it for confirm.
 */
package com.zalnovel.framework.internal;

public interface ResolverContract {
   void confirm();

   void close();

   public static final class Defaults {
      // default confirm() does nothing
      public static void defaultConfirm(ResolverContract contract) {
      }
   }
}
