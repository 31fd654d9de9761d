package com.zalnovel.framework.internal;

/**
 * Error handler for launchApp. Both a(Object) and logError hand the throwable to bsz.a, and a
 * returns bky.a.
 */
final class  LaunchErrorLogger extends bne implements bmt {
   public static final LaunchErrorLogger INSTANCE = new LaunchErrorLogger();

   public Object a(Object value) {
      Throwable throwable = (Throwable)value;
      bsz.a(throwable);
      return bky.a;
   }

   public final void logError(Throwable throwable) {
      bsz.a(throwable);
   }

   LaunchErrorLogger() {
      super(1);
   }

   public final bnv a() {
      return bnk.a(bsz.class);
   }

   public final String b() {
      return "e";
   }

   public final String c() {
      return "e(Ljava/lang/Throwable;)V";
   }
}
