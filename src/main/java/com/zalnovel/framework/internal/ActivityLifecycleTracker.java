package com.zalnovel.framework.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility class for tracking the state of some activity.
 *
 */
public class ActivityLifecycleTracker {

    /**
     * Null below API 14. In that case register returns false and unregister does nothing.
     */
    private LifecycleRegistry lifecycleRegistry;
    private final Application application;

    public ActivityLifecycleTracker(Context context) {
        // The application context must be an Application, or this cast throws ClassCastException.
        this.application = (Application) context.getApplicationContext();

        // Lifecycle callbacks need API 14, which is why the registry is gated on the version.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            lifecycleRegistry = new LifecycleRegistry(application);
        }
    }

    public boolean register(ActivityLifecycleListener listener) {
        // False when no registry exists or no Application was available.
        return lifecycleRegistry != null && lifecycleRegistry.registerCallbacks(listener);
    }

    /**
     * Removes every callback this tracker registered, for all listeners at once.
     */
    public void unregister() {
        if(lifecycleRegistry != null)
            lifecycleRegistry.unregisterAll();
    }

    /* default */ static class LifecycleRegistry {
        private final Application application;
        /**
         * Anonymous callbacks compare by identity, so each registration is kept, even for the same
         * listener.
         */
        private final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

        /* default */ LifecycleRegistry(Application application) {
            this.application = application;
        }

        /**
         * Reachable only through a registry, and the constructor creates one only on API 14 and
         * up.
         */
        @TargetApi(14)
        private boolean registerCallbacks(final ActivityLifecycleListener listener) {
            if (application != null) {
                // A new callback is made on every call, so registering one listener twice delivers
                // each event to it twice.
                Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        // Each callback forwards to the listener method with the same name.
                        listener.onActivityCreated(activity, savedInstanceState);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        listener.onActivityStarted(activity);

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        listener.onActivityResumed(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        listener.onActivityPaused(activity);
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        listener.onActivityStopped(activity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        listener.onActivitySaveInstanceState(activity, outState);
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        listener.onActivityDestroyed(activity);
                    }
                };
                // Kept in the set so unregisterAll can remove exactly the callbacks added here.
                application.registerActivityLifecycleCallbacks(callback);
                callbacks.add(callback);
                return true;
            }
            return false;
        }

        @TargetApi(14)
        private void unregisterAll() {
            // Only callbacks registered through this tracker are removed. Other application
            // callbacks stay.
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                application.unregisterActivityLifecycleCallbacks(callback);
            }
        }
    }

    /**
     * Listener called by the ActivityLifecycleTracker when the state  of an activity
     * changes. All methods are no-ops, and implementors are expected to override only
     * the ones they need.
     *
     */
    public static abstract class ActivityLifecycleListener {

        /**
         * Called whenever a {@link android.app.Activity}'s {@link
         * android.app.Activity#onCreate(android.os.Bundle)} method is called. Only available
         * for Android API level 14 and above.
         *
         * Defined in {@link Application.ActivityLifecycleCallbacks#onActivityCreated(Activity,
         * Bundle)}
         */
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        /**
         * Called whenever a {@link android.app.Activity}'s {@link
         * android.app.Activity#onStart()} method is called. Only available
         * for Android API level 14 and above.
         *
         * Defined in {@link Application.ActivityLifecycleCallbacks#onActivityStarted(Activity)}
         */
        public void onActivityStarted(Activity activity) {
        }

        /**
         * Called whenever a {@link android.app.Activity}'s {@link
         * android.app.Activity#onResume()} method is called. Only available
         * for Android API level 14 and above.
         *
         * Defined in {@link Application.ActivityLifecycleCallbacks#onActivityResumed(Activity)}
         */
        public void onActivityResumed(Activity activity) {
        }

        /**
         * Called whenever a {@link android.app.Activity}'s {@link
         * android.app.Activity#onSaveInstanceState(android.os.Bundle)} method is called. Only available
         * for Android API level 14 and above.
         *
         * Defined in {@link Application.ActivityLifecycleCallbacks#onActivitySaveInstanceState(Activity,
         * Bundle)}
         */
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        /**
         * Called whenever a {@link android.app.Activity}'s {@link
         * android.app.Activity#onPause()} method is called. Only available
         * for Android API level 14 and above.
         *
         * Defined in {@link Application.ActivityLifecycleCallbacks#onActivityPaused(Activity)}
         */
        public void onActivityPaused(Activity activity) {
        }

        /**
         * Called whenever a {@link android.app.Activity}'s {@link
         * android.app.Activity#onStop()} method is called. Only available
         * for Android API level 14 and above.
         *
         * Defined in {@link Application.ActivityLifecycleCallbacks#onActivityStopped(Activity)}
         */
        public void onActivityStopped(Activity activity) {
        }

        /**
         * Called whenever a {@link android.app.Activity}'s {@link
         * android.app.Activity#onDestroy()} method is called. Only available
         * for Android API level 14 and above.
         *
         * Defined in {@link Application.ActivityLifecycleCallbacks#onActivityDestroyed(Activity)}
         */
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
