// Stand-in for the alert dialog builder's parameters.
package app.support;

import android.content.DialogInterface;

/**
 * Has no neutral button, icon or item list fields.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
