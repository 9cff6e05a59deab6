// Stand-in for com.qsfan.qsfutils.utils.AppUtils of the qsfutils utility library (served by no
// registry): clearing the app's cache dir and reading the manifest's versionName.
package com.qsfan.qsfutils.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class AppUtils {

    /** Empties the app's cache dir; true when everything in it was deleted. */
    public static boolean cleanAppData() {
        return deleteContents(Utils.getContext().getCacheDir());
    }

    private static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return false;
        boolean all = true;
        for (File file : files) {
            if (file.isDirectory()) all &= deleteContents(file);
            all &= file.delete();
        }
        return all;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
