/*
 * Builds one standard-size banner AdView, tags it with a shared view id and starts loading it at
 * construction; the caller places it by way of getView. A listener forwards the banner's events to
 * the given callback under the name banner and sets isLoad on each successful load. Destroy
 * releases the view and clears the flag.
 */
package com.google.android.tools.list.banner;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.tools.list.AdsListener;
import com.google.android.tools.list.AdsManagerCallBack;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;
import com.google.android.tools.util.IDHelper;

public class AdmobBanner {
  private static final String KEY_BANNER = "BannerKey";
  /**
   * Generated once when the class loads and shared by every banner, so code can find the current
   * banner with findViewById.
   */
  public static int tagId = View.generateViewId();

  private final AdsManagerCallBack mCallBack;
  private AdView mAdView;
  private boolean isLoad = false;

  public AdmobBanner(AdsManagerCallBack callBack) {
    mCallBack = callBack;
    initView();
  }

  /** A failure leaves getView() null. */
  public void initView() {
    try {
      Activity activity = GoogleServiceCenter.getActivity();
      AdView adView = new AdView(activity);
      adView.setId(tagId);
      adView.setAdSize(AdSize.BANNER);
      adView.setAdUnitId(activity.getString(IDHelper.getStringId(activity, KEY_BANNER)));
      adView.setAdListener(new AdsListener(mCallBack, "banner") {
        @Override
        public void onAdLoaded() {
          isLoad = true;
          super.onAdLoaded();
        }
      });
      adView.loadAd(new AdRequest.Builder().build());
      mAdView = adView;
    } catch (Exception e) {
      Logger.e("banner init error !", e);
    }
  }

  public View getView() {
    return mAdView;
  }

  public void show() {
    mAdView.setVisibility(View.VISIBLE);
  }

  public void hide() {
    mAdView.setVisibility(View.GONE);
  }

  public boolean isLoad() {
    return isLoad;
  }

  public void Destroy() {
    if (mAdView != null) {
      mAdView.destroy();
      mAdView = null;
    }
    isLoad = false;
  }
}
