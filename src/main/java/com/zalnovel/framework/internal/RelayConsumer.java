/*
 * Adapts a BehaviorRelay to an Rx Consumer, so that a subscription pushes each received value into
 * the relay after casting it to List.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.functions.Consumer;

final class RelayConsumer implements Consumer {
   private final BehaviorRelay relay;

   private RelayConsumer(BehaviorRelay relay) {
      this.relay = relay;
   }

   static Consumer create(BehaviorRelay relay) {
      return new RelayConsumer(relay);
   }

   @Override
   public void accept(Object value) {
      this.relay.accept((List)value);
   }
}
