/*
 * Sets up the utility library, crash handling, logging options and preferences when the process
 * starts, and keeps the application object in a static field.
 */
package com.prirovan.common;

import android.app.Application;

import com.qsfan.qsfutils.utils.CrashUtils;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.Utils;

public class App extends Application {


    private static App appContext;

    public static LogUtils.Builder lBuilder;

    /**
     * appContext is set in onCreate, so this returns null if called before the application object
     * is created.
     */
    public static App getInstance() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // 初始化Utils工具库
        Utils.init(this);
        // 初始化全局异常崩溃处理
        CrashUtils.getInstance().init();
        // Turns logging on with borders and a global tag, with file output off.
        lBuilder = new LogUtils.Builder()
                .setLogSwitch(true)
                .setGlobalTag(">>QSF>>>")
                .setLog2FileSwitch(false)
                .setBorderSwitch(true)
                .setLogFilter( 1);
        //初始化SharedPreferences
        new SPUtils("sp_bnyr");
    }
}
