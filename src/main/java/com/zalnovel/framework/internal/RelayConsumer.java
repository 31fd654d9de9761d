package com.zalnovel.framework.internal;

import java.util.List;

final class RelayConsumer implements bcy {
   private final aam relay;

   private RelayConsumer(aam relay) {
      this.relay = relay;
   }

   static bcy create(aam relay) {
      return new RelayConsumer(relay);
   }

   /**
    * Any value that is not a List fails the cast with ClassCastException.
    */
   @Override
   public void b(Object value) {
      this.relay.b((List)value);
   }
}
