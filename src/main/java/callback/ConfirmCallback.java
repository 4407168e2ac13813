/*
 * Two-way answer: ok passes a string result, cancel passes none.
 */
package callback;

public interface ConfirmCallback {
    void ok(String str);

    void cancel();
}
