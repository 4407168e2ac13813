package callback;

/**
 * One answer from a dialog or a task: "1" usually means confirmed.
 */
public interface ResultCallback {
    void ok(String str);
}
