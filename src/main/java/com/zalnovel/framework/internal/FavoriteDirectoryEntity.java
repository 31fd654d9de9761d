package com.zalnovel.framework.internal;

import io.realm.RealmObject;

/**
 * One stored favorite directory. Path, source and title are read and written only through the
 * interface methods a, b, d, e and f.
 */
public class FavoriteDirectoryEntity extends RealmObject
{
    private String directoryPath;
    private int source;
    private String title;

    // Used for Realm
    public FavoriteDirectoryEntity()
    {
    }

    /**
     * The argument order is title, source, path, which differs from the field order.
     */
    FavoriteDirectoryEntity(final String title, final int source, final String directoryPath)
    {
        this.b(title);
        this.a(source);
        this.a(directoryPath);
    }

    String getDirectoryPath()
    {
        return d();
    }

    int getSource()
    {
        return e();
    }

    public String getTitle()
    {
        return f();
    }

    @Override
    public String toString()
    {
        return "FavoriteDirectoryEntity{" + "directoryPath='" + d() + '\'' + ", source=" + e() +
                ", title='" + f() + '\'' +
                '}';
    }

    public void a(final int source) {this.source = source;}

    public void a(final String directoryPath) {this.directoryPath = directoryPath;}

    public void b(final String title) {this.title = title;}

    public String d() {return directoryPath;}

    public int e() {return source;}

    public String f() {return title;}
}
