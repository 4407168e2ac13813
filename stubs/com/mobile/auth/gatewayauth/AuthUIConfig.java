/*
 * Stand-in for the phone-number sign-in service's page settings, which can't be had here: the
 * builder keeps each setting by name.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Each builder setter only records its argument in a map keyed by the setter's name, and create
 * wraps that same map without copying it, so nothing styles a login page, whereas the sign-in
 * SDK's config sets the look of its own page; setters called after create still show in the
 * created config's values.
 */
public class AuthUIConfig {
    public final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder privacyAlertProtocolLineSpaceDp(int a) {
            values.put("privacyAlertProtocolLineSpaceDp", a);
            return this;
        }

        public Builder privacyAlertProtocolNameUseUnderLine(boolean a) {
            values.put("privacyAlertProtocolNameUseUnderLine", a);
            return this;
        }

        public Builder protocolNameUseUnderLine(boolean a) {
            values.put("protocolNameUseUnderLine", a);
            return this;
        }

        public Builder setAppPrivacyColor(int a, int b) {
            values.put("setAppPrivacyColor", new int[] {a, b});
            return this;
        }

        public Builder setAppPrivacyOne(String a, String b) {
            values.put("setAppPrivacyOne", new String[] {a, b});
            return this;
        }

        public Builder setAppPrivacyTwo(String a, String b) {
            values.put("setAppPrivacyTwo", new String[] {a, b});
            return this;
        }

        public Builder setAuthPageActIn(String a, String b) {
            values.put("setAuthPageActIn", new String[] {a, b});
            return this;
        }

        public Builder setAuthPageActOut(String a, String b) {
            values.put("setAuthPageActOut", new String[] {a, b});
            return this;
        }

        public Builder setBottomNavColor(int a) {
            values.put("setBottomNavColor", a);
            return this;
        }

        public Builder setCheckBoxShakePath(String a) {
            values.put("setCheckBoxShakePath", a);
            return this;
        }

        public Builder setLightColor(boolean a) {
            values.put("setLightColor", a);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable a) {
            values.put("setLogBtnBackgroundDrawable", a);
            return this;
        }

        public Builder setLogBtnTextColor(int a) {
            values.put("setLogBtnTextColor", a);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean a) {
            values.put("setLogBtnToastHidden", a);
            return this;
        }

        public Builder setLogBtnTypeface(Typeface a) {
            values.put("setLogBtnTypeface", a);
            return this;
        }

        public Builder setLogoImgPath(String a) {
            values.put("setLogoImgPath", a);
            return this;
        }

        public Builder setNavColor(int a) {
            values.put("setNavColor", a);
            return this;
        }

        public Builder setNavTypeface(Typeface a) {
            values.put("setNavTypeface", a);
            return this;
        }

        public Builder setNumberTextSpace(float a) {
            values.put("setNumberTextSpace", a);
            return this;
        }

        public Builder setNumberTypeface(Typeface a) {
            values.put("setNumberTypeface", a);
            return this;
        }

        public Builder setPrivacyAlertAlignment(int a) {
            values.put("setPrivacyAlertAlignment", a);
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int a) {
            values.put("setPrivacyAlertBackgroundColor", a);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable a) {
            values.put("setPrivacyAlertBtnBackgroundImgDrawable", a);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int a) {
            values.put("setPrivacyAlertBtnTextColor", a);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColorPath(String a) {
            values.put("setPrivacyAlertBtnTextColorPath", a);
            return this;
        }

        public Builder setPrivacyAlertBtnTypeface(Typeface a) {
            values.put("setPrivacyAlertBtnTypeface", a);
            return this;
        }

        public Builder setPrivacyAlertContentColor(int a) {
            values.put("setPrivacyAlertContentColor", a);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int a) {
            values.put("setPrivacyAlertContentHorizontalMargin", a);
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int a) {
            values.put("setPrivacyAlertContentTextSize", a);
            return this;
        }

        public Builder setPrivacyAlertContentTypeface(Typeface a) {
            values.put("setPrivacyAlertContentTypeface", a);
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int a) {
            values.put("setPrivacyAlertContentVerticalMargin", a);
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] a) {
            values.put("setPrivacyAlertCornerRadiusArray", a);
            return this;
        }

        public Builder setPrivacyAlertEntryAnimation(String a) {
            values.put("setPrivacyAlertEntryAnimation", a);
            return this;
        }

        public Builder setPrivacyAlertExitAnimation(String a) {
            values.put("setPrivacyAlertExitAnimation", a);
            return this;
        }

        public Builder setPrivacyAlertHeight(int a) {
            values.put("setPrivacyAlertHeight", a);
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean a) {
            values.put("setPrivacyAlertIsNeedAutoLogin", a);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean a) {
            values.put("setPrivacyAlertIsNeedShow", a);
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float a) {
            values.put("setPrivacyAlertMaskAlpha", a);
            return this;
        }

        public Builder setPrivacyAlertOneColor(int a) {
            values.put("setPrivacyAlertOneColor", a);
            return this;
        }

        public Builder setPrivacyAlertOperatorColor(int a) {
            values.put("setPrivacyAlertOperatorColor", a);
            return this;
        }

        public Builder setPrivacyAlertThreeColor(int a) {
            values.put("setPrivacyAlertThreeColor", a);
            return this;
        }

        public Builder setPrivacyAlertTitleBackgroundColor(int a) {
            values.put("setPrivacyAlertTitleBackgroundColor", a);
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int a) {
            values.put("setPrivacyAlertTitleColor", a);
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int a) {
            values.put("setPrivacyAlertTitleTextSize", a);
            return this;
        }

        public Builder setPrivacyAlertTitleTypeface(Typeface a) {
            values.put("setPrivacyAlertTitleTypeface", a);
            return this;
        }

        public Builder setPrivacyAlertTwoColor(int a) {
            values.put("setPrivacyAlertTwoColor", a);
            return this;
        }

        public Builder setPrivacyBefore(String a) {
            values.put("setPrivacyBefore", a);
            return this;
        }

        public Builder setPrivacyOneColor(int a) {
            values.put("setPrivacyOneColor", a);
            return this;
        }

        public Builder setPrivacyOperatorColor(int a) {
            values.put("setPrivacyOperatorColor", a);
            return this;
        }

        public Builder setPrivacyState(boolean a) {
            values.put("setPrivacyState", a);
            return this;
        }

        public Builder setPrivacyTwoColor(int a) {
            values.put("setPrivacyTwoColor", a);
            return this;
        }

        public Builder setProtocolNameTypeface(Typeface a) {
            values.put("setProtocolNameTypeface", a);
            return this;
        }

        public Builder setProtocolShakePath(String a) {
            values.put("setProtocolShakePath", a);
            return this;
        }

        public Builder setProtocolTypeface(Typeface a) {
            values.put("setProtocolTypeface", a);
            return this;
        }

        public Builder setScreenOrientation(int a) {
            values.put("setScreenOrientation", a);
            return this;
        }

        public Builder setSloganTypeface(Typeface a) {
            values.put("setSloganTypeface", a);
            return this;
        }

        public Builder setStatusBarColor(int a) {
            values.put("setStatusBarColor", a);
            return this;
        }

        public Builder setSwitchAccHidden(boolean a) {
            values.put("setSwitchAccHidden", a);
            return this;
        }

        public Builder setSwitchTypeface(Typeface a) {
            values.put("setSwitchTypeface", a);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String a) {
            values.put("setVendorPrivacyPrefix", a);
            return this;
        }

        public Builder setVendorPrivacySuffix(String a) {
            values.put("setVendorPrivacySuffix", a);
            return this;
        }

        public Builder setWebHiddeProgress(boolean a) {
            values.put("setWebHiddeProgress", a);
            return this;
        }

        public Builder setWebNavColor(int a) {
            values.put("setWebNavColor", a);
            return this;
        }

        public Builder setWebNavTextSizeDp(int a) {
            values.put("setWebNavTextSizeDp", a);
            return this;
        }

        public Builder setWebViewStatusBarColor(int a) {
            values.put("setWebViewStatusBarColor", a);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
