/* Stand-in for a security SDK switch, which can't be had here. */
package ms.bz.bd.c.Pgl;

public class t0_2 {
    public static boolean c = true;
}
