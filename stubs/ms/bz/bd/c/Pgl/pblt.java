/* Stand-in for the security SDK's start step, which can't be had here: it does nothing. */
package ms.bz.bd.c.Pgl;

import android.content.Context;

public class pblt {
    public static void a(Context context, String appName) {
    }
}
