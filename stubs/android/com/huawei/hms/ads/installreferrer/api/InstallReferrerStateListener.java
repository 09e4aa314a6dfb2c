/*
 * Stand-in for Huawei's AppGallery install-referrer API (not served here), which the Branch SDK
 * names: only the members it calls. This machine has no AppGallery.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
