/* Stand-in for the security SDK's per-session API lookup, which can't be had here. */
package e6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c_2 {
    static final Map<String, b_2> apis = new ConcurrentHashMap<>();

    public static b_2 a(String bizNo) {
        return apis.get(bizNo);
    }
}
