/*
 * Immutable value for one side-panel entry: its path, integer source tag, title and drawable
 * resource id. Path and title are checked for null on construction. Equality and hashing cover all
 * four fields, so two entries for the same path with different titles or icons are different
 * values.
 */
package com.zalnovel.framework.internal;

import android.util.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SideDirectory
{
    private final String universalPath;
    private final int source;
    private final String title;
    private final int iconRes;

    public SideDirectory(String universalPath, int source, String title, int iconRes)
    {
        // Intrinsics throws if either value is null, so getUniversalPath and getTitle never return
        // null.
        Intrinsics.checkParameterIsNotNull(universalPath, "universalPath");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.universalPath = universalPath;
        this.source = source;
        this.title = title;
        this.iconRes = iconRes;
    }

    public final String getUniversalPath()
    {
        return universalPath;
    }

    public final int getSource()
    {
        return source;
    }

    public final String getTitle()
    {
        return title;
    }

    public final int getIconRes()
    {
        return iconRes;
    }

    public final Pair<String, Integer> toPathSourcePair()
    {
        // Returns an android.util.Pair of path and source, without the title or the icon.
        return new Pair<>(universalPath, source);
    }

    @Override
    public boolean equals(Object o)
    {
        // The same reference returns true at once. Otherwise the other object must be a
        // SideDirectory with an equal path and title, compared null-safely, and an equal source
        // and icon id.
        if (this != o)
        {
            if (o instanceof SideDirectory)
            {
                SideDirectory other = (SideDirectory) o;
                if (Intrinsics.areEqual(universalPath, other.universalPath))
                {
                    boolean matches;
                    if (source == other.source)
                    {
                        matches = true;
                    }
                    else
                    {
                        matches = false;
                    }

                    if (matches && Intrinsics.areEqual(title, other.title))
                    {
                        if (iconRes == other.iconRes)
                        {
                            matches = true;
                        }
                        else
                        {
                            matches = false;
                        }

                        if (matches)
                        {
                            return true;
                        }
                    }
                }

                return false;
            }
        }
        else
        {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        String path = universalPath;
        int result;
        if (path != null)
        {
            result = path.hashCode();
        }
        else
        {
            result = 0;
        }

        result = (result * 31 + source) * 31;
        String name = title;
        int titleHash;
        if (name != null)
        {
            titleHash = name.hashCode();
        }
        else
        {
            titleHash = 0;
        }

        // The hash is ((h(path) × 31 + source) × 31 + h(title)) × 31 + iconRes, with 0 for a null
        // string. Example: path hash 1, source 2, title hash 3 and icon 4 give ((31 + 2) × 31 + 3)
        // × 31 + 4 = 31810.
        return (result + titleHash) * 31 + iconRes;
    }

    @Override
    public String toString()
    {
        return "SideDirectory(universalPath=" + universalPath + ", source=" + source +
                ", title=" + title + ", iconRes=" + iconRes + ")";
    }
}
