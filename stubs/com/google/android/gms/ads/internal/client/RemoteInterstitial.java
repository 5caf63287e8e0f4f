// Stand-in for the ads SDK's remote interface of an interstitial (an internal class with no
// readable name): setContentCallback sets its content callback.
package com.google.android.gms.ads.internal.client;

public final class RemoteInterstitial {
    public ContentCallbackWrapper callback;

    public void setContentCallback(ContentCallbackWrapper callback) {
        this.callback = callback;
    }
}
