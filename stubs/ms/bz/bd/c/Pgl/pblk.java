/* Stand-in for the security SDK's string and call lookup, which can't be had here: it decodes nothing and answers null. */
package ms.bz.bd.c.Pgl;

public class pblk {
    public static Object a(int code, int flag, long time, String text, Object data) {
        return null;
    }
}
