package com.zalnovel.framework.internal;

import android.util.ArrayMap;
import com.google.gson.reflect.TypeToken;

/**
 * Runtime type token for TrashAppMapSerializer.fromJson; only this package can create one.
 */
public final class TrashAppMapTypeToken extends TypeToken<ArrayMap<String, TrashAppMetadata>> {
    TrashAppMapTypeToken() {
    }
}
