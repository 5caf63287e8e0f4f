// Stand-in for the obfuscated name of LocalBroadcastManager: a() gets it, b() registers.
package c1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.broadcast.LocalBroadcaster;

public final class b_2 extends LocalBroadcaster {

    private b_2(Context context) {
        super(context);
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter);
    }
}
