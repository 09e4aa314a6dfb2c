/*
 * Stand-in for Huawei's AppGallery install-referrer API (not served here), which the Branch SDK
 * names: only the members it calls. There is no AppGallery on this machine, so a connection
 * reports that the service is unavailable and no referrer is ever known.
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    /** The response code of a connection to a device without AppGallery. */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("AppGallery is not connected");
    }
}
