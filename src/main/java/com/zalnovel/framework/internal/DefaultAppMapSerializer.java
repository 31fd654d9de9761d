/*
 * Converts the String-keyed map of AppChooseMetadata to and from JSON with the injected Gson;
 * RepositoryModule hands it to AppChooseRepository.
 */
package com.zalnovel.framework.internal;

import android.util.ArrayMap;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultAppMapSerializer {
    private final Gson gson;

    public DefaultAppMapSerializer(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    public final String toJson(ArrayMap<String, AppChooseMetadata> apps) {
        Intrinsics.checkParameterIsNotNull(apps, "apps");
        String json = gson.toJson(apps);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(apps)");
        return json;
    }

    public final ArrayMap<String, AppChooseMetadata> fromJson(String src) {
        Intrinsics.checkParameterIsNotNull(src, "src");
        // The TypeToken subclass keeps the generic key and value types that erasure would drop, so
        // Gson builds AppChooseMetadata values.
        Type mapType = new DefaultAppMapTypeToken().getType();
        Object result = gson.fromJson(src, mapType);
        // Gson returns null for empty input, which this check turns into an exception.
        Intrinsics.checkExpressionValueIsNotNull(result, "gson.fromJson(src, mapType)");
        return (ArrayMap) result;

    }
}
