// Stand-in for LocalBroadcastManager: one registry per application; a broadcast reaches each
// receiver whose filter matches, later on the main looper.
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class LocalBroadcaster {
    private static final Map<Context, Map<BroadcastReceiver, IntentFilter>> REGISTRIES = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final Map<BroadcastReceiver, IntentFilter> receivers;

    private LocalBroadcaster(Context context) {
        this.context = context.getApplicationContext();
        synchronized (REGISTRIES) {
            this.receivers = REGISTRIES.computeIfAbsent(this.context, key -> new LinkedHashMap<>());
        }
    }

    public static LocalBroadcaster getInstance(Context context) {
        return new LocalBroadcaster(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            // A receiver's second filter replaces its first here, while LocalBroadcastManager
            // keeps both.
            receivers.put(receiver, filter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    public boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (receivers) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
                // Only the action is matched, unlike LocalBroadcastManager, which also checks
                // type, data and categories.
                if (entry.getValue().matchAction(intent.getAction())) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (BroadcastReceiver receiver : targets) {
            MAIN.post(() -> receiver.onReceive(context, intent));
        }
        return !targets.isEmpty();
    }
}
