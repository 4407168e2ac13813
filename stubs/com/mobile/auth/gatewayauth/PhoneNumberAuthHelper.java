/*
 * Stand-in for the phone-number sign-in service (a carrier's one-click login), which can't be had
 * here. carrierToken is the token the carrier would give for this phone's number; it is null on a
 * machine without a SIM card or carrier network, and then the environment is not available and a
 * token request fails with code 600008.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    public static volatile String carrierToken;
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener tokenListener;
    private AuthUIConfig authUIConfig;
    private AuthUIControlClickListener clickListener;
    private ActivityResultListener activityResultListener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        if (listener != null) {
            instance.tokenListener = listener;
        }
        return instance;
    }

    public boolean checkEnvAvailable() {
        return carrierToken != null;
    }

    public void getLoginToken(Context context, int timeout) {
        if (tokenListener == null) {
            return;
        }
        if (carrierToken != null) {
            tokenListener.onTokenSuccess("{\"code\":\"600000\",\"token\":\"" + carrierToken + "\"}");
        } else {
            tokenListener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"no carrier network\"}");
        }
    }

    public String getCurrentCarrierName() {
        return "";
    }

    public void quitLoginPage() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.clickListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        this.activityResultListener = listener;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }
}
