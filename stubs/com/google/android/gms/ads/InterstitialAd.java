// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served here): show() puts up a
// plain full-screen dialog, and closing it reports closed; loads are answered by AdLoader.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public final class InterstitialAd extends AdLoader {
  private final Context mContext;

  public InterstitialAd(Context context) {
    mContext = context;
  }

  public boolean isLoaded() {
    return loaded;
  }

  /**
   * Shows even with no ad loaded; the SDK then shows nothing.
   */
  public void show() {
    loaded = false;
    Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    View ad = new View(mContext);
    ad.setBackgroundColor(Color.rgb(0x8e, 0x24, 0xaa));
    dialog.setContentView(ad);
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        listener.onAdClosed();
      }
    });
    dialog.show();
    listener.onAdOpened();
  }
}
