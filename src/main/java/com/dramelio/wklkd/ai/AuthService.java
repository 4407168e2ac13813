/*
 * Obtains Baidu access tokens in two ways. getServiceAuth asks for one through CommonApiService
 * and caches it in SpUtils, reusing it while the expiry embedded in the token is still ahead.
 * getAuth calls the client_credentials endpoint directly with a key pair taken from string
 * resources or from its arguments.
 */
package com.dramelio.wklkd.ai;

import android.content.Context;
import android.text.TextUtils;

import com.ly.tool.net.DataResponse;
import com.ly.tool.net.HttpUtils;
import com.ly.tool.net.common.CommonApiService;
import com.ly.tool.net.common.dto.AccessTokenDto;
import com.ly.tool.util.PublicUtil;
import com.ly.tool.util.SpUtils;
import com.xinguasp.shipingzhizu.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AuthService {

    /**
     * Reads the client id and secret from string resources and passes them to getAuth(ak, sk). The
     * result is null if that request fails.
     */
    public static String getAuth(Context context){
        String clientId = context.getResources().getString(R.string.clientId);
        String clientSecret = context.getResources().getString(R.string.clientSecret);
        return getAuth(clientId, clientSecret);
    }

    // access_key会过期
    public static DataResponse<String> getServiceAuth(String access_key, String secret_key){
        try {
            // The cache key is the two keys joined, so "ab" and "cd" give "abcd". A stored token
            // is reused only while isBaiduTokenValid holds.
            String token = (String) SpUtils.get(access_key + secret_key, "");
            if(!TextUtils.isEmpty(token) && isBaiduTokenValid(token)){
                return new DataResponse<String>().setData(token).setCode(0);
            }
            CommonApiService service = HttpUtils.getService(CommonApiService.class);
            DataResponse<String> response = service.baiduyunAccessToken(new AccessTokenDto(access_key, secret_key));
            // Only a successful, non-null token is cached, but a failed response is still
            // returned. Any exception, including a malformed cached token, makes the method return
            // null.
            if(response.success() && response.getData() != null){
                SpUtils.put(access_key + secret_key, response.getData());
            }
            return response;
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isBaiduTokenValid(String token){
        if(TextUtils.isEmpty(token)){
            return false;
        }
        // A valid token has exactly five dot-separated parts, and the fourth holds the expiry in
        // epoch seconds. For example, "a.b.c.100.e" gives 100000 ms, long past. A non-numeric
        // fourth part throws NumberFormatException.
        String[] split = token.split("\\.");
        if(split.length != 5){
            return false;
        }
        long exp = Long.parseLong(split[3]) * 1000L;
        return exp > System.currentTimeMillis();
    }

    /**
     * 获取权限token
     */
    public static String getAuth(String ak, String sk) {
        // 获取token地址
        String authHost = PublicUtil.metadata("BAIDU_AUTH_URL");
        // The parameters are appended directly after authHost, so the configured URL must already
        // end with its query separator.
        String getAccessTokenUrl = authHost
                // 1. grant_type为固定参数
                + "grant_type=client_credentials"
                // 2. 官网获取的 API Key
                + "&client_id=" + ak
                // 3. 官网获取的 Secret Key
                + "&client_secret=" + sk;
        try {
            URL realUrl = new URL(getAccessTokenUrl);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                // Response headers and the body are printed to standard error only as a log.
                System.err.println(key + "--->" + map.get(key));
            }
            // 定义 BufferedReader输入流来读取URL的响应
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String result = "";
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
            System.err.println("result:" + result);
            JSONObject jsonObject = new JSONObject(result);
            // getString throws if access_token is absent. That lands in the catch and returns
            // null, like any network error.
            return jsonObject.getString("access_token");
        } catch (Exception e) {
            System.err.printf("获取token失败！");
            e.printStackTrace(System.err);
        }
        return null;
    }
}
