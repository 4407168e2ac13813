/* Stand-in for the sign-in service's token listener: a JSON answer with code and token. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
