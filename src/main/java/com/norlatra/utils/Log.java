/*
 * Static helpers that hand each tag, message and optional throwable unchanged to the matching
 * android.util.Log debug or error call.
 */
package com.norlatra.utils;

/**
 * The app's log, written onto android.util.Log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        android.util.Log.d(tag, msg, throwable);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
