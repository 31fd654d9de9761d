/*
 * Dagger factory that builds a new ListTypePreferences from the provided Context on every get
 * call; each instance opens the default shared preferences for that context.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListTypePreferencesFactory implements Factory{

    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public ListTypePreferences newInstance() {
        return new ListTypePreferences(this.contextProvider.get());
    }

    public ListTypePreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider =contextProvider;
    }

    public static ListTypePreferencesFactory create(Provider<Context> contextProvider) {
        return new ListTypePreferencesFactory(contextProvider);
    }


}
