// Stand-in for com.qsfan.qsfutils.utils.LogUtils of the qsfutils utility library (served by no
// registry): the Builder sets how logging behaves, v(Object) logs through android.util.Log.
package com.qsfan.qsfutils.utils;

import android.util.Log;

public class LogUtils {

    private static boolean logSwitch = true;
    private static String globalTag = "LogUtils";
    private static boolean borderSwitch = false;
    /** Lowest android.util.Log priority that is logged. */
    private static int logFilter = Log.VERBOSE;

    public static class Builder {

        public Builder setLogSwitch(boolean logSwitch) {
            LogUtils.logSwitch = logSwitch;
            return this;
        }

        public Builder setGlobalTag(String tag) {
            LogUtils.globalTag = tag;
            return this;
        }

        /** The app turns writing logs to a file off; this stand-in only logs to logcat. */
        public Builder setLog2FileSwitch(boolean log2FileSwitch) {
            return this;
        }

        public Builder setBorderSwitch(boolean borderSwitch) {
            LogUtils.borderSwitch = borderSwitch;
            return this;
        }

        public Builder setLogFilter(int logFilter) {
            LogUtils.logFilter = logFilter;
            return this;
        }
    }

    public static void v(Object msg) {
        if (!logSwitch || Log.VERBOSE < logFilter) return;
        String text = String.valueOf(msg);
        if (borderSwitch) {
            text = "╔════════\n║ " + text.replace("\n", "\n║ ") + "\n╚════════";
        }
        Log.v(globalTag, text);
    }
}
