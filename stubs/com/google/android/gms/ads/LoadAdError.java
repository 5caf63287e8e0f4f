// Stand-in for the ads SDK's LoadAdError: an ad load failure, built with a code and a message.
package com.google.android.gms.ads;

import ads.AdError;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
