package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Pushes each received list into subject. A value that is not a List fails the cast.
 */
final class SubjectValueConsumer implements Consumer
{
  private final aam subject;

  private SubjectValueConsumer(aam subject) {
    this.subject = subject;
  }

  static Consumer create(aam subject) {
    return new SubjectValueConsumer(subject);
  }

  @Override
  public void b(Object o) {
    subject.b((List) o);
  }
}
