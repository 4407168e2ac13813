/*
 * Keeps the local record of an AI video generation task and the user's credit bookkeeping in step
 * with the task's life. onInProgressHandler stores a task row and an in-progress record, and marks
 * how the run is paid for: a VIP free-use report, a trial mark saved under the task id, or a
 * pending SUBMIT_AMOUNT. taskIdToResult polls the service and sends the result to onSucceedHandle
 * or onErrorHandle. Both write the final record and call onComplePublic, which removes the task
 * row and in-progress record and undoes the pending mark. Database writes run on AppExecutors
 * executors, and a VideoRecordEventBus is posted after each record change.
 */
package com.dramelio.wklkd.ai;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.ext.PayUtil;
import com.ly.tool.net.AppExecutors;
import com.ly.tool.net.HttpUtils;
import com.ly.tool.net.common.CommonApiService;
import com.ly.tool.net.common.dto.AddFreeUseCountDto;
import com.ly.tool.util.ConfigUtil;
import com.ly.tool.util.OrderListLoader;
import com.ly.tool.util.SpUtils;
import com.ly.tool.util.ToastUtil;
import com.dramelio.wklkd.database.DatabaseSingle;
import com.dramelio.wklkd.database.entity.VideoRecordInfo;
import com.dramelio.wklkd.database.entity.VideoTaskInfo;
import com.dramelio.wklkd.eventbus.STRINGARRAY_EVENTBUS;
import com.dramelio.wklkd.eventbus.VideoRecordEventBus;
import com.dramelio.wklkd.eventbus.VideoSuccessEventBus;
import com.dramelio.wklkd.utils.ContentAuditUtil;
import com.dramelio.wklkd.utils.VideoWatermarkDownloader;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AiVideoDataUtil {
    /**
     * Reports one use of the video feature to the server and increments a per-user local counter
     * stored under the user id followed by USE_NUMBER. onInProgressHandler reads that counter to
     * decide whether a VIP user's use is reported.
     */
    private void addFreeUseCount(SysConfigEnum sysConfigEnum) {
        HttpUtils.getService(CommonApiService.class).addFreeUseCount(new AddFreeUseCountDto(FeatureEnum.AI_TOOL_AMOUNT_VIDEO.name()));
        int useNumber = (int) SpUtils.get(ConfigUtil.getUserId() + "USE_NUMBER", 0);
        SpUtils.put(ConfigUtil.getUserId() + "USE_NUMBER", useNumber + 1);
        Log.e("url", "addFreeUseCount " + useNumber + 1);
    }

    /**
     * Queued on the database executor, so the row may not exist yet when the caller returns; the
     * row also keeps the per-use amount in force at submission.
     */
    private void insertVideoTaskData(SysConfigEnum sysConfigEnum, String taskId, String content, String contentImage, String size) {
        AppExecutors.runDbIO(()->{
            VideoTaskInfo taskInfo = new VideoTaskInfo(sysConfigEnum.getKeyName(), taskId, content, contentImage, size, System.currentTimeMillis(), ConfigUtil.getAmountPerUse(sysConfigEnum));
            DatabaseSingle.Companion.getInstance().db.videoTaskInfoDao().insert(taskInfo);
        });
    }

    /**
     * Runs the delete on the calling thread rather than on an executor.
     */
    public void deleteVideoTaskData(String taskId) {
        DatabaseSingle.Companion.getInstance().db.videoTaskInfoDao().delete(taskId);
    }

    /**
     * Has an empty body, so the completion callback in taskIdToResult changes nothing; cleanup
     * happens through onComplePublic on the success and error paths instead.
     */
    public void onCompleteHandler(String taskId, SysConfigEnum sysConfigEnum) {
    }

    /**
     * Shared cleanup after a task ends; lookup or delete failures are only printed, so the credit
     * step below still runs.
     */
    private void onComplePublic(String taskId, SysConfigEnum sysConfigEnum) {
        if (!TextUtils.isEmpty(taskId)) {
            deleteVideoTaskData(taskId);
            try {
                VideoRecordInfo recordInfo = DatabaseSingle.Companion.getInstance().db.videoRecordInfoDao().getInfoInTypeSingle(taskId);
                DatabaseSingle.Companion.getInstance().db.videoRecordInfoDao().delete(recordInfo);
                Log.e("url", "onCompleteHandler 删除数据库中生成视频任务");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The three cases mirror onInProgressHandler: a non-VIP trial task has its mark cleared
        // with no credit change, a VIP needs nothing, and otherwise the pending amount added at
        // submission is taken back.
        if (!ConfigUtil.isVip() && !TextUtils.isEmpty((CharSequence) SpUtils.get(taskId,""))) {
            SpUtils.put(taskId, "");
            Log.e("url", "onCompleteHandler 有使用次数时请求接口 = 不执行积分操作");
        } else if (ConfigUtil.isVip()) {

        } else {
            int submitAmount = (int) SpUtils.get("SUBMIT_AMOUNT", 0);
            // Example: with SUBMIT_AMOUNT 20 and a per-use amount of 10, 10 remains; at 0 nothing
            // is subtracted.
            if (submitAmount > 0) {
                SpUtils.put("SUBMIT_AMOUNT", submitAmount - ConfigUtil.getAmountPerUse(sysConfigEnum));
                Log.e("url", "onCompleteHandler 收费是会员时结束后去掉未提交积分 = " + (submitAmount - ConfigUtil.getAmountPerUse(sysConfigEnum)));
            } else {
                Log.e("url", "onCompleteHandler 收费是会员时结束后去掉未提交积分失败 = submitAmount!=0");
            }
        }

    }

    public void onErrorHandle(Context context, String storageKey, String content, String contentImagePath, String size, String taskId, SysConfigEnum sysConfigEnum) {
        // The failed record has empty video and preview paths and status value 0, with both times
        // set to now.
        VideoRecordInfo recordInfo = new VideoRecordInfo(storageKey, content, contentImagePath, "", "", size, System.currentTimeMillis(), System.currentTimeMillis(), 0, ConfigUtil.getUserId());
        AppExecutors.runNetworkIO(() -> {
            // Cleanup runs before the insert, so the in-progress record for this task id is
            // removed first and only the failed record remains.
            onComplePublic(taskId, sysConfigEnum);
            DatabaseSingle.Companion.getInstance().db.videoRecordInfoDao().insert(recordInfo);
            EventBus.getDefault().post(new VideoRecordEventBus());
        });
    }

    public void onInProgressHandler(SysConfigEnum sysConfigEnum, String taskId, String content, String contentImage, String size) {
        // The task row goes to the database executor while the record below goes to the network
        // executor, so the order of the two writes is not fixed.
        insertVideoTaskData(sysConfigEnum, taskId, content, contentImage, size);
        AppExecutors.runNetworkIO(()->{
            String userId = ConfigUtil.getUserId();
            // Written with status value 2 and tagged with the task id, which is how onComplePublic
            // later finds and deletes it.
            VideoRecordInfo videoRecordInfo = new VideoRecordInfo(sysConfigEnum.getKeyName(), content, contentImage, "", "", size, System.currentTimeMillis(), System.currentTimeMillis(), 2, userId);
            videoRecordInfo.setTaskId(taskId);
            DatabaseSingle.Companion.getInstance().db.videoRecordInfoDao().insert(videoRecordInfo);

            EventBus.getDefault().post(new VideoRecordEventBus());
        });
        Log.e("url", "onInProgressHandler ");
        if (ConfigUtil.isVip()) {
            try {
                int useNumber = (int) SpUtils.get(ConfigUtil.getUserId() + "USE_NUMBER", 0);
                // For a VIP the usage report is sent only while the counter is 0; addFreeUseCount
                // then raises the counter to 1, so later tasks skip the report.
                if (useNumber == 0) {
                    //如果使用次数为0就调用请求
                    AppExecutors.runNetworkIO(()->{
                        addFreeUseCount(sysConfigEnum);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //有使用次数时请求接口
        else if (PayUtil.Companion.isTrials(sysConfigEnum)) {
            AppExecutors.runNetworkIO(()->{
                addFreeUseCount(sysConfigEnum);
            });
            Log.e("url", "onInProgressHandler 有使用次数时请求接口 = 调用addFreeUseCount");
            // The mark "1" under the task id tells onSucceedHandle not to charge, and tells
            // onComplePublic to clear the mark instead of changing SUBMIT_AMOUNT.
            SpUtils.put(taskId, "1");
        } else {
            //收费是会员时请求后加上未提交积分
            if (ConfigUtil.isFeatureCharged(FeatureEnum.AI_TOOL_AMOUNT_VIDEO, sysConfigEnum)) {
                // The pending amount grows by one use. Example: 0 with a per-use amount of 10
                // becomes 10, and onComplePublic takes the 10 back when the task ends.
                Integer submitAmount = (int) SpUtils.get("SUBMIT_AMOUNT", 0);
                SpUtils.put("SUBMIT_AMOUNT", ConfigUtil.getAmountPerUse(sysConfigEnum) + submitAmount);
                Log.e("url", "onInProgressHandler 收费是会员时请求后加上未提交积分 = " + (submitAmount + ConfigUtil.getAmountPerUse(sysConfigEnum)));
            }
        }
    }
    public void taskIdToResult(FragmentActivity activity, String product, String taskId, String content, String inputImagePath, String videoSize) {
        // Any product other than the text-to-video key name is treated as image-to-video; a null
        // product counts too, because equals is called on the key.
        SysConfigEnum videoDurationEnum = SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO;
        if (!videoDurationEnum.getKeyName().equals(product))
            videoDurationEnum = SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO;
        final SysConfigEnum finalDurationEnum = videoDurationEnum;

        new AiVideoInterface().taskIdToResultResponseNetworkIO(activity, product, taskId, new AiVideoInterface.ResultListener() {
            @Override
            public void onPending() {
                // Waits one second between polls; on interrupt the flag is set again so the
                // polling thread can still see it.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void onSucceed(String data, String taskId) {
                onSucceedHandle(activity, finalDurationEnum, content, inputImagePath, data, videoSize, taskId);
            }

            @Override
            public void onError(String data, String errorMessage, String taskId, SysConfigEnum sysConfigEnum) {
                // The product string becomes the failed record's storage key and the image path is
                // left empty, while the enum comes from the listener rather than the one chosen
                // above.
                onErrorHandle(activity, product, content, "", videoSize, taskId, sysConfigEnum);
            }

            @Override
            public void onComplete() {
                onCompleteHandler(taskId, finalDurationEnum);
            }
        }, videoDurationEnum);
    }

    public void onSucceedHandle(FragmentActivity context, SysConfigEnum sysConfigEnum, String content, String contentImagePath, String data, String size, String taskId) {
        JSONObject jsonObject;
        try {
            // Unparseable result data is handled as a failure: a toast, then the same
            // failed-record path as a service error.
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            ToastUtil.show("数据异常");
            onErrorHandle(context, sysConfigEnum.getKeyName(), content, contentImagePath,size, taskId, sysConfigEnum);
            return;
        }
        // The sixth argument is the ratio from usage, which the callback later replaces with the
        // caller's size. The duration fills the time slot that other records set to now, and
        // status value 1 marks success.
        VideoRecordInfo videoRecordInfo = new VideoRecordInfo(
                sysConfigEnum.getKeyName(),
                content,
                contentImagePath,
                jsonObject.optJSONObject("output").optString("video_url"),
                "",
                jsonObject.optJSONObject("usage").optString("video_ratio"),
                jsonObject.optJSONObject("usage").optLong("video_duration"),
                System.currentTimeMillis(),
                1,
                ConfigUtil.getUserId()
        );
        AppExecutors.runNetworkIO(()->{
            File tempVideoFile = ContentAuditUtil.createFile(context, ".mp4", "MP4__");
            VideoWatermarkDownloader videoWatermarkDownloader = new VideoWatermarkDownloader();
            videoWatermarkDownloader.downloadVideoWithCallback(context, jsonObject.optJSONObject("output").optString("video_url"), tempVideoFile.getAbsolutePath(), new STRINGARRAY_EVENTBUS() {
                @Override
                public void callBack(String[] filesPath) {
                    // The callback must supply at least two paths: the video first, then its
                    // preview. An empty video path (a failed download) leaves the video to be
                    // downloaded when the record is viewed.
                    String videoPath = filesPath[0];
                    String videoPreviewPath = filesPath[1];
                    videoRecordInfo.setVideoPath(videoPath);
                    videoRecordInfo.setVideoPreviewPath(videoPreviewPath);
                    videoRecordInfo.setSize(size);

                    // Inserted before the cleanup, so the succeeded record exists before the
                    // in-progress one is deleted and the events are posted.
                    DatabaseSingle.Companion.getInstance().db.videoRecordInfoDao().insert(videoRecordInfo);
                    //收费是会员时成功后消耗积分; a trial task (marked "1" under its task id) takes none
                    if (!ConfigUtil.isVip() && TextUtils.isEmpty((CharSequence) SpUtils.get(taskId, "")) && ConfigUtil.isFeatureCharged(FeatureEnum.AI_TOOL_AMOUNT_VIDEO, sysConfigEnum)) {
                        OrderListLoader.requestInterface(FeatureEnum.AI_TOOL_AMOUNT_VIDEO.name(), ConfigUtil.getAmountPerUse(sysConfigEnum));
                        Log.e("url", "onSucceedHandle 收费是会员时成功后消耗积分 = 调用CutdownFeatureAmoutUtil.requestInterface   " + ConfigUtil.getAmountPerUse(sysConfigEnum));
                    }
                    // Runs after the charge check because it clears the trial mark that the check
                    // reads. Otherwise it reduces SUBMIT_AMOUNT by the amount just charged.
                    onComplePublic(taskId, sysConfigEnum);
                    EventBus.getDefault().post(new VideoRecordEventBus());
                    // A second event signals success on its own, after the general record-change
                    // event.
                    EventBus.getDefault().post(new VideoSuccessEventBus());
                }

            });
        });
    }
}
