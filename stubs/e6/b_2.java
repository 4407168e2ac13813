/* Stand-in for the security SDK's per-session API, which can't be had here: it keeps the last token. */
package e6;

public class b_2 {
    public String token;

    public void b(String token) {
        this.token = token;
    }
}
