/* Stand-in for the security SDK's device id, which can't be had here: empty. */
package ms.bz.bd.c.Pgl;

public class n1_2 {
    public static String a() {
        return "";
    }
}
