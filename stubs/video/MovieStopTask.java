// Stand-in for the movie writer's queued stop task: stops recording on the draw thread.
package video;

import app.filter.MovieWriter;

public final class MovieStopTask implements Runnable {
    public final Object target;

    public MovieStopTask(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((MovieWriter) target).stopRecording();
    }
}
