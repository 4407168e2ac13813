/*
 * Downloads a video over HTTP to a given path, stamps a watermark image from the app's drawables
 * onto it with ffmpeg, and reports the resulting path through a ResultCallback. downloadVideo runs
 * the download synchronously, then starts ffmpeg through addWatermark. Its FfmpegSubscriber turns
 * finish or error into "1" or "2", and the inner callback picks the watermarked or original path
 * and disposes the subscriber kept in the field. downloadVideoWithCallback builds on that result,
 * saving a frame as a PNG before sending both paths on.
 */
package com.dramelio.wklkd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.dramelio.wklkd.eventbus.STRINGARRAY_EVENTBUS;
import com.xinguasp.shipingzhizu.R;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import callback.ResultCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoWatermarkDownloader {

    /**
     * Set by downloadVideo to the running subscriber and disposed from inside that run's own
     * result callback.
     */
    public FfmpegSubscriber subscriber;

    /**
     * The command is split on each space into arguments, so the three paths must contain no
     * spaces; the filter_complex value has none, so it stays one argument without quotes. The
     * watermark is scaled to 150x50 and set 10 px from the bottom-right: on a 1280x720 video it
     * lands at x=1280-150-10=1120, y=720-50-10=660.
     */
    public static FfmpegSubscriber addWatermark(String inputVideoPath, String outputVideoPath, String watermarkImagePath, ResultCallback callback) {
        // ffmpeg -i input.mp4 -i watermark.png -filter_complex "[1:v]scale=150x50[wm];[0:v][wm]overlay=main_w-overlay_w-10:main_h-overlay_h-10" output.mp4
        String ffmpegCommand = "ffmpeg -i " + inputVideoPath
                + " -i " + watermarkImagePath
                + " -filter_complex [1:v]scale=150x50[wm];[0:v][wm]overlay=main_w-overlay_w-10:main_h-overlay_h-10 "
                + outputVideoPath;
        FfmpegSubscriber subscriber = new FfmpegSubscriber(callback);
        // runCommandAsync returns at once and the result reaches callback later through the
        // subscriber, which is returned so the caller can dispose it.
        RxFFmpegInvoke.getInstance().runCommandAsync(ffmpegCommand.split(" "), subscriber);
        return subscriber;
    }

    /**
     * This blocks the calling thread for the request, the file write and a 3 s sleep, and it holds
     * the whole body in memory. A failed download deletes what was written and reports an empty
     * path; a later failure before ffmpeg starts reports outputFilePath unchanged.
     */
    public void downloadVideo(String videoUrl, String outputFilePath, Context context, ResultCallback callback) {
        Request request = new Request.Builder()
                .url(videoUrl)
                .build();
        OkHttpClient client = new OkHttpClient();
        // Separates a failure before the file is fully written, which deletes the file, from a
        // later one, which keeps the downloaded video.
        boolean downloaded = false;
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            // 这里我们将视频内容保存到本地文件系统
            File outputFile = new File(outputFilePath);
            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                // bytes() reads the whole body into one array; the response itself is closed by
                // the outer try-with-resources.
                fos.write(response.body().bytes());
            }
            downloaded = true;

            File imageFile = ContentAuditUtil.createFile(context, ".png", "IMG__");
            // The drawable is written only when the returned file is not on disk yet; a null file
            // skips this and then fails at getAbsolutePath below, landing in the catch.
            if (imageFile!=null && !imageFile.exists()) {
                ContentAuditUtil.writeDrawableToFile(context, R.drawable.watermark, imageFile);
                Log.e("url","downloadVideo 生成水印图片");
            }

            try{
                Thread.sleep(3000);
            }catch (Exception e){
                e.printStackTrace();
            }
            File videoFile = ContentAuditUtil.createFile(context, ".mp4", "MP4__");
            // This callback runs when ffmpeg finishes or fails, normally after downloadVideo has
            // returned, so it reaches the subscriber through the field rather than a local.
            subscriber = VideoWatermarkDownloader.addWatermark(outputFilePath, videoFile.getAbsolutePath(), imageFile.getAbsolutePath(), new ResultCallback() {
                @Override
                public void ok(String s) {

                    if (s.equals("1")){
                        // Even after a finished run the original is kept and reported unless the
                        // output exists and is non-empty; only then is the original deleted.
                        if (videoFile.exists()&&videoFile.length() > 0){
                            File inputVideoFile = new File(outputFilePath);
                            inputVideoFile.delete();
                            callback.ok(videoFile.getAbsolutePath());
                            Log.e("url","downloadVideo 执行完毕 delete");
                        }else{
                            Log.e("url","downloadVideo 执行完毕");

                            callback.ok(outputFilePath);
                        }
                    }else{
                        Log.e("url","downloadVideo 执行fmepg失败");
                        callback.ok(outputFilePath);
                    }


                    if (subscriber!=null) {
                        subscriber.dispose();
                    }

                }
            });
            // Logged as soon as the command is handed off, not when ffmpeg ends.
            Log.e("url","downloadVideo ffmpeg执行完毕");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("url","downloadVideo 出错异常");
            // Only an incomplete download is deleted; after the write completes, a later error
            // hands back the downloaded file.
            if (!downloaded) {
                new File(outputFilePath).delete();
            }
            callback.ok(downloaded ? outputFilePath : "");
        }
    }


    public void downloadVideoWithCallback(Context context, String videoUrl , String outputFilePath, STRINGARRAY_EVENTBUS callback) {
        downloadVideo(videoUrl, outputFilePath, context, new ResultCallback() {
            @Override
            public void ok(String s) {
                // s is the watermarked or the original video path, or empty when the download
                // failed. The array delivered is {videoPath, thumbnailPath}.
                String imagePath = ContentAuditUtil.createFile(context, ".png", "MP4__").getAbsolutePath();
                // When getVideoFrame yields null, compress throws inside saveBitmap's catch, so
                // callback still receives both paths.
                Bitmap bitmap = getVideoFrame(s);
                saveBitmap(context, bitmap, imagePath);
                String[] strings = {s, imagePath};
                callback.callBack(strings);
            }
        });

    }

    /**
     * Returns null when setDataSource rejects the path with IllegalArgumentException; the
     * retriever is released either way.
     */
    public Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // 设置视频路径
            mmr.setDataSource(videoPath);
            // 获取视频的代表帧Bitmap
            bitmap = mmr.getFrameAtTime();

        } catch (IllegalArgumentException e) {
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public void saveBitmap(Context context, Bitmap bitmap, String imagePath) {
        File imageFile = new File(imagePath);
        try (OutputStream os = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reports "1" on finish and "2" on error, and nothing on cancel. The callback is held for the
     * whole run, as nothing else holds it while ffmpeg works.
     */
    public static class FfmpegSubscriber extends RxFFmpegSubscriber {

        public ResultCallback callback;

        public FfmpegSubscriber(ResultCallback callback) {
            this.callback = callback;
        }


        @Override
        public void onFinish() {
            Log.e("url","progress= 处理成功 ");
            callback.ok("1");

        }

        @Override
        public void onProgress(int progress, long progressTime) {

            Log.e("url","progress=  进度是："+progress);

        }

        @Override
        public void onCancel() {}

        @Override
        public void onError(String message) {
            // downloadVideo's callback treats anything but "1" as failure and keeps the original
            // video.
            callback.ok("2");
            Log.e("url","progress=  onError："+message);
        }
    }
}
