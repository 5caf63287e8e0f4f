// Stand-in for a merged lambda runnable whose kind picks the action; kind 28 stops a movie writer.
package androidx.activity;

import app.filter.MovieWriter2;

public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((MovieWriter2) target).stopRecording();
    }
}
