/*
 * Supplies FavoriteDao instances through one shared factory object, and each get builds a new DAO,
 * which holds no fields.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class FavoriteDaoFactory implements Factory
{
  private static final FavoriteDaoFactory instance = new FavoriteDaoFactory();

  public FavoriteDao get() {
    return new FavoriteDao();
  }

  public static FavoriteDaoFactory getInstance() {
    return instance;
  }
}
