/*
 * Stand-in for RxFFmpeg, which no registry serves: runs the machine's ffmpeg with the given
 * arguments (the first, "ffmpeg", names the program) and reports finish or error.
 */
package io.microshow.rxffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the ffmpeg found on the PATH as a child process with -nostdin and -y added, and calls
 * onProgress only once, with 100, on success, whereas RxFFmpeg runs its bundled library and
 * reports progress throughout.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public RxFFmpegInvoke setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void runCommandAsync(String[] command, RxFFmpegSubscriber subscriber) {
        Thread thread = new Thread(() -> run(command, subscriber), "ffmpeg");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String[] command, RxFFmpegSubscriber subscriber) {
        List<String> args = new ArrayList<>(Arrays.asList(command));
        args.add(1, "-y");
        args.add(1, "-nostdin");
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            subscriber.attach(process);
            String output = readAll(process.getInputStream());
            int code = process.waitFor();
            if (debug) {
                System.err.println(output);
            }
            if (subscriber.isDisposed()) {
                subscriber.onCancel();
            } else if (code == 0) {
                subscriber.onProgress(100, 0);
                subscriber.onFinish();
            } else {
                subscriber.onError("ffmpeg exit " + code + ": " + output.substring(Math.max(0, output.length() - 300)));
            }
        } catch (Exception e) {
            subscriber.onError(String.valueOf(e.getMessage()));
        }
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
