package login.ui;

/**
 * Hears how a login ended.
 */
public interface LoginListener {
    void onLoginResult(boolean success);
}
