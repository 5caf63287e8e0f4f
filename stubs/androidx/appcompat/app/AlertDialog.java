// Stand-in for AppCompat's AlertDialog and its Builder: P holds the parameters, create() creates
// the dialog.
package androidx.appcompat.app;

import android.content.Context;

import app.support.DialogParams;

public class AlertDialog {

    public static class Builder {
        public final DialogParams P = new DialogParams();
        private final Context context;
        private final int theme;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /**
         * Gives the platform's android.app.AlertDialog, where AppCompat's Builder.create gives
         * AppCompat's own AlertDialog.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(context, theme)
                    .setTitle(P.title)
                    .setMessage(P.message)
                    .setPositiveButton(P.positiveText, P.positiveListener)
                    .setNegativeButton(P.negativeText, P.negativeListener)
                    .create();
        }
    }
}
