/*
 * Adapts a BehaviorRelay to an untyped Consumer: each accepted value is cast to List and becomes
 * the relay's latest value, replayed to new observers.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.functions.Consumer;

final class SubjectValueConsumer implements Consumer
{
  private final BehaviorRelay subject;

  private SubjectValueConsumer(BehaviorRelay subject) {
    this.subject = subject;
  }

  static Consumer create(BehaviorRelay subject) {
    return new SubjectValueConsumer(subject);
  }

  @Override
  public void accept(Object o) {
    subject.accept((List) o);
  }
}
