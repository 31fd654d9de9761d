package com.zalnovel.fileexplorer;

import android.content.Context;

import com.mixpanel.android.util.OfflineMode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Keeps Mixpanel's SDK off the network in tests (set for every test in robolectric.properties): its
 * HTTP service never resolves its hosts, reports the device offline and fails any request, so
 * events stay in the SDK's own local database.
 */
@Implements(className = "com.mixpanel.android.util.HttpService", isInAndroidSdk = false)
public class OfflineMixpanelService {

    @Implementation
    protected void checkIsMixpanelBlocked() {
    }

    @Implementation
    protected boolean isOnline(Context context, OfflineMode offlineMode) {
        return false;
    }

    @Implementation
    protected byte[] performRequest(String endpointUrl, Map<String, Object> params, SSLSocketFactory socketFactory)
            throws IOException {
        throw new IOException("no network in tests: " + endpointUrl);
    }
}
