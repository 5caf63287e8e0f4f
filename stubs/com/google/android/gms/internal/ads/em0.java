// Stand-in for the alert dialog builder (obfuscated): w holds the parameters, i() creates the
// dialog.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import app.support.DialogParams;

public final class em0 {
    public final DialogParams w = new DialogParams();
    private final Context context;
    private final int theme;

    public em0(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public AlertDialog i() {
        return new AlertDialog.Builder(context, theme)
                .setTitle(w.title)
                .setMessage(w.message)
                .setPositiveButton(w.positiveText, w.positiveListener)
                .setNegativeButton(w.negativeText, w.negativeListener)
                .create();
    }
}
