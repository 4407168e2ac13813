/* Stand-in for the security SDK's collector start, which can't be had here: it does nothing. */
package ms.bz.bd.c.Pgl;

public class pblj {
    public static void b() {
    }
}
