/*
 * Thin wrappers over android.util.Log that put every message under one fixed tag.
 */
package com.google.android.tools.logs;

import android.util.Log;

public class Logger {
  private static final String TAG = "GoogleServiceCenter";

  public static void d(String msg) {
    Log.d(TAG, msg);
  }

  public static void e(String msg) {
    Log.e(TAG, msg);
  }

  public static void e(String msg, Exception e) {
    Log.e(TAG, msg, e);
  }

  public static void e(Exception e) {
    // getMessage can be null, and String.valueOf turns that into the text "null".
    Log.e(TAG, String.valueOf(e.getMessage()), e);
  }
}
