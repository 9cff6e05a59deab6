// Stand-in for io.rong.imlib.RongIMClient of the RongCloud IM SDK (a chat service that can't be
// had): the callback of a connect and its error codes.
package io.rong.imlib;

public class RongIMClient {

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userid);

        public abstract void onError(ErrorCode errorCode);
    }

    /** The stand-in never fails a connect with an error code, so no code is listed. */
    public enum ErrorCode {
    }
}
