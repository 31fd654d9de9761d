package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Pushes each received list into subject. A value that is not a List fails the cast.
 */
final class ItemsSubjectConsumer implements Consumer
{
  private final aam subject;

  private ItemsSubjectConsumer(aam subject) {
    this.subject = subject;
  }

  static Consumer create(aam subject) {
    return new ItemsSubjectConsumer(subject);
  }

  @Override
  public void b(Object o) {
    subject.b((List) o);
  }
}
