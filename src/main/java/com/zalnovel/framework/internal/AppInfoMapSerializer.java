package com.zalnovel.framework.internal;

import android.util.ArrayMap;

import java.lang.reflect.Type;

/**
 * Converts the String-keyed map of AppChooseMetadata to and from JSON with the Gson it was given.
 */
public final class AppInfoMapSerializer {
    private final Gson gson;

    public AppInfoMapSerializer(Gson gson) {
        Intrinsics.b(gson, "gson");
        this.gson = gson;
    }

    public final String toJson(ArrayMap<String, AppChooseMetadata> apps) {
        Intrinsics.b(apps, "apps");
        String json = gson.a(apps);
        Intrinsics.a(json, "gson.toJson(apps)");
        return json;
    }

    public final ArrayMap<String, AppChooseMetadata> fromJson(String src) {
        Intrinsics.b(src, "src");
        // The type token keeps the map's generic key and value types, which a plain class literal
        // cannot carry.
        Type mapType = new AppInfoMapTypeToken().b();
        Object result = gson.a(src, mapType);
        Intrinsics.a(result, "gson.fromJson(src, mapType)");
        return (ArrayMap) result;

    }
}
