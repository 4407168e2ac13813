/*
 * init must run before start: it registers the token listener with PhoneNumberAuthHelper and
 * styles the page through AuthUiConfigurator, and start then asks for a token within timeout. A
 * token result either hands the token to LoginRequests.loginAsync and reports true, or closes the
 * page, opens LoginActivity and reports false.
 */
package login.ui;

import android.content.Context;
import android.content.Intent;

import com.ly.tool.activity.LoginActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-click login: the sign-in service gives a token for the phone's number, and the backend logs
 * that phone user in. When no token comes, the user-name login opens instead.
 */
public class OneClickLoginHelper {
    private PhoneNumberAuthHelper authHelper;
    private LoginListener listener;

    public void init(Context context, LoginListener listener) {
        this.listener = listener;
        authHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                String token;
                try {
                    // The token is the token field of the JSON result: {"token":"abc"} gives abc,
                    // while null, empty or malformed text gives an empty token.
                    token = new JSONObject(safe(result)).optString("token");
                } catch (JSONException e) {
                    token = "";
                }
                // A success result without a token changes nothing: the page stays open and the
                // listener hears nothing.
                if (!token.isEmpty()) {
                    authHelper.quitLoginPage();
                    LoginRequests.loginAsync(token);
                    // The listener hears true once the token is passed on, not the backend's
                    // answer to it.
                    if (OneClickLoginHelper.this.listener != null) {
                        OneClickLoginHelper.this.listener.onLoginResult(true);
                    }
                }
            }

            @Override
            public void onTokenFailed(String result) {
                authHelper.quitLoginPage();
                context.startActivity(new Intent(context, LoginActivity.class));
                if (OneClickLoginHelper.this.listener != null) {
                    OneClickLoginHelper.this.listener.onLoginResult(false);
                }
            }
        });
        new AuthUiConfigurator(context, authHelper).configure();
    }

    public void start(int timeout, Context context) {
        authHelper.getLoginToken(context, timeout);
    }

    private static String safe(String json) {
        return json == null || json.isEmpty() ? "{}" : json;
    }
}
