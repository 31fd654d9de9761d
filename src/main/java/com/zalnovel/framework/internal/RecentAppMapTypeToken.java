package com.zalnovel.framework.internal;

import android.util.ArrayMap;

/**
 * Subclassing captures ArrayMap<String, RecentAppMetadata> as a generic Type at runtime.
 */
public final class RecentAppMapTypeToken extends TypeToken<ArrayMap<String, RecentAppMetadata>> {
    RecentAppMapTypeToken() {
    }
}
