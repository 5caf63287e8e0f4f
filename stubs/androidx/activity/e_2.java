// Stand-in for a merged lambda runnable whose kind picks the action; kind 28 stops a movie writer.
package androidx.activity;

import app.filter.MovieWriter2;

public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        // Only kind 28 exists here; any other kind fails at construction, in the caller's try.
        if (kind != 28) {
            throw new IllegalArgumentException("Unsupported kind: " + kind);
        }
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((MovieWriter2) target).stopRecording();
    }
}
