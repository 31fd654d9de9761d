/*
 * toJson writes the map with the injected Gson, and fromJson reads it back through
 * TrashAppMapTypeToken so the values come out as TrashAppMetadata.
 */
package com.zalnovel.framework.internal;

import android.util.ArrayMap;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a String-keyed map of TrashAppMetadata. RepositoryModule gives it
 * to TrashAppStore.
 */
public final class TrashAppMapSerializer {
    private final Gson gson;

    public TrashAppMapSerializer(Gson gson) {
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
        // The subclass token keeps the type parameters of ArrayMap that erasure would otherwise
        // drop.
        Type mapType = new TrashAppMapTypeToken().getType();
        Object result = gson.fromJson(src, mapType);
        // Gson returns null for empty input, and this check then throws instead of returning null.
        Intrinsics.checkExpressionValueIsNotNull(result, "gson.fromJson(src, mapType)");
        return (ArrayMap) result;

    }
}
