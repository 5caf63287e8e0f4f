// Stand-in for a merged lambda runnable; run() stops the movie writer it targets.
package androidx.activity;

import app.filter.MovieWriter2;

public final class e_2 implements Runnable {
    public final Object target;

    public e_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((MovieWriter2) target).stopRecording();
    }
}
