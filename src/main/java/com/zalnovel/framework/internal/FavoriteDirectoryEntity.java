/*
 * Realm model for one favorite: the path is what deletion and duplicate checks match on, source is
 * an integer tag, and title is the label shown for the entry.
 */
package com.zalnovel.framework.internal;

import io.realm.RealmObject;

/**
 * One stored favorite directory. Path, source and title are read and written only through the
 * accessors realmGet$... and realmSet$..., named as in Realm's generated proxy interface.
 */
public class FavoriteDirectoryEntity extends RealmObject
{
    private String directoryPath;
    /**
     * insertDefaultFavorites stores 0 here, and toFavoriteEntity copies the source from
     * DirectoryMetadata.
     */
    private int source;
    private String title;

    // Used for Realm
    public FavoriteDirectoryEntity()
    {
    }

    /**
     * Argument order is title, source, path, which differs from the field order. The values are
     * set through the realmSet$ accessors.
     */
    FavoriteDirectoryEntity(final String title, final int source, final String directoryPath)
    {
        this.realmSet$title(title);
        this.realmSet$source(source);
        this.realmSet$directoryPath(directoryPath);
    }

    String getDirectoryPath()
    {
        return realmGet$directoryPath();
    }

    int getSource()
    {
        return realmGet$source();
    }

    public String getTitle()
    {
        return realmGet$title();
    }

    @Override
    public String toString()
    {
        // Reads every value through the realmGet$ accessors as well.
        return "FavoriteDirectoryEntity{" + "directoryPath='" + realmGet$directoryPath() + '\'' + ", source=" + realmGet$source() +
                ", title='" + realmGet$title() + '\'' +
                '}';
    }

    public void realmSet$source(final int source) {this.source = source;}

    public void realmSet$directoryPath(final String directoryPath) {this.directoryPath = directoryPath;}

    public void realmSet$title(final String title) {this.title = title;}

    public String realmGet$directoryPath() {return directoryPath;}

    public int realmGet$source() {return source;}

    public String realmGet$title() {return title;}
}
