// Stand-in for Fabric's io.fabric.sdk.android.Logger interface: the Fabric SDK is not served by any
// registry this build reaches. Only the methods that the app's LevelLogger overrides are here, under
// Fabric's names.
package io.fabric.sdk.android;

public interface Logger {
    boolean isLoggable(String tag, int level);

    void d(String tag, String text, Throwable throwable);

    void w(String tag, String text, Throwable throwable);

    void e(String tag, String text, Throwable throwable);

    void d(String tag, String text);

    void v(String tag, String text);

    void i(String tag, String text);

    void w(String tag, String text);

    void e(String tag, String text);

    void log(int priority, String tag, String msg);
}
