// Stand-in for com.qsfan.qsfutils.utils.Utils of the qsfutils utility library (served by no
// registry): keeps the application context that the other utils of the library use.
package com.qsfan.qsfutils.utils;

import android.content.Context;

public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
