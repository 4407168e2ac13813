/*
 * Sends login and feedback requests to the backend. loginWithToken generates a fresh key and sends
 * it encrypted along with the token. It then decrypts the returned refresh token with that key,
 * stores the account and login data, and posts two EventBus success events, while any failure
 * calls ConfigUtil.onLoginFailed. Both request methods return only after the network call, so the
 * Async variants pass them to AppExecutors.runNetworkIO.
 */
package login.ui;

import android.text.TextUtils;

import com.ly.tool.bean.LoginSucceedEvent;
import com.ly.tool.bean.LoginSucceedEvent2;
import com.ly.tool.net.ApiResponse;
import com.ly.tool.net.AppExecutors;
import com.ly.tool.net.DataResponse;
import com.ly.tool.net.HttpUtils;
import com.ly.tool.net.common.CommonApiService;
import com.ly.tool.net.common.dto.AddFeedbackDto;
import com.ly.tool.net.common.dto.AlyunMobileOneclickLoginDto;
import com.ly.tool.net.common.vo.LoginVO;
import com.ly.tool.util.ConfigUtil;
import com.ly.tool.util.CryptoUtil;
import com.ly.tool.util.KeyEncryptUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginRequests {

    // 定义回调接口
    public interface FeedbackCallback {
        void callback(String message);
    }

    /**
     * 一键登录请求，同步执行
     */
    public static void loginWithToken(String token) {
        try {
            // The plain key exists only inside this call. It is sent in encrypted form and kept
            // locally to decrypt the refresh token, so decryption has to happen within the same
            // call.
            String aesKey = CryptoUtil.generateKey();

            String encryptedAesKey = KeyEncryptUtil.encrypt(aesKey);

            // 向后端服务器进行登录
            DataResponse<LoginVO> response = HttpUtils.getService(CommonApiService.class)
                    .alyunMobelLogin(new AlyunMobileOneclickLoginDto(token, encryptedAesKey));

            if (response.success()) {
                // 解密 refreshToken
                String refreshToken = CryptoUtil.decrypt(
                        response.getData().getEncryptedRefreshToken(), aesKey);

                // 保存用户名
                ConfigUtil.saveAccount(
                        response.getData().getUserName(), "", false);

                // 保存解密后的 refreshToken
                response.getData().setEncryptedRefreshToken(refreshToken);
                ConfigUtil.saveLoginData(response.getData());

                // 通知登录成功
                EventBus.getDefault().post(new LoginSucceedEvent());

                // Both event types are posted one after the other, so subscribers of either type
                // are notified.
                EventBus.getDefault().post(new LoginSucceedEvent2());

            } else {
                // 登录失败
                ConfigUtil.onLoginFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 登录失败: a network, decryption or data error ends like a refused login
            ConfigUtil.onLoginFailed();
        }
    }

    /**
     * The callback gets an empty string on success, the server message (or an empty string) on
     * refusal, and a fixed network-error text when the call throws. It runs on the thread that
     * called this method.
     */
    public static void submitFeedback(AddFeedbackDto addFeedbackDto, LoginRequests.FeedbackCallback callback) {
        ApiResponse response;
        try {
            response = HttpUtils.getService(CommonApiService.class).addFeedback(addFeedbackDto);
        } catch (Exception e) {
            e.printStackTrace();
            callback.callback("网络异常，请稍后重试");
            return;
        }

        if (response.success()) {
            callback.callback("");
        } else {
            callback.callback(TextUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
        }
    }

    public static void loginAsync(String token) {
        // Runs on the network executor so a main-thread caller does not block. The outcome is
        // reported only through ConfigUtil and EventBus.
        AppExecutors.runNetworkIO(()-> loginWithToken(token));
    }

    public static void submitFeedbackAsync(LoginRequests.FeedbackCallback callback, AddFeedbackDto addFeedbackDto) {
        // The callback runs on whatever thread runNetworkIO uses, so any UI work inside it needs
        // its own hand-off.
        AppExecutors.runNetworkIO(()-> submitFeedback(addFeedbackDto, callback));
    }
}
