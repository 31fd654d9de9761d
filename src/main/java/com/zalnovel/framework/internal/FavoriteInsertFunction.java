/*
 * Adapts FavoriteDao.insertAll to an untyped RxJava Function, casting the input to a List and
 * returning the Completable without subscribing to it.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.Function;

import java.util.List;

final class FavoriteInsertFunction implements Function
{
  private final FavoriteDao dao;

  private FavoriteInsertFunction(FavoriteDao dao) {
    this.dao = dao;
  }

  static Function create(FavoriteDao dao) {
    return new FavoriteInsertFunction(dao);
  }

  @Override
  public Object apply(Object o) {
    return dao.insertAll((List) o);
  }
}
