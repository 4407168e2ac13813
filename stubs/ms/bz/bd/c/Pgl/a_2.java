/* Stand-in for the security SDK's session settings, which can't be had here: plain fields a to o. */
package ms.bz.bd.c.Pgl;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class a_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public int j;
    public int k;
    public boolean l;
    public Map<String, String> m = new HashMap<>();
    public Map<String, String> n = new HashMap<>();
    public Set<PglITokenObserver> o = new HashSet<>();

    /** The value as it is sent: null becomes "". */
    public String a(String value) {
        return value == null ? "" : value;
    }
}
