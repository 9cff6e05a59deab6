// Stand-in for com.qsfan.qsfutils.utils.SPUtils of the qsfutils utility library (served by no
// registry): static access to one SharedPreferences file, chosen by `new SPUtils(name)`.
package com.qsfan.qsfutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static final String KEY_UID = "uid";
    private static SharedPreferences sp;

    public SPUtils(String spName) {
        sp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /** The logged-in user's id, or "" when nobody is logged in. */
    public static String getUid() {
        return sp.getString(KEY_UID, "");
    }

    public static void setUid(String uid) {
        put(KEY_UID, uid);
    }

    public static void clear() {
        sp.edit().clear().apply();
    }
}
