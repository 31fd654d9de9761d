/*
 * Application base class that installs MultiDex right after the base context is attached, before
 * other app code loads classes.
 */
package com.zalnovel.framework.internal;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class FrameworkApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
