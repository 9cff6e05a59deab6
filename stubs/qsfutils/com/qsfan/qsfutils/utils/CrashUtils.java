// Stand-in for com.qsfan.qsfutils.utils.CrashUtils of the qsfutils utility library (served by no
// registry): an uncaught-exception handler that writes the crash to the app's files dir
// (crash/crash_<time>.txt) and then hands the crash on to the handler that was there before.
package com.qsfan.qsfutils.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashUtils implements Thread.UncaughtExceptionHandler {

    private static final CrashUtils INSTANCE = new CrashUtils();
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashUtils() {
    }

    public static CrashUtils getInstance() {
        return INSTANCE;
    }

    public void init() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init (a new Application in the same process) must not make this its own
        // previous handler.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File dir = new File(Utils.getContext().getFilesDir(), "crash");
        dir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(
                new File(dir, "crash_" + System.currentTimeMillis() + ".txt")))) {
            writer.println("Thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException ignored) {
            // The crash still goes on to the previous handler.
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
