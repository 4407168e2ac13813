/* Stand-in for the security SDK's token observer, which can't be had here. */
package com.volcengine.mobsecBiz.metasec.listener;

public interface PglITokenObserver {
    void onTokenLoaded(String token);
}
