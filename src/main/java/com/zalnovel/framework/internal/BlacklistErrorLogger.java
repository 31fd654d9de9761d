package com.zalnovel.framework.internal;

/**
 * Error handler for adding an app to the trash store. Both entry points pass the throwable to
 * bsz.a.
 */
final class  BlacklistErrorLogger extends bne implements bmt {
   public static final BlacklistErrorLogger INSTANCE = new BlacklistErrorLogger();

   public Object a(Object value) {
      Throwable throwable = (Throwable)value;
      bsz.a(throwable);
      return bky.a;
   }

   public final void logError(Throwable throwable) {
      bsz.a(throwable);
   }

   BlacklistErrorLogger() {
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
