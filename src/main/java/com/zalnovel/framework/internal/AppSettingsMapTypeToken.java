package com.zalnovel.framework.internal;

import android.util.ArrayMap;

/**
 * Subclassing captures ArrayMap<String, TrashAppMetadata> as a generic Type at runtime.
 */
public final class AppSettingsMapTypeToken extends TypeToken<ArrayMap<String, TrashAppMetadata>> {
    AppSettingsMapTypeToken() {
    }
}
