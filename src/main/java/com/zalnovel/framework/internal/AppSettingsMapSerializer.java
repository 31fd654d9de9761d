package com.zalnovel.framework.internal;

import android.util.ArrayMap;

import java.lang.reflect.Type;

/**
 * Despite the name, this handles a String-keyed map of TrashAppMetadata. RepositoryModule gives it
 * to TrashAppStore.
 */
public final class AppSettingsMapSerializer {
    private final Gson gson;

    public AppSettingsMapSerializer(Gson gson) {
        Intrinsics.b(gson, "gson");
        this.gson = gson;
    }

    public final String toJson(ArrayMap<String, TrashAppMetadata> apps) {
        Intrinsics.b(apps, "apps");
        String json = gson.a(apps);
        Intrinsics.a(json, "gson.toJson(apps)");
        return json;
    }

    public final ArrayMap<String, TrashAppMetadata> fromJson(String src) {
        Intrinsics.b(src, "src");
        // The token carries the map's generic types, so values come back typed as
        // TrashAppMetadata.
        Type mapType = new AppSettingsMapTypeToken().b();
        Object result = gson.a(src, mapType);
        Intrinsics.a(result, "gson.fromJson(src, mapType)");
        return (ArrayMap) result;

    }
}
