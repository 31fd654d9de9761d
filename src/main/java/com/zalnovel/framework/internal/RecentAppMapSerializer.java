package com.zalnovel.framework.internal;

import android.util.ArrayMap;

import java.lang.reflect.Type;

/**
 * Converts a String-keyed map of RecentAppMetadata to and from JSON with the given Gson.
 */
public final class RecentAppMapSerializer {
    private final Gson gson;

    public RecentAppMapSerializer(Gson gson) {
        Intrinsics.b(gson, "gson");
        this.gson = gson;
    }

    public final String toJson(ArrayMap<String, RecentAppMetadata> apps) {
        Intrinsics.b(apps, "apps");
        String json = gson.a(apps);
        Intrinsics.a(json, "gson.toJson(apps)");
        return json;
    }

    public final ArrayMap<String, RecentAppMetadata> fromJson(String src) {
        Intrinsics.b(src, "src");
        // The variable is named listType, but the token describes a String-keyed map, not a list.
        Type listType = new RecentAppMapTypeToken().b();
        Object result = gson.a(src, listType);
        Intrinsics.a(result, "gson.fromJson(src, listType)");
        return (ArrayMap) result;
    }
}
