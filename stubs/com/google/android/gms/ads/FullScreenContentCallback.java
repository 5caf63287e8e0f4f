// Stand-in for the ads SDK's FullScreenContentCallback: onAdDismissedFullScreenContent or
// onAdFailedToShowFullScreenContent, each ignored unless overridden.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(ads.AdError error) {
    }
}
