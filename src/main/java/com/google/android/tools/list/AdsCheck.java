package com.google.android.tools.list;

import android.app.Activity;
import android.content.ComponentName;

import com.google.android.tools.logs.Logger;

public class AdsCheck {
  public enum AdsEnum {
    GOOGLE
  }

  private static final String GOOGLE_JAR = "com.google.android.gms.ads.AdView";
  private static final String GOOGLE_ACTIVITY = "com.google.android.gms.ads.AdActivity";

  /** True only when the ad SDK is on the classpath and the manifest declares its activity. */
  public static boolean CheckJarAndManifest(Activity activity, AdsEnum ads) {
    try {
      // Throws ClassNotFoundException when the ad SDK is absent.
      Class.forName(GOOGLE_JAR);
      // Throws NameNotFoundException when the manifest does not declare AdActivity.
      activity.getPackageManager().getActivityInfo(new ComponentName(activity, GOOGLE_ACTIVITY), 0);
      return true;
    } catch (Exception e) {
      Logger.e(ads + " ads: missing jar or manifest entry " + GOOGLE_ACTIVITY, e);
      return false;
    }
  }
}
