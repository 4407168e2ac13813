/* Stand-in for the security SDK's session handle, which can't be had here: it signs nothing. */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class m0_2 implements n0_2.pgla {
    public final a_2 session;
    public final Context context;
    public final long time;

    public m0_2(a_2 session, Context context, Long time) {
        this.session = session;
        this.context = context;
        this.time = time;
    }

    @Override
    public Map<String, String> a(String requestPathWithQueryString, byte[] requestBody) {
        return new HashMap<>();
    }

    @Override
    public void b(String body) {
    }

    @Override
    public void c(String body) {
    }
}
