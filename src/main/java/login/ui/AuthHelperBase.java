package login.ui;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Configures the sign-in service's login page for a host screen.
 */
public abstract class AuthHelperBase {
    public final Context context;
    public final Context hostContext;
    public final PhoneNumberAuthHelper authHelper;

    public AuthHelperBase(Context context, PhoneNumberAuthHelper authHelper) {
        this.context = context.getApplicationContext();
        this.hostContext = context;
        this.authHelper = authHelper;
    }

    public abstract void configure();

    /** Fixes the host screen's orientation while the login page shows. */
    public void applyOrientation(int orientation) {
        if (hostContext instanceof Activity) {
            ((Activity) hostContext).setRequestedOrientation(orientation);
        }
    }
}
