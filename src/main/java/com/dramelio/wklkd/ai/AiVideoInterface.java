/*
 * Submits image-to-video and text-to-video jobs to the DashScope video synthesis service and polls
 * each job until it yields a video URL or fails. Both submit methods run on the network IO
 * executor. Each checks the stored task count against a configured limit, gets a short-lived token
 * from BailianToken, calls asyncCall with a fixed model, and then passes the returned task id to
 * taskIdToResultResponse on the same thread. The poller reports through a ResultListener whose
 * onPending sleeps one second, and the submit methods forward its events to the caller's Listener.
 * The button text and BaseApplication.mFlagIsLoading are reset on each early exit and again once
 * submission returns, while the progress dialog is dismissed only on the exits before submission.
 */
package com.dramelio.wklkd.ai;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.dashscope.aigc.videosynthesis.VideoSynthesis;
import com.alibaba.dashscope.aigc.videosynthesis.VideoSynthesisOutput;
import com.alibaba.dashscope.aigc.videosynthesis.VideoSynthesisParam;
import com.alibaba.dashscope.aigc.videosynthesis.VideoSynthesisResult;
import com.alibaba.dashscope.utils.Constants;
import com.ly.tool.constants.Constant;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.net.AppExecutors;
import com.ly.tool.net.DataResponse;
import com.ly.tool.util.ConfigUtil;
import com.ly.tool.util.ToastUtil;
import com.dramelio.wklkd.base.BaseApplication;
import com.dramelio.wklkd.database.DatabaseSingle;
import com.dramelio.wklkd.dialog.PublicDialogSingleProgress;
import com.dramelio.wklkd.utils.ImageUploader;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AiVideoInterface {

    /** Failed passes in a row (about ten seconds of them) after which polling reports the task failed. */
    private static final int MAX_FAILED_POLLS = 10;

    /**
     * Both submit flows end here: taskId is null when submission produced no task id, and is
     * otherwise the id of the polled task.
     */
    private void complete(Listener listener, String taskId){
        listener.onComplete(taskId);
    }

    // Polls the task status until a video URL is returned or the task fails
    private static void taskIdToResultResponse(String token, String taskId, ResultListener listener, Context context, SysConfigEnum sce){
        // Blocks the calling thread until a video URL appears, the task reports FAILED, or
        // MAX_FAILED_POLLS passes fail in a row. Each pass calls onPending when not finished, so
        // the listener's onPending sets the poll interval; if it returns at once, requests go back
        // to back.
        AtomicBoolean pendingFlag = new AtomicBoolean(true);
        // Counts failed passes in a row and is reset whenever a task status response arrives. With
        // the one-second onPending used by the submit flows, ten failures in a row take about ten
        // seconds before polling gives up.
        int failedPolls = 0;
        while (pendingFlag.get()) {
            if (failedPolls >= MAX_FAILED_POLLS) {
                // Here onError is posted to the UI thread, but onComplete runs directly on the
                // polling thread, so a listener's onComplete cannot assume it is on the UI thread.
                AppExecutors.runOnUi(()->listener.onError("", "查询任务失败，请稍后重试", taskId, sce));
                listener.onComplete();
                return;
            }
            try {
                // The token is fetched on every pass. BailianToken caches it for fifty seconds, so
                // most passes reuse the stored token and only a stale one causes a backend call.
                DataResponse<String> dataResponse = BailianToken.getServiceAuth(token, context);
                // A not-purchased reply ends polling at once, and both callbacks run on the
                // polling thread. BailianToken has already opened the pay dialog in that case.
                if(dataResponse != null && !dataResponse.success() && dataResponse.getMessage().contains("未购买该功能")){
                    listener.onError(dataResponse.getCode() + "", dataResponse.getMessage(), taskId, sce);
                    listener.onComplete();
                    return;
                } else if(dataResponse == null || !dataResponse.success() || TextUtils.isEmpty(dataResponse.getData())){
                    // Any other token failure is a failed pass, so polling goes on.
                    failedPolls++;
                    listener.onPending();
                    continue;
                }

                OkHttpClient client = new OkHttpClient();
                // Each pass builds a new client and sends a GET to tasks/{taskId} under the SDK's
                // base API URL, with the token as a bearer credential.
                String url = Constants.baseHttpApiUrl + "tasks/" + taskId;
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Authorization", "Bearer " + dataResponse.getData())
                        .get()
                        .build();
                Response response = client.newCall(request).execute();
                // 检查响应是否成功
                if (!response.isSuccessful() || response.body() == null) {
                    // A non-2xx status or missing body is a failed pass, so the next pass retries.
                    response.close();
                    failedPolls++;
                    listener.onPending();
                } else {
                    // Any successful response clears the failure streak, so only failures in a row
                    // count toward MAX_FAILED_POLLS. A JSON error after this point counts the
                    // streak again from one.
                    failedPolls = 0;
                    String responseData = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseData);
                    // A non-empty output.video_url means the task is done. The whole JSON body,
                    // not just the URL, goes to onSucceed.
                    if(jsonObject.has("output") && !TextUtils.isEmpty(jsonObject.optJSONObject("output").optString("video_url"))){
                        // Clearing the flag before posting ends the loop after this pass, and the
                        // callbacks run later on the UI thread.
                        pendingFlag.set(false);
                        AppExecutors.runOnUi(()->{
                            listener.onSucceed(jsonObject.toString(), taskId);
                            listener.onComplete();
                        });
                    } else if(jsonObject.has("output") && !TextUtils.isEmpty(jsonObject.optJSONObject("output").optString("task_status")) && jsonObject.optJSONObject("output").optString("task_status").equals("FAILED")){
                        pendingFlag.set(false);
                        AppExecutors.runOnUi(()->{
                            // The service's own code and message from output are passed on,
                            // together with the sce the caller supplied.
                            listener.onError(jsonObject.optJSONObject("output").optString("code"), jsonObject.optJSONObject("output").optString("message"), taskId, sce);
                            listener.onComplete();
                        });
                    } else {
                        listener.onPending();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Network and JSON errors are failed passes, so polling continues.
                failedPolls++;
                listener.onPending();
            }
        }
    }
    public void cancelMethod(){
    }
    /**
     * Runs entirely on the network IO executor. size must be one of Constant.sizeName, since its
     * index selects the value sent to the API. progressDialog may be null, but sbmmitBtnTV is used
     * without a check. The exits before submission call no Listener method.
     */
    public void imageToVideoResponse(Context context, String token, String imgPath, String prompt, String size, Listener listener, PublicDialogSingleProgress progressDialog, TextView sbmmitBtnTV){
        AppExecutors.runNetworkIO(()->{
            // 图片先上传获取地址
            int count = DatabaseSingle.Companion.getInstance().db.videoTaskInfoDao().getCount();
            if(count >= ConfigUtil.getInt(SysConfigEnum.VIDEO_USE_MAX_TASK)){
                AppExecutors.runOnUi(()->{
                    try {
                        ToastUtil.show("超过当前任务条数(" + count + ")个，请稍后再试！");
                        if (progressDialog != null && progressDialog.isAdded()) {
                            progressDialog.dismiss();
                        }
                        sbmmitBtnTV.setText("生成视频");
                        BaseApplication.mFlagIsLoading = false;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
                return;
            }
            ImageUploader uploadPictures = new ImageUploader();
            // The model reads the image from this uploaded URL. An empty result stops the flow
            // before any token is requested.
            String url = uploadPictures.upload(imgPath);
            if (TextUtils.isEmpty(url)) {
                AppExecutors.runOnUi(()->{
                    try {
                        ToastUtil.show("上传图片失败，请稍后重试");
                        if (progressDialog != null && progressDialog.isAdded()) {
                            progressDialog.dismiss();
                        }
                        sbmmitBtnTV.setText("生成视频");
                        BaseApplication.mFlagIsLoading = false;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
                return;
            }
            DataResponse<String> dataResponse = BailianToken.getServiceAuth(token, context);
            if(dataResponse == null || !dataResponse.success() || TextUtils.isEmpty(dataResponse.getData())){
                AppExecutors.runOnUi(()->{
                    try {
                        // The toast is skipped for a not-purchased message because BailianToken
                        // already opened the pay dialog for it. A null response shows a generic
                        // retry message instead.
                        if (dataResponse == null || dataResponse.getMessage() == null || !dataResponse.getMessage().contains("未购买该功能")) {
                            ToastUtil.show(dataResponse == null ? "获取Token失败，请重试" : dataResponse.getMessage());
                        }
                        if (progressDialog != null && progressDialog.isAdded()) {
                            progressDialog.dismiss();
                        }
                        sbmmitBtnTV.setText("生成视频");
                        BaseApplication.mFlagIsLoading = false;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
                return;
            }
            String tempApiKey = dataResponse.getData();
            VideoSynthesis vs = new VideoSynthesis();
            // Constant.sizeName and Constant.sizeKey are parallel lists: the position of the
            // display name picks the matching key, so the second name maps to the second key.
            String sizeTemp = Constant.sizeKey.get(Constant.sizeName.indexOf(size));

            VideoSynthesisParam param =
                    VideoSynthesisParam.builder()
                            .apiKey(tempApiKey)
                            .model("wanx2.1-i2v-turbo") // 模型
                            .prompt(prompt) // 提示语
                            .size(sizeTemp)
                            .imgUrl(url)
                            .build();

            VideoSynthesisResult tempResult = null;
            try {
                // asyncCall only submits the job and returns its task id. An exception leaves
                // tempResult null, and the code below treats that as a failed submission.
                tempResult = vs.asyncCall(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is copied into an effectively final local so the lambdas below can
            // capture it.
            VideoSynthesisResult task = tempResult;
            AppExecutors.runOnUi(()->sbmmitBtnTV.setText("生成视频"));
            // The loading flag is cleared here on the IO thread as soon as submission returns, not
            // when polling ends.
            BaseApplication.mFlagIsLoading = false;
            // A submission that threw or came back without an output has an empty one.
            VideoSynthesisOutput output = task == null || task.getOutput() == null ? new VideoSynthesisOutput() : task.getOutput();
            // No task id means the submission failed. The uploaded file is deleted, and the
            // listener gets onError followed by onComplete(null). The code and message may be null
            // when the output was empty.
            if(TextUtils.isEmpty(output.getTaskId())){
                uploadPictures.deleteFile(uploadPictures.uploadKey, "test_same_file_name.png");
                AppExecutors.runOnUi(()->{
                    listener.onError(output.getCode(), output.getMessage(), output.getTaskId(), SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO);
                    complete(listener, null);
                });
                return;
            }
            // onInProgress is posted with the raw submission result before polling starts. This IO
            // thread then stays blocked in the loop until polling ends.
            AppExecutors.runOnUi(()->listener.onInProgress(task));
            taskIdToResultResponse(token, task.getOutput().getTaskId(), new ResultListener() {
                @Override
                public void onError(String code, String message, String taskId, SysConfigEnum sce) {
                    listener.onError(code, message, taskId, sce);
                }

                @Override
                public void onComplete() {
                    // The uploaded image is deleted once polling finishes, whatever the outcome.
                    uploadPictures.deleteFile(uploadPictures.uploadKey, "test_same_file_name.png");
                    complete(listener, task.getOutput().getTaskId());
                }

                @Override
                public void onPending() {
                    try {
                        // This one-second sleep sets the polling interval. On interrupt, the
                        // interrupt flag is set again so code higher up the stack can see it.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                }

                @Override
                public void onSucceed(String response, String taskId) {
                    listener.onSucceed(response, taskId);
                }
            }, context, SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO);
        });
    }
    /**
     * Resumes polling for an existing task id on the network IO executor. The caller's
     * ResultListener paces the loop through onPending and gets the callbacks directly, with no
     * upload cleanup added.
     */
    public void taskIdToResultResponseNetworkIO(Context context, String token,String taskId, ResultListener listener, SysConfigEnum sce){
        AppExecutors.runNetworkIO(()->taskIdToResultResponse(token, taskId, listener, context, sce));
    }
    /**
     * Follows the same steps as imageToVideoResponse without the upload: the job carries only the
     * prompt and size, uses the text-to-video model, and is tagged with AMOUNT_PER_USE_TEXT2VIDEO.
     */
    public void textToVideoResponse(Context context, String token, String prompt, String size, Listener listener, PublicDialogSingleProgress progressDialog, TextView sbmmitBtnTV){
        AppExecutors.runNetworkIO(()->{
            int count = DatabaseSingle.Companion.getInstance().db.videoTaskInfoDao().getCount();
            if(count >= ConfigUtil.getInt(SysConfigEnum.VIDEO_USE_MAX_TASK)){
                AppExecutors.runOnUi(()->{
                    try {
                        ToastUtil.show("超过当前任务条数(" + count + ")个，请稍后再试！");
                        if (progressDialog != null && progressDialog.isAdded()) {
                            progressDialog.dismiss();
                        }
                        sbmmitBtnTV.setText("生成视频");
                        BaseApplication.mFlagIsLoading = false;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
                return;
            }
            DataResponse<String> dataResponse = BailianToken.getServiceAuth(token, context);
            if(dataResponse == null || !dataResponse.success() || TextUtils.isEmpty(dataResponse.getData())){
                AppExecutors.runOnUi(()-> {
                    try {
                        if (dataResponse == null || dataResponse.getMessage() == null || !dataResponse.getMessage().contains("未购买该功能")) {
                            ToastUtil.show(dataResponse == null ? "获取Token失败，请重试" : dataResponse.getMessage());
                        }
                        if (progressDialog != null && progressDialog.isAdded()) {
                            progressDialog.dismiss();
                        }
                        sbmmitBtnTV.setText("生成视频");
                        BaseApplication.mFlagIsLoading = false;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
                return;
            }
            String tempApiKey = dataResponse.getData();
            VideoSynthesis vs = new VideoSynthesis();
            String sizeTemp = Constant.sizeKey.get(Constant.sizeName.indexOf(size));

            VideoSynthesisParam param =
                    VideoSynthesisParam.builder()
                            .apiKey(tempApiKey)
                            .model("wanx2.1-t2v-turbo") // 模型
                            .prompt(prompt) // 提示语
                            .size(sizeTemp)
                            .build();

            VideoSynthesisResult tempResult = null;
            try {
                tempResult = vs.asyncCall(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoSynthesisResult task = tempResult;
            AppExecutors.runOnUi(()->sbmmitBtnTV.setText("生成视频"));
            BaseApplication.mFlagIsLoading = false;
            VideoSynthesisOutput output = task == null || task.getOutput() == null ? new VideoSynthesisOutput() : task.getOutput();
            // With no upload there is nothing to delete, so a missing task id goes straight to
            // onError and onComplete(null).
            if(TextUtils.isEmpty(output.getTaskId())){
                AppExecutors.runOnUi(()->{
                    listener.onError(output.getCode(), output.getMessage(), output.getTaskId(), SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO);
                    complete(listener, null);
                });
                return;
            }
            AppExecutors.runOnUi(()-> listener.onInProgress(task));
            taskIdToResultResponse(token, task.getOutput().getTaskId(), new ResultListener() {
                @Override
                public void onComplete() {
                    complete(listener, task.getOutput().getTaskId());
                }

                @Override
                public void onError(String code, String message, String taskId, SysConfigEnum sysConfigEnum) {
                    listener.onError(code, message, taskId, sysConfigEnum);
                }

                @Override
                public void onPending() {
                    try {
                        // One-second polling interval, the same as in the image flow.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                }

                @Override
                public void onSucceed(String response, String taskId) {
                    listener.onSucceed(response, taskId);
                }
            }, context, SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO);
        });
    }

    /**
     * onPending is called on the polling thread and may block to pace it. onSucceed and the onError
     * of a FAILED task or of polling that gave up are posted to the UI thread.
     */
    public interface ResultListener{
        void onError(String code, String message, String taskId, SysConfigEnum sce);
        void onComplete();
        void onSucceed(String response, String taskId);
        void onPending();
    }
    /**
     * Callbacks of the two submit flows, called only once a submission has been tried.
     * onInProgress arrives on the UI thread once a task id exists. onComplete follows each
     * outcome, with a null id when submission failed. It runs on the polling thread when polling
     * gives up or the feature is not purchased.
     */
    public interface Listener{
        void onInProgress(VideoSynthesisResult task);
        void onError(String code, String message, String taskId, SysConfigEnum sce);
        void onComplete(String taskId);
        void onSucceed(String response, String taskId);
    }
}
