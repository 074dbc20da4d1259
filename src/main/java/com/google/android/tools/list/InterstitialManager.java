/*
 * Keeps one lazily created interstitial ad per process. The ad is built only when AdsCheck finds
 * the ad SDK and its activity, and it starts loading at once. isLoading stops a second request
 * from starting while one is pending; the load and failure callbacks that AdsListener routes back
 * here clear it. showSplash shows a loaded ad unless the host is paused, and closing an ad starts
 * the next load. onDestroy drops the instance, so the next getInstance builds a fresh one against
 * whatever activity GoogleServiceCenter then holds.
 */
package com.google.android.tools.list;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;
import com.google.android.tools.util.IDHelper;

public class InterstitialManager implements AdsManagerCallBack {
  private static final String KEY_INTERSTITIAL = "InterstitialKey";
  private static InterstitialManager _manager;
  private InterstitialAd mInterstitialAd;
  private boolean isLoading = false;
  private boolean isPause = false;

  /**
   * synchronized so two threads cannot both see null and build two ads.
   */
  public static synchronized InterstitialManager getInstance() {
    if (_manager == null) {
      _manager = new InterstitialManager();
      _manager.onCreate();
    }
    return _manager;
  }

  private void onCreate() {
    try {
      Activity activity = GoogleServiceCenter.getActivity();
      if (AdsCheck.CheckJarAndManifest(activity, AdsCheck.AdsEnum.GOOGLE)) {
        InterstitialAd ad = new InterstitialAd(activity);
        // The unit id comes from the string resource named InterstitialKey. A missing resource
        // gives id 0, getString then throws, and the catch below leaves mInterstitialAd null, so
        // every later call does nothing.
        ad.setAdUnitId(activity.getString(IDHelper.getStringId(activity, KEY_INTERSTITIAL)));
        ad.setAdListener(new AdsListener(this, "interstitial"));
        mInterstitialAd = ad;
        loadAd();
      }
    } catch (Exception e) {
      Logger.e("interstitial init error !", e);
    }
  }

  private void loadAd() {
    // Skips the request when one is already pending or an ad is ready, so repeated showSplash
    // calls never stack loads.
    if (mInterstitialAd != null && !isLoading && !mInterstitialAd.isLoaded()) {
      isLoading = true;
      mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
  }

  /**
   * Shows the loaded ad. With none loaded, or while paused, it shows nothing and loads one.
   */
  public void showSplash() {
    if (mInterstitialAd != null && mInterstitialAd.isLoaded() && !isPause) {
      mInterstitialAd.show();
    } else {
      loadAd();
    }
  }

  @Override
  public void onClicked(String value) {
  }

  @Override
  public void onLoaded(String value) {
    // This and onFailed both end the pending request, so the next loadAd may start another.
    isLoading = false;
  }

  @Override
  public void onFailed(String value) {
    isLoading = false;
  }

  @Override
  public void onOpened(String value) {
  }

  @Override
  public void onClosed(String value) {
    // A shown ad is used up, so the next one loads.
    loadAd();
  }

  @Override
  public void onCheckSuccess(String value) {
  }

  @Override
  public void onRewarded(String value) {
  }

  public void onStart() {
  }

  public void onResume() {
    isPause = false;
  }

  public void onPause() {
    isPause = true;
  }

  public void onStop() {
  }

  public void onDestroy() {
    _manager = null;
  }
}
