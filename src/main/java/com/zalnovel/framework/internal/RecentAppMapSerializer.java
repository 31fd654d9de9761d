/*
 * Converts the String-keyed map of RecentAppMetadata to and from JSON with the given Gson.
 */
package com.zalnovel.framework.internal;

import android.util.ArrayMap;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class RecentAppMapSerializer {
    private final Gson gson;

    public RecentAppMapSerializer(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    /**
     * Writes every entry of apps; Gson renders the map as a JSON object keyed by its strings.
     */
    public final String toJson(ArrayMap<String, RecentAppMetadata> apps) {
        Intrinsics.checkParameterIsNotNull(apps, "apps");
        String json = gson.toJson(apps);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(apps)");
        return json;
    }

    public final ArrayMap<String, RecentAppMetadata> fromJson(String src) {
        Intrinsics.checkParameterIsNotNull(src, "src");
        // The token describes a String-keyed map, not a list.
        Type mapType = new RecentAppMapTypeToken().getType();
        Object result = gson.fromJson(src, mapType);
        // An empty src makes Gson return null, which fails this check with an exception.
        Intrinsics.checkExpressionValueIsNotNull(result, "gson.fromJson(src, listType)");
        return (ArrayMap) result;
    }
}
