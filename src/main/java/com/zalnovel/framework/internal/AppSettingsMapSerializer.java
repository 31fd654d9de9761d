package com.zalnovel.framework.internal;

import android.util.ArrayMap;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

/**
 * Despite the name, this handles a String-keyed map of TrashAppMetadata. RepositoryModule gives it
 * to TrashAppStore.
 */
public final class AppSettingsMapSerializer {
    private final Gson gson;

    public AppSettingsMapSerializer(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    public final String toJson(ArrayMap<String, TrashAppMetadata> apps) {
        Intrinsics.checkParameterIsNotNull(apps, "apps");
        String json = gson.toJson(apps);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(apps)");
        return json;
    }

    public final ArrayMap<String, TrashAppMetadata> fromJson(String src) {
        Intrinsics.checkParameterIsNotNull(src, "src");
        // The token carries the map's generic types, so values come back typed as
        // TrashAppMetadata.
        Type mapType = new AppSettingsMapTypeToken().getType();
        Object result = gson.fromJson(src, mapType);
        Intrinsics.checkExpressionValueIsNotNull(result, "gson.fromJson(src, mapType)");
        return (ArrayMap) result;

    }
}
