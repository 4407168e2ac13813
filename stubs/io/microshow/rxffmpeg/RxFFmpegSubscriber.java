/*
 * Stand-in for RxFFmpeg's subscriber, which no registry serves: hears how an ffmpeg run ends.
 */
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {
    private volatile Process process;
    private volatile boolean disposed;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    void attach(Process process) {
        this.process = process;
        if (disposed) {
            process.destroy();
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Stops the run if it is still going. */
    public void dispose() {
        disposed = true;
        Process p = process;
        if (p != null && p.isAlive()) {
            p.destroy();
        }
    }
}
