/*
 * Looks up a string resource id by name in the app's own package; getIdentifier returns 0 when no
 * resource matches.
 */
package com.google.android.tools.util;

import android.content.Context;

public class IDHelper {
  public static int getStringId(Context context, String name) {
    return context.getResources().getIdentifier(name, "string", context.getPackageName());
  }
}
