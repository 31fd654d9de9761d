/*
 * Runtime type token for DefaultAppMapSerializer.fromJson; only this package can create one.
 */
package com.zalnovel.framework.internal;

import android.util.ArrayMap;
import com.google.gson.reflect.TypeToken;

public final class DefaultAppMapTypeToken extends TypeToken<ArrayMap<String, AppChooseMetadata>> {
    DefaultAppMapTypeToken() {
    }
}
