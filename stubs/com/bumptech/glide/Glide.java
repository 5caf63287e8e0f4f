// Stand-in for Glide's entry point: with(context) gives a request manager bound to one shared Glide.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static final Glide INSTANCE = new Glide();

    private Glide() {
    }

    public static RequestManager with(Context context) {
        // A new manager on each call, bound to no lifecycle, unlike Glide, which follows the
        // context's lifecycle.
        return new RequestManager(INSTANCE, context);
    }
}
