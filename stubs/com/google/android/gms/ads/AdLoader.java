// Part of the Google Mobile Ads stand-in: no ad network here, so a load is answered on the main
// looper, to the listener set by then: loaded when an ad unit id is set, failed when not.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

class AdLoader {
  String adUnitId;
  AdListener listener;
  boolean loaded;

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /**
   * No network is asked; only an empty ad unit id fails.
   */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener == null) {
          return;
        }
        if (TextUtils.isEmpty(adUnitId)) {
          listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        } else {
          loaded = true;
          listener.onAdLoaded();
        }
      }
    });
  }
}
