/*
 * Supplies a short-lived Bailian token for the video features and caches it in SpUtils with an
 * expiry, in epoch seconds, fifty seconds after each fetch. When the reply says the feature is not
 * purchased, it refreshes the stored configs, posts a RefreshEvent and opens a PayDialog whose pay
 * action starts PayActivity.
 */
package com.dramelio.wklkd.ai;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ly.tool.activity.PayActivity;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.dialog.PayDialog;
import com.ly.tool.net.AppExecutors;
import com.ly.tool.net.BaseDto;
import com.ly.tool.net.DataResponse;
import com.ly.tool.net.HttpUtils;
import com.ly.tool.net.common.CommonApiService;
import com.ly.tool.net.common.dto.BailianTokenDto;
import com.ly.tool.util.ConfigUtil;
import com.ly.tool.util.SpUtils;

import java.util.Map;

import events.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class BailianToken {

    public static DataResponse<String> getServiceAuth(String access_key, Context context){
        try {
            // One cached token serves every caller, whatever access_key is passed. The default
            // expiry of 0 is always stale, so the first call fetches a token.
            long tokenExpiresAt = (long) SpUtils.get("BAILIAN_TOKEN_EXPIRES_AT", 0L);
            String token = (String) SpUtils.get("BAILIAN_TOKEN", "");
            if(isTokenValid(tokenExpiresAt)){
                return new DataResponse<String>().setData(token).setCode(0);
            }
            CommonApiService service = HttpUtils.getService(CommonApiService.class);
            DataResponse<String> dataResponse = service.getBailianToken(new BailianTokenDto(FeatureEnum.AI_TOOL_AMOUNT_VIDEO.name(), access_key));
            if(dataResponse != null && dataResponse.success() && !TextUtils.isEmpty(dataResponse.getData())){
                // token 缓存 50 秒后视为过期
                SpUtils.put("BAILIAN_TOKEN_EXPIRES_AT", (System.currentTimeMillis() / 1000) + 50L);
                SpUtils.put("BAILIAN_TOKEN", dataResponse.getData());
            } else if(dataResponse != null && dataResponse.getMessage().contains("未购买该功能")){
                DataResponse<Map<String, String>> response1 = HttpUtils.getService(CommonApiService.class).configs(new BaseDto());
                if(response1.success()){
                    ConfigUtil.saveConfigs(response1.getData());
                    EventBus.getDefault().post(new RefreshEvent());
                }
                // The dialog is built on the UI thread because the shown callers run this method
                // on network threads.
                AppExecutors.runOnUi(()->{
                    new PayDialog(context).setListener(new PayDialog.OnPayCallback() {
                        @Override
                        public void onPay() {
                            Intent intent = new Intent(context, PayActivity.class);
                            context.startActivity(intent);
                        }
                    }).show();
                });
            }
            // Failed responses, including not-purchased, are returned as they are so callers can
            // read their message. Only an exception gives null.
            return dataResponse;
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isTokenValid(long tokenExpiresAt){
        // The expiry is stored in seconds and scaled to milliseconds here. For example, a stored
        // 1000 is compared as 1000000 ms against the current time.
        return tokenExpiresAt * 1000 > System.currentTimeMillis();
    }
}
