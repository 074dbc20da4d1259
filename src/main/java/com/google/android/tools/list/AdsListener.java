/*
 * Adapts the ad SDK's AdListener to AdsManagerCallBack, tagging every event with a fixed name so
 * one callback can tell ads apart. Only load, failure, open and close are passed on. A failure's
 * text is the name, a space and the SDK error code, for example "banner 3".
 */
package com.google.android.tools.list;

import com.google.android.gms.ads.AdListener;

/**
 * Hands an ad's events to an AdsManagerCallBack, each with the ad's name.
 */
public class AdsListener extends AdListener {
  private final AdsManagerCallBack mCallBack;
  private final String mName;

  public AdsListener(AdsManagerCallBack callBack, String name) {
    mCallBack = callBack;
    mName = name;
  }

  @Override
  public void onAdLoaded() {
    mCallBack.onLoaded(mName);
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    mCallBack.onFailed(mName + " " + errorCode);
  }

  @Override
  public void onAdOpened() {
    mCallBack.onOpened(mName);
  }

  @Override
  public void onAdClosed() {
    mCallBack.onClosed(mName);
  }
}
