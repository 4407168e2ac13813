/*
 * Starts the login flow. When LoginUtil reports one-click login as available, an
 * OneClickLoginHelper is set up with the callback and started with 15000 and the context.
 * Otherwise LoginActivity opens, and the callback is not passed on.
 */
package login.ui;

import android.content.Context;
import android.content.Intent;

import com.ly.tool.activity.LoginActivity;
import com.ly.tool.util.LoginUtil;

public class LoginLauncher {
    public static void launch(Context context, LoginListener callback) {
        if (LoginUtil.isOneClickLoginAvailable()) {
            OneClickLoginHelper loginHelper = new OneClickLoginHelper();
            loginHelper.init(context, callback);

            loginHelper.start(15000, context);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }
}
