/*
 * Translates between stored favorites and side-panel entries. At construction it resolves the
 * home, picture, download, movie and music paths once and maps each one to a drawable.
 * toSideDirectories attaches those icons by exact path, and toFavoriteEntity turns directory
 * metadata into a storable favorite whose title comes from DirectoryManager.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SideDirectoryMapper
{
  private final DirectoryManager directoryManager;
  /**
   * Keyed by absolute path and fixed at construction, so the Environment paths are not resolved
   * again later.
   */
  private final Map<String, Integer> iconResources;

  public SideDirectoryMapper(DirectoryManager directoryManager) {
    Intrinsics.checkParameterIsNotNull(directoryManager, "directoryManager");
    this.directoryManager = directoryManager;
    Pair[] iconResourcePairs = new Pair[5];
    File directory = directoryManager.getHomeDirectory();
    Intrinsics.checkExpressionValueIsNotNull(directory, "directoryManager.homeDirectory");
    iconResourcePairs[0] = TuplesKt.to(directory.getAbsolutePath(), R.drawable.ic_home);
    directory = directoryManager.getPictureDirectory();
    Intrinsics.checkExpressionValueIsNotNull(directory, "directoryManager.pictureDirectory");
    iconResourcePairs[1] = TuplesKt.to(directory.getAbsolutePath(), R.drawable.ic_pictures);
    directory = directoryManager.getDownloadDirectory();
    Intrinsics.checkExpressionValueIsNotNull(directory, "directoryManager.downloadDirectory");
    iconResourcePairs[2] = TuplesKt.to(directory.getAbsolutePath(), R.drawable.ic_download);
    directory = directoryManager.getMovieDirectory();
    Intrinsics.checkExpressionValueIsNotNull(directory, "directoryManager.movieDirectory");
    iconResourcePairs[3] = TuplesKt.to(directory.getAbsolutePath(), R.drawable.ic_movies);
    directory = directoryManager.getMusicDirectory();
    Intrinsics.checkExpressionValueIsNotNull(directory, "directoryManager.musicDirectory");
    iconResourcePairs[4] = TuplesKt.to(directory.getAbsolutePath(), R.drawable.ic_music);
    // If two of the five paths were equal, mapOf keeps the icon of the later pair.
    this.iconResources = MapsKt.mapOf(iconResourcePairs);
  }

  public final List<SideDirectory> toSideDirectories(final List<? extends FavoriteDirectoryEntity> entities)
  {
    Intrinsics.checkParameterIsNotNull(entities, "entities");
    Iterable iterable = (Iterable) entities;
    // Capacity is the list size, since a List is a Collection. The fallback of 10 applies only to
    // other iterables.
    Collection<SideDirectory> destination = (Collection) (new ArrayList(
                                                                      CollectionsKt.collectionSizeOrDefault(
                                                                              iterable, 10)));

    Iterator iterator = iterable.iterator();
    while (iterator.hasNext())
    {
      Object item = iterator.next();
      FavoriteDirectoryEntity entity = (FavoriteDirectoryEntity) item;
      String universalPath = entity.getDirectoryPath();
      // A stored null path or title throws here instead of producing an entry.
      Intrinsics.checkExpressionValueIsNotNull(universalPath, "entity.directoryPath");
      int source = entity.getSource();
      String title = entity.getTitle();
      Intrinsics.checkExpressionValueIsNotNull(title, "entity.title");

      Map<String, Integer> icons = iconResources;
      String path = entity.getDirectoryPath();
      Intrinsics.checkExpressionValueIsNotNull(path, "entity.directoryPath");
      // Exact match only: the stored music path gets ic_music, while a subfolder of it or the same
      // folder written another way gets ic_generic_folder.
      Object icon = icons.get(path);
      if (icon == null)
      {
        icon = R.drawable.ic_generic_folder;
      }

      int iconRes = ((Number) icon).intValue();
      SideDirectory sideDirectory = new SideDirectory(universalPath, source, title, iconRes);
      destination.add(sideDirectory);
    }

    // Entries keep the order of the input list.
    return (List<SideDirectory>) (destination);
  }

  public final FavoriteDirectoryEntity toFavoriteEntity(DirectoryMetadata directoryMetadata)
  {
    Intrinsics.checkParameterIsNotNull(directoryMetadata, "directoryMetadata");
    // The title comes from getDirectoryTitle, so a known folder gets its localized label and any
    // other folder keeps the metadata display name. Example: the Download path is titled with
    // R.string.download even if the display name differs.
    return new FavoriteDirectoryEntity(
            directoryManager.getDirectoryTitle(
                    directoryMetadata.getUniversalPath(), directoryMetadata.getDisplayName()),
            directoryMetadata.getDirectorySource(), directoryMetadata.getUniversalPath());
  }
}
