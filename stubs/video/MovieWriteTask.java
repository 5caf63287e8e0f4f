// Stand-in for the movie writer's queued start task: starts recording on the draw thread.
package video;

import app.filter.MovieWriter;

public final class MovieWriteTask implements Runnable {
    public final MovieWriter writer;
    public final String path;
    public final int orientation;
    public final int width;
    public final int height;

    public MovieWriteTask(MovieWriter writer, String path, int orientation, int width, int height) {
        this.writer = writer;
        this.path = path;
        this.orientation = orientation;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        writer.startRecording(path, orientation, width, height);
    }
}
