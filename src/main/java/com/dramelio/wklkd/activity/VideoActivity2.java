/*
 * Plays a saved video record from BaseApplication.appContext.getVideoRecordInfo() in an ExoPlayer
 * screen, and lets the user save, share, delete or close it. If the record's local file is
 * missing, init first downloads it on a worker thread, stores the new paths in the database, and
 * only then builds the player. While playing, a 200 ms handler loop keeps the time labels and the
 * NiftySlider in step with the player, and the slider's touch listeners seek the player back. Save
 * and share both go through a storage permission check, then exportVideo, then downloadVideo.
 * Closing through back or regenerate posts EventBus events chosen by the record's type.
 */
package com.dramelio.wklkd.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.litao.slider.NiftySlider;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.net.AppExecutors;
import com.ly.tool.util.DateUtil;
import com.ly.tool.util.PermissionUtil;
import com.ly.tool.util.TimeUtil;
import com.ly.tool.util.ToastUtil;
import com.dramelio.wklkd.base.BaseAdActivity;
import com.dramelio.wklkd.base.BaseApplication;
import com.dramelio.wklkd.database.DatabaseSingle;
import com.dramelio.wklkd.databinding.ActivityLocalVideo2Binding;
import com.dramelio.wklkd.dialog.PublicDialog;
import com.dramelio.wklkd.eventbus.Page2EventBus;
import com.dramelio.wklkd.eventbus.PageEventBus;
import com.dramelio.wklkd.eventbus.STRINGARRAY_EVENTBUS;
import com.dramelio.wklkd.eventbus.StrEventbus;
import com.dramelio.wklkd.eventbus.VideoRecordEventBus;
import com.dramelio.wklkd.utils.ContentAuditUtil;
import com.dramelio.wklkd.utils.ShareHelper;
import com.dramelio.wklkd.utils.VideoWatermarkDownloader;
import com.xinguasp.shipingzhizu.R;

import statusbar.StatusBarHelper;

import java.io.File;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;

public class VideoActivity2 extends BaseAdActivity<ActivityLocalVideo2Binding> {
    /**
     * Null until setupPlayer runs, which on the download path happens only after the download and
     * a 10 s wait. It is released in onDestroy.
     */
    public SimpleExoPlayer player;
    public PublicDialog dialog;
    /**
     * Set on STATE_ENDED and cleared on READY or IDLE. While it is true, togglePlayback reloads
     * the media instead of resuming.
     */
    public boolean playbackEnded = false;
    public boolean controlsHidden = false;
    /**
     * setupSeekBar runs on every STATE_READY, so this guard attaches the slider listeners only
     * once.
     */
    public boolean sliderListenersSet = false;
    /**
     * True while the finger is on the slider. It stops the handler loop from pushing the player
     * position into the slider during a drag.
     */
    public boolean sliderTracking = false;
    /**
     * The slider value cast to int, which is passed to player.seekTo as milliseconds.
     */
    public int seekPosition;
    /**
     * Holds ACTION_SAVE or ACTION_SHARE across the trip to the system settings page, so
     * onActivityResult knows which action to resume.
     */
    public int pendingPermissionAction;
    private static final int ACTION_SAVE = 1;
    private static final int ACTION_SHARE = 2;
    /**
     * A self-rescheduling tick on the main looper. setupPlayer posts the first message after 1000
     * ms, each tick posts the next one 200 ms later, and onDestroy removes it.
     */
    public Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                // Removing before sending keeps at most one tick pending. The next tick is queued
                // before the work, so an exception caught below does not stop the loop.
                progressHandler.removeMessages(1);
                progressHandler.sendEmptyMessageDelayed(1, 200);
                if (player != null) {
                    updateTimeLabels();
                    // The position is pushed into binding.playSeekBar only while playing and not
                    // dragged, so a paused player or a drag leaves the value where the user put it.
                    if (player.isPlaying() && !sliderTracking) {
                        binding.playSeekBar.setValue(player.getCurrentPosition(), false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Flips controlsHidden and shows or hides binding.llDetail, binding.llBottom and
     * binding.llControl together. binding.llBottom uses GONE and the other two use INVISIBLE.
     */
    private void toggleControlsVisibility(View v) {
        // The first tap on binding.flVideo hides the controls, because controlsHidden starts
        // false.
        if (controlsHidden) {
            controlsHidden = false;
            binding.llDetail.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.llControl.setVisibility(View.VISIBLE);
        } else {
            controlsHidden = true;
            binding.llControl.setVisibility(View.INVISIBLE);
            binding.llDetail.setVisibility(View.INVISIBLE);
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the info panel with its mask; tapping the mask or the close button hides both views
     * again.
     */
    private void showPanels(View v) {
        binding.llInfo.setVisibility(View.VISIBLE);
        binding.viewMask.setVisibility(View.VISIBLE);
    }

    private void hidePanels(View v) {
        binding.llInfo.setVisibility(View.GONE);
        binding.viewMask.setVisibility(View.GONE);
    }

    private void hideOverlay(View v) {
        binding.llInfo.setVisibility(View.GONE);
        binding.viewMask.setVisibility(View.GONE);
    }

    private void shareVideo(View v) {
        // Shares only the record's text content, not the video file.
        ContentAuditUtil.shareText(this, BaseApplication.appContext.getVideoRecordInfo().getContent());
    }

    /**
     * Opens the all-files-access settings page for this package. The result returns to
     * onActivityResult under request code 55555, where pendingPermissionAction is replayed.
     */
    private void openAllFilesAccessSettings(String prompt) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 55555);
    }

    /**
     * Launches this screen with the given string stored under the "type" extra.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, VideoActivity2.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Requires a non-null record whose video path points at a local file. The media item is set
     * before prepare, and the listener is added before the view is attached, so the first READY
     * reaches setupSeekBar.
     */
    public final void setupPlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath())));
        player.setMediaItem(mediaItem);
        binding.llDetail.setOnClickListener(this::showPanels);
        binding.viewMask.setOnClickListener(this::hidePanels);
        binding.llClose.setOnClickListener(this::hideOverlay);
        // A click listener makes binding.llInfo consume taps inside the panel, so they do nothing
        // there.
        binding.llInfo.setOnClickListener(VideoActivity2::ignoreClick);
        binding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the file already exists, the save button only shows its path. Otherwise it
                // goes through the permission check with isShare false, which ends in a download.
                if (!TextUtils.isEmpty(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()) && new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()).exists()) {
                    ToastUtil.show("已下载，路径：" + BaseApplication.appContext.getVideoRecordInfo().getVideoPath());
                } else {
                    checkStoragePermission(false);
                }

            }
        });
        // Regenerate and back both leave through finishWithResult, so both post the same events.
        binding.llRegenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        binding.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing file is shared straight away as video/mp4. A missing file goes
                // through permission, download, and then sharing.
                if (!TextUtils.isEmpty(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()) && new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()).exists()) {
                    ShareHelper.shareFile(VideoActivity2.this, new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()), "video/mp4");
                } else {
                    checkStoragePermission(true);
                }
            }
        });
        binding.llShareText.setOnClickListener(this::shareVideo);
        try {
            // Records whose type equals the text-to-video key name get the first label; any other
            // type gets the second.
            if (BaseApplication.appContext.getVideoRecordInfo().getType().equals(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO.getKeyName())) {
                binding.tvType.setText("文生视频");
            } else {
                binding.tvType.setText("图生视频");
            }
            // If the completion time fails to parse, the size and content lines below are skipped,
            // because they sit in the same try.
            binding.tvTime.setText(DateUtil.format(DateUtil.parse(BaseApplication.appContext.getVideoRecordInfo().getCompletionTime())));
            binding.tvSize.setText(BaseApplication.appContext.getVideoRecordInfo().getSize());
            binding.tvInfoContent.setText(BaseApplication.appContext.getVideoRecordInfo().getContent());
            binding.tvContent.setText(BaseApplication.appContext.getVideoRecordInfo().getContent());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With playWhenReady set, playback starts by itself once the player reaches READY.
        player.prepare();
        player.setPlayWhenReady(true);
        addPlayerListener();
        binding.playerView.setPlayer(player);
        progressHandler.removeMessages(1);
        progressHandler.sendEmptyMessageDelayed(1, 1000);
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });
    }

    /**
     * Three cases: after the end it reloads and plays from the start; while playing it pauses and
     * passes true to show the start icon; otherwise it plays and passes false.
     */
    public void togglePlayback() {
        if (player == null) return;
        if (playbackEnded) {
            restartPlayback();
        } else if (player.isPlaying()) {
            player.pause();
            updatePlayButton(true);
        } else {
            player.play();
            updatePlayButton(false);
        }
    }

    /**
     * On API 30 and above it needs all-files access, asked for through a dialog and the settings
     * page. Below that it asks for the WRITE_EXTERNAL_STORAGE runtime permission. Either way,
     * success leads to exportVideo.
     */
    public final void checkStoragePermission(boolean isShare) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            if (Environment.isExternalStorageManager()) {
                exportVideo(isShare);
            } else {
                // 申请所有文件访问权限
                int action = isShare ? ACTION_SHARE : ACTION_SAVE;
                try {
                    pendingPermissionAction = action;
                    PublicDialog dialog = PublicDialog.create(28);
                    dialog.setListener(this::openAllFilesAccessSettings);
                    dialog.show(getSupportFragmentManager(), "dialog25");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Android 10 及以下
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                exportVideo(isShare);
            } else {
                // Rejecting does nothing, so the save or share tap is simply dropped.
                PermissionUtil.requestPermission(this, isShare ? "分享文件" : "下载文件", "存储权限", PermissionUtil.STORAGE_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onConsent() {
                        exportVideo(isShare);
                    }

                    @Override
                    public void onReject() {

                    }
                });
            }
        }
    }

    /**
     * Used as binding.llInfo's click listener so that taps on the panel are swallowed.
     */
    public static void ignoreClick(View v) {
        // 阻止事件传递
    }

    /**
     * Needs a non-null player. It is called from the handler tick and from STATE_READY.
     */
    public final void updateTimeLabels() {
        binding.tvCurrentTime.setText(TimeUtil.formatTime(player.getCurrentPosition()));
        binding.tvDuration.setText(TimeUtil.formatTime(player.getDuration()));
    }

    /**
     * Sets the slider range in milliseconds. For example, a 15000 ms video on a slider whose
     * valueTo is 100 gets valueTo 15000 and is reset to 0. When the two are already equal, the
     * value is left alone.
     */
    public final void setupSeekBar() {
        if (!sliderListenersSet) {
            sliderListenersSet = true;
            binding.playSeekBar.setOnIntValueChangeListener(new NiftySlider.OnIntValueChangeListener() {
                @Override
                public void onValueChange(@NonNull NiftySlider niftySlider, int value, boolean fromUser) {
                    // Tracks the slider value whether or not fromUser is set, so the last value is
                    // kept for the touch callbacks.
                    seekPosition = (int) niftySlider.getValue();
                }
            });
            binding.playSeekBar.setOnSliderTouchListener(new NiftySlider.OnSliderTouchListener() {
                @Override
                public void onStartTrackingTouch(@NonNull NiftySlider niftySlider) {
                    // Seeks as soon as the touch starts, and resumes playback through
                    // togglePlayback if the player was paused.
                    sliderTracking = true;
                    seekPosition = (int) niftySlider.getValue();
                    if (player != null) {
                        player.seekTo(seekPosition);
                        if (!player.isPlaying()) {
                            togglePlayback();
                        }
                    }
                }

                @Override
                public void onStopTrackingTouch(@NonNull NiftySlider niftySlider) {
                    // Clearing the flag lets the handler loop drive the slider again after a final
                    // seek to the release point.
                    sliderTracking = false;
                    seekPosition = (int) niftySlider.getValue();
                    if (player != null) {
                        player.seekTo(seekPosition);
                    }
                }
            });
        }
        // getDuration is a long and getValueTo a float, so the range is reset only when they
        // differ numerically.
        if (player.getDuration() != binding.playSeekBar.getValueTo()) {
            Log.e("url", player.getDuration() + "=player.getDuration()    " + binding.playSeekBar.getValueTo() + " =binding.playseekbar.getValueTo()");
            binding.playSeekBar.setValueTo(player.getDuration());
            binding.playSeekBar.setValue(0, false);
        }
    }

    /**
     * true shows main_music_start and is passed while stopped; false shows main_music_pause while
     * playing.
     */
    public final void updatePlayButton(boolean playing) {
        binding.ivPlay.setImageResource(playing ? R.drawable.main_music_start : R.drawable.main_music_pause);
    }

    /**
     * Rebuilds the media item from the record's current path, then prepares and plays.
     * playbackEnded is cleared by the next READY event, not here.
     */
    public final void restartPlayback() {
        if (player != null) {
            player.stop();
            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath())));
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
        }
    }

    /**
     * Posts PageEventBus(0), then a Page2EventBus and StrEventbus pair whose index is 0 for the
     * text-to-video type and 1 otherwise. Only the index-1 event carries the image path; index 0
     * passes an empty string. Then the screen closes.
     */
    public final void finishWithResult() {
        EventBus.getDefault().post(new PageEventBus(0));
        if (BaseApplication.appContext.getVideoRecordInfo().getType().equals(SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO.getKeyName())) {
            EventBus.getDefault().post(new Page2EventBus(0));
            EventBus.getDefault().post(new StrEventbus(BaseApplication.appContext.getVideoRecordInfo().getContent(), 0, BaseApplication.appContext.getVideoRecordInfo().getSize(), ""));
        } else {
            EventBus.getDefault().post(new Page2EventBus(1));
            EventBus.getDefault().post(new StrEventbus(BaseApplication.appContext.getVideoRecordInfo().getContent(), 1, BaseApplication.appContext.getVideoRecordInfo().getSize(), BaseApplication.appContext.getVideoRecordInfo().getImagePath()));
        }

        finish();
    }

    public final void addPlayerListener() {
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                try {
                    Player.Listener.super.onPlaybackStateChanged(state);
                    // READY refreshes the labels, shows the pause icon and syncs the slider range
                    // with the now-known duration.
                    if (state == Player.STATE_READY) {
                        playbackEnded = false;
                        Log.d("ExoPlayer", "播放开始");
                        updateTimeLabels();
                        updatePlayButton(false);
                        setupSeekBar();
                    } else if (state == Player.STATE_ENDED) {
                        playbackEnded = true;
                        Log.d("ExoPlayer", "播放完成");
                        updatePlayButton(true);
                    } else if (state == Player.STATE_IDLE) {
                        playbackEnded = false;
                        Log.d("ExoPlayer", "播放空闲");
                        updatePlayButton(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                try {
                    Player.Listener.super.onPlayerError(error);

                    // Any playback error shows a toast and closes the screen.
                    ToastUtil.show("播放异常");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The remaining callbacks only log their new values.
            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.Listener.super.onRepeatModeChanged(repeatMode);
                Log.d("ExoPlayer", "onRepeatModeChanged " + repeatMode);
            }

            @Override
            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
                Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
                Log.d("ExoPlayer", "onSeekBackIncrementChanged " + seekBackIncrementMs);
            }

            @Override
            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
                Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
                Log.d("ExoPlayer", "onSeekForwardIncrementChanged " + seekForwardIncrementMs);
            }
        });
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarPadding(this, 0, binding.llTop);
        StatusBarHelper.setLightStatusBar(this);
        if (BaseApplication.appContext.getVideoRecordInfo() == null) {
            ToastUtil.show("未发现视频，请稍后再试");
            finish();
            return;
        }
        if (TextUtils.isEmpty(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()) || !new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()).exists()) {
            showProgress(false, "加载中...");
            AppExecutors.runNetworkIO(new Runnable() {
                @Override
                public void run() {
                    // Creates the target file with an .mp4 suffix and an "MP4__" prefix; its
                    // absolute path is handed to the downloader.
                    String path = ContentAuditUtil.createFile(VideoActivity2.this, ".mp4", "MP4__").getAbsolutePath();
                    VideoWatermarkDownloader videoWatermarkDownloader = new VideoWatermarkDownloader();
                    videoWatermarkDownloader.downloadVideoWithCallback(context, BaseApplication.appContext.getVideoRecordInfo().getUrl(), path, new STRINGARRAY_EVENTBUS() {
                        @Override
                        public void callBack(String[] results) {
                            // The callback must supply at least two entries: the video path first,
                            // then the preview path. An empty video path means the download failed,
                            // and the screen closes. The updated record is written to the database
                            // before playback starts.
                            if (TextUtils.isEmpty(results[0])) {
                                AppExecutors.runOnUi(() -> {
                                    destroyProgress();
                                    ToastUtil.show("下载视频失败，请稍后重试");
                                    finish();
                                });
                                return;
                            }
                            BaseApplication.appContext.getVideoRecordInfo().setVideoPath(results[0]);
                            BaseApplication.appContext.getVideoRecordInfo().setVideoPreviewPath(results[1]);
                            // The record gets its new video and preview paths before being
                            // inserted, so later opens find the local file and skip the download.
                            DatabaseSingle.getInstance().db.videoRecordInfoDao().insert(BaseApplication.appContext.getVideoRecordInfo());
                            try {
                                // A fixed 10 s pause on the worker thread comes before the player
                                // is built, unless the screen was closed meanwhile.
                                Thread.sleep(10000);
                                AppExecutors.runOnUi(() -> {
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    destroyProgress();
                                    setupPlayer();
                                    // The tap-to-toggle listener is attached only after the player
                                    // exists, so controls cannot be toggled while downloading.
                                    binding.flVideo.setOnClickListener(VideoActivity2.this::toggleControlsVisibility);
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            });
        } else {
            setupPlayer();
            binding.flVideo.setOnClickListener(this::toggleControlsVisibility);
        }
    }

    @Override
    public void createObserver() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从所有文件访问权限设置页返回
        if (resultCode == 0 && requestCode == 55555) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (pendingPermissionAction == ACTION_SHARE) {
                        if (!TextUtils.isEmpty(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()) && new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()).exists()) {
                            ShareHelper.shareFile(VideoActivity2.this, new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()), "video/mp4");
                        } else {
                            checkStoragePermission(true);
                        }
                    } else {
                        checkStoragePermission(false);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The try covers closing before setupPlayer ran (no record, a failed download, or closing
        // during the wait), where player is still null.
        try {
            progressHandler.removeMessages(1);
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On confirmation, a missing file shows a toast and leaves the record. Otherwise the file is
     * deleted, the record is removed from the database on a worker thread, VideoRecordEventBus is
     * posted, and the screen closes.
     */
    public final void showDeleteDialog() {
        dialog = PublicDialog.create(1);
        dialog.setListener(new ResultCallback() {
            @Override
            public void ok(String content) {
                File file = new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath());
                if (!file.exists()) {
                    ToastUtil.show("文件不存在");
                } else {
                    if (file.exists()) {
                        file.delete();
                    }
                    AppExecutors.runNetworkIO(() -> {
                        DatabaseSingle.getInstance().db.videoRecordInfoDao().delete(BaseApplication.appContext.getVideoRecordInfo());
                        EventBus.getDefault().post(new VideoRecordEventBus());
                    });
                    ToastUtil.show("删除成功");
                    finish();
                }

            }
        });
        dialog.show(getSupportFragmentManager(), "DialogTipAiFirst");
    }

    /**
     * Runs the same download as init, but a failure only shows a toast and keeps the screen open,
     * and there is no wait. On success it shows a toast, or shares the file when share is true.
     */
    public final void downloadVideo(boolean share) {
        showProgress();
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                String path = ContentAuditUtil.createFile(VideoActivity2.this, ".mp4", "MP4__").getAbsolutePath();
                VideoWatermarkDownloader videoWatermarkDownloader = new VideoWatermarkDownloader();
                videoWatermarkDownloader.downloadVideoWithCallback(context, BaseApplication.appContext.getVideoRecordInfo().getUrl(), path, new STRINGARRAY_EVENTBUS() {
                    @Override
                    public void callBack(String[] results) {
                        // An empty video path means the download failed; the record stays as it was.
                        if (TextUtils.isEmpty(results[0])) {
                            AppExecutors.runOnUi(() -> {
                                destroyProgress();
                                ToastUtil.show("下载视频失败，请稍后重试");
                            });
                            return;
                        }
                        BaseApplication.appContext.getVideoRecordInfo().setVideoPath(results[0]);
                        BaseApplication.appContext.getVideoRecordInfo().setVideoPreviewPath(results[1]);
                        DatabaseSingle.getInstance().db.videoRecordInfoDao().insert(BaseApplication.appContext.getVideoRecordInfo());
                        AppExecutors.runOnUi(() -> {
                            destroyProgress();
                            if (!share) {
                                ToastUtil.show("保存视频成功");
                            } else {
                                ShareHelper.shareFile(VideoActivity2.this, new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()), "video/mp4");
                            }
                        });


                    }
                });
            }
        });
    }

    public final void exportVideo(boolean isShare) {
        // When the file already exists, save and share both just show its path.
        if (!TextUtils.isEmpty(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()) && new File(BaseApplication.appContext.getVideoRecordInfo().getVideoPath()).exists()) {
            ToastUtil.show("已下载，路径：" + BaseApplication.appContext.getVideoRecordInfo().getVideoPath());
        } else {
            // Saving asks for confirmation first through dialog 17, while sharing starts the
            // download at once.
            if (!isShare) {
                PublicDialog dialog = PublicDialog.create(17);
                dialog.setListener(new ResultCallback() {
                    @Override
                    public void ok(String content) {
                        downloadVideo(false);
                    }
                });
                dialog.show(getSupportFragmentManager(), "publicDialog17");
            } else {
                downloadVideo(true);
            }
        }
    }

}
