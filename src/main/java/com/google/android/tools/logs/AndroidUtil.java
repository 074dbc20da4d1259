/*
 * Static helpers for store links and asset files. getOpenPlayIntent builds a VIEW intent for a
 * uri. copyLib writes an asset into the external cache directory through the shared copy loop,
 * which GameInfo also uses to read config.json.
 */
package com.google.android.tools.logs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidUtil {
  private static final String PLAY_STORE = "com.android.vending";

  /** Aimed at the Play Store app when it is installed. */
  public static Intent getOpenPlayIntent(Activity activity, String uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      // getPackageInfo throws NameNotFoundException when the store app is absent; that is how
      // absence is detected, and the intent is then left with no package.
      activity.getPackageManager().getPackageInfo(PLAY_STORE, 0);
      intent.setPackage(PLAY_STORE);
    } catch (PackageManager.NameNotFoundException e) {
      Logger.d("No Play Store app, the market uri goes to any viewer.");
    }
    return intent;
  }

  /** Copies the asset to the external cache dir; returns its path, or "" on failure. */
  public static String copyLib(Activity activity, String asset) {
    File dir = activity.getExternalCacheDir();
    if (dir == null) {
      Logger.e("No external cache dir for " + asset);
      return "";
    }
    // The file takes the asset's own name, and FileOutputStream truncates an existing file, so a
    // second copy overwrites the first.
    File file = new File(dir, asset);
    try (InputStream in = activity.getAssets().open(asset);
        OutputStream out = new FileOutputStream(file)) {
      copy(in, out);
      return file.getPath();
    } catch (Exception e) {
      Logger.e("copy " + asset + " error !", e);
      return "";
    }
  }

  public static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[4096];
    // read returns -1 at the end of the stream, which ends the loop; data moves in chunks of up to
    // 4096 bytes.
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
  }
}
