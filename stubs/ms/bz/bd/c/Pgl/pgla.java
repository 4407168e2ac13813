/* Stand-in for the security SDK's core, which can't be had here: it keeps the context it was given. */
package ms.bz.bd.c.Pgl;

import android.content.Context;

public class pgla {
    private static final pgla INSTANCE = new pgla();
    private Context context;

    public static pgla b() {
        return INSTANCE;
    }

    public void c(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }
}
