/* Stand-in for the security SDK's report start, which can't be had here: it does nothing. */
package e6;

public class d_2 {
    public static void a() {
    }
}
