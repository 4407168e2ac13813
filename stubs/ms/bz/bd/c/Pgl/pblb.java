/*
 * Stand-in for the security SDK's dispatcher, which can't be had here: d keeps each handler by
 * code; c(67108865, params) takes a session's parameters (a JSON array whose first entry is its
 * bizNo) and c(67108866, bizNo) answers the time that session was taken, or null.
 */
package ms.bz.bd.c.Pgl;

import org.json.JSONArray;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class pblb {
    static final Map<Integer, Object> handlers = new ConcurrentHashMap<>();
    static final Map<String, Long> sessions = new ConcurrentHashMap<>();

    public static void d(int code, Object handler) {
        handlers.put(code, handler);
    }

    public static Object c(int code, Object param) {
        if (code == 67108865) {
            try {
                sessions.put(new JSONArray((String) param).getString(0), System.currentTimeMillis());
                return Boolean.TRUE;
            } catch (Exception e) {
                return Boolean.FALSE;
            }
        }
        if (code == 67108866) {
            return sessions.get((String) param);
        }
        return null;
    }
}
