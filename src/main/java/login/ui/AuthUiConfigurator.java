/*
 * Sets up the one-click login page that PhoneNumberAuthHelper shows. configure() does four things
 * in order: it installs a click listener that reacts to SDK event codes, clears XML layouts and
 * custom views registered earlier, installs an activity-result listener, and builds one
 * AuthUIConfig with texts, colors, typefaces, animations and privacy-alert settings. The context
 * and authHelper fields come from AuthHelperBase, while hostContext supplies the privacy links and
 * most colors. configure() only registers settings on authHelper and shows nothing by itself.
 */
package login.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ly.tool.R;
import com.ly.tool.util.PublicUtil;
import com.ly.tool.util.ScreenUtils;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthUiConfigurator extends AuthHelperBase {

	public final String label;

	/**
	 * Both arguments go to AuthHelperBase, which holds the context and authHelper fields that
	 * configure() reads.
	 */
	public AuthUiConfigurator(Context context, PhoneNumberAuthHelper authHelper) {
		super(context, authHelper);
		label = "";
	}

	@Override
	public void configure() {
		// 设置sdk点击事件监听
		authHelper.setUIClickListener(new AuthUIControlClickListener() {
			@Override
			public void onClick(String code, Context context, String jsonObj) {
				// A malformed payload is replaced by an empty JSONObject, so the opt lookups below
				// fall back to false or an empty string instead of throwing.
				JSONObject jsonObject = null;
				try {
					if (!TextUtils.isEmpty(jsonObj)) {
						jsonObject = new JSONObject(jsonObj);
					}
				} catch (JSONException e) {
					jsonObject = new JSONObject();
				}
				// The codes arrive from the SDK as string literals. Cases that call quitLoginPage
				// close the login page, the other cases only log, and unknown codes reach default
				// and are ignored.
				switch (code) {
					case "700000":
						Log.e("",
							"");
						authHelper.quitLoginPage();
						break;
					case "700001":
						Log.e("",
							"\u70b9\u51fb\u4e86\u6388\u6743\u9875\u9ed8\u8ba4\u5207\u6362\u5176\u4ed6\u767b\u5f55\u65b9\u5f0f");
						break;
					case "700002":
						// A missing or false isChecked flag shows a short toast, and the current
						// carrier name is logged in both cases. Nothing else here stops the login.
						boolean isChecked = jsonObject.optBoolean("isChecked");
						if (!isChecked) {
							// The outer AuthUiConfigurator.this.context is named here because the
							// callback's own context parameter hides the field.
							Toast.makeText(AuthUiConfigurator.this.context,
								"\u9605\u8bfb\u540c\u610f\u670d\u52a1\u6761\u6b3e\u624d\u53ef\u767b\u5f55", Toast.LENGTH_SHORT)
								.show();
						}
						Log.e("",
							"      mAuthHelper.getCurrentCarrierName()=" + authHelper.getCurrentCarrierName());
						break;
					case "700003":
						Log.e("",
							"" + jsonObject.optBoolean("isChecked"));
						break;
					case "700004":
						// Each value defaults to an empty string, so name "A" with url "u" logs
						// "A, url: u", and an empty payload logs ", url: ".
						String jsonString = jsonObject.optString("name") + ", url: " + jsonObject.optString("url");
						Log.e("",
							"" + jsonString);
						break;
					case "700010":
						Log.e("",
							"\u7528\u6237\u8c03\u7528userControlAuthPageCancel\u540e\u4f7f\u7528\u5de6\u4e0a\u89d2\u8fd4\u56de\u6309\u94ae\u8fd4\u56de\u4ea4\u7531sdk\u63a5\u5165\u65b9\u63a7\u5236");
						// This code closes the page itself through quitLoginPage, as 700000 and
						// 700011 do.
						authHelper.quitLoginPage();
						break;

					// 用户点击授权页物理返回，会回调此code
					case "700011":
						Log.e("",
							"\u7528\u6237\u8c03\u7528userControlAuthPageCancel\u540e\u4f7f\u7528\u7269\u7406\u8fd4\u56de\u952e\u8fd4\u56de\u4ea4\u7531sdk\u63a5\u5165\u65b9\u63a7\u5236");
						authHelper.quitLoginPage();
						break;
					default:
						break;
				}
			}
		});
		// Clearing all four registration kinds first means this configuration starts without views
		// or layouts left over from an earlier setup on the same helper.
		authHelper.removeAuthRegisterXmlConfig();
		authHelper.removeAuthRegisterViewConfig();
		authHelper.removePrivacyAuthRegisterViewConfig();
		authHelper.removePrivacyRegisterXmlConfig();

		// Both buttons get the same selector resource, which is loaded once for each of them.
		Drawable logBtnBackgroundDrawable = context.getDrawable(R.drawable.oval_theme_selector24);
		Drawable privacyAlertBtnBackgroundImgDrawable = context.getDrawable(R.drawable.oval_theme_selector24);


		authHelper.setActivityResultListener(new ActivityResultListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				Log.i("",
					"requestcode=" + requestCode + ";resultcode=" + resultCode + ";data=" + data);
				// Only request code 1002 with result code 1 closes the login page. Every other
				// result is only logged.
				if (requestCode == 1002 && resultCode == 1) {
					authHelper.quitLoginPage();
				}
			}
		});
		// The page follows the sensor in portrait by default. On Android 8.0 (API 26,
		// VERSION_CODES.O) it takes the orientation of the activity behind it instead.
		int authPageOrientation1 = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			authPageOrientation1 = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
		}
		// The same value goes to applyOrientation and later to setScreenOrientation, so the two
		// stay in step.
		applyOrientation(authPageOrientation1);
		// Privacy link targets come from PublicUtil through hostContext, and most colors are read
		// from hostContext resources. Line spacing, alert height and margins are given in dp and
		// converted to pixels with ScreenUtils.dp2px. Animations, shake effects, logo and button
		// text color are named by resource strings. The privacy alert is turned off with
		// setPrivacyAlertIsNeedShow(false), yet its look is still configured, and login continues
		// after it through setPrivacyAlertIsNeedAutoLogin(true).
		authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
			.setPrivacyBefore("\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f")
			.setAppPrivacyOne(
				"\u300a\u7528\u6237\u4f7f\u7528\u534f\u8bae\u300b",
				PublicUtil.getPrivacyPolicyUser(hostContext))
			.setAppPrivacyTwo("", PublicUtil.getPrivacyPolicy(hostContext))
			.setAppPrivacyColor(ContextCompat.getColor(context, R.color.black),
				Color.parseColor("#3B7D2A"))
			.setPrivacyOneColor(hostContext.getResources()
				.getColor(R.color.c27292d))
			.setPrivacyTwoColor(hostContext.getResources()
				.getColor(R.color.c27292d))
			.setPrivacyOperatorColor(hostContext.getResources()
				.getColor(R.color.c27292d))
			.setNumberTextSpace(0.3f)
			.setVendorPrivacyPrefix("")
			.setVendorPrivacySuffix("")
			.setSwitchAccHidden(true)
			.setLogBtnToastHidden(true)
			.privacyAlertProtocolLineSpaceDp(ScreenUtils.dp2px(context,
				20f))
			.setNavColor(hostContext.getResources()
				.getColor(R.color.colorFullPort))
			.setStatusBarColor(hostContext.getResources()
				.getColor(R.color.colorFullPort))
			.setWebViewStatusBarColor(hostContext.getResources()
				.getColor(R.color.colorFullPort))
			.setWebNavColor(hostContext.getResources()
				.getColor(R.color.colorFullPort))
			.setWebHiddeProgress(true)
			.setPrivacyAlertTitleTypeface(Typeface.MONOSPACE)
			.setPrivacyAlertBtnTypeface(Typeface.MONOSPACE)
			.setPrivacyAlertOneColor(hostContext.getResources()
				.getColor(R.color.ad_background_layout))
			.setPrivacyAlertTwoColor(hostContext.getResources()
				.getColor(R.color.ad_background_layout))
			.setPrivacyAlertThreeColor(hostContext.getResources()
				.getColor(R.color.ad_background_layout))
			.setPrivacyAlertOperatorColor(hostContext.getResources()
				.getColor(R.color.ad_background_layout))
			.setNavTypeface(Typeface.SANS_SERIF)
			.setSloganTypeface(Typeface.SERIF)
			.setLogBtnTypeface(Typeface.MONOSPACE)
			.setSwitchTypeface(Typeface.MONOSPACE)
			.setProtocolTypeface(Typeface.MONOSPACE)
			.setNumberTypeface(Typeface.MONOSPACE)
			.setPrivacyAlertContentTypeface(Typeface.MONOSPACE)
			.setProtocolNameTypeface(Typeface.SANS_SERIF)
			.protocolNameUseUnderLine(true)
			.privacyAlertProtocolNameUseUnderLine(true)
			.setPrivacyState(false)
			.setLightColor(false)
			// 设置底部导航栏颜色
			.setBottomNavColor(0)
			.setWebNavTextSizeDp(20)
			.setAuthPageActIn("in_activity", "out_activity")
			.setAuthPageActOut("in_activity", "out_activity")
			.setProtocolShakePath("protocol_shake")
			.setCheckBoxShakePath("protocol_shake")
			.setLogBtnTextColor(Color.parseColor("#131417"))
			.setLogoImgPath("logo2")
			.setScreenOrientation(authPageOrientation1)
			.setLogBtnBackgroundDrawable(logBtnBackgroundDrawable)
			.setPrivacyAlertBtnBackgroundImgDrawable(
				privacyAlertBtnBackgroundImgDrawable)
			.setPrivacyAlertIsNeedShow(false) // 设置是否需要弹出dialog
			.setPrivacyAlertIsNeedAutoLogin(true) // 设置点击登录后是否继续一键登录，true:是，false:否
			.setPrivacyAlertBackgroundColor(Color.WHITE) // 设置background背景色
			.setPrivacyAlertMaskAlpha(0.5f) // 设置background 透明度
			.setPrivacyAlertAlignment(Gravity.CENTER) // 设置使用协议弹框的显示位置
			.setPrivacyAlertTitleBackgroundColor(Color.parseColor("#FFFFFF")) // 设置弹窗头部背景颜色
			.setPrivacyAlertHeight(ScreenUtils.dp2px(context, 80f))
			.setPrivacyAlertCornerRadiusArray(new int[] {10, 10, 10, 10}) // 设置四角的圆角弧度
			.setPrivacyAlertTitleTextSize(20)
			.setPrivacyAlertTitleColor(Color.parseColor("#333333"))
			.setPrivacyAlertContentTextSize(14)
			.setPrivacyAlertContentColor(Color.parseColor("#666666"))
			.setPrivacyAlertContentHorizontalMargin(ScreenUtils.dp2px(context, 20f))
			.setPrivacyAlertContentVerticalMargin(ScreenUtils.dp2px(context, 10f))
			.setPrivacyAlertBtnTextColor(Color.parseColor("#131417"))
			.setPrivacyAlertBtnTextColorPath("privacy_alert_btn_color")
			.setPrivacyAlertEntryAnimation("in_activity")
			.setPrivacyAlertExitAnimation("out_activity")
			.setPrivacyAlertOneColor(Color.parseColor("#3B7D2A"))

			.create());


	}

}
