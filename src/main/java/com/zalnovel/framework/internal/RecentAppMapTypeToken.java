package com.zalnovel.framework.internal;

import android.util.ArrayMap;
import com.google.gson.reflect.TypeToken;

/**
 * Runtime type token for RecentAppMapSerializer.fromJson; only this package can create one.
 */
public final class RecentAppMapTypeToken extends TypeToken<ArrayMap<String, RecentAppMetadata>> {
    RecentAppMapTypeToken() {
    }
}
