// Stand-in for the ads SDK's wrapper (an internal class with no readable name) that carries a
// full-screen content callback (contentCallback) to the ad.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ContentCallbackWrapper {
    public final FullScreenContentCallback contentCallback;

    public ContentCallbackWrapper(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }
}
