// Stand-in for io.rong.imkit.RongIM of the RongCloud IM SDK (a chat service that can't be had).
// connect reads the token that the backend stand-in's chat/gettoken issues, "im-token:<userid>":
// such a token calls onSuccess(userid), any other token onTokenIncorrect(), both on the main thread.
package io.rong.imkit;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;

public class RongIM {

    private static final String TOKEN_PREFIX = "im-token:";

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token != null && token.startsWith(TOKEN_PREFIX) && token.length() > TOKEN_PREFIX.length()) {
                    callback.onSuccess(token.substring(TOKEN_PREFIX.length()));
                } else {
                    callback.onTokenIncorrect();
                }
            }
        });
    }
}
