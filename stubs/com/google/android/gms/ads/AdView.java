// Stand-in for Google Mobile Ads' AdView (the SDK is not served here): a plain solid box of the
// banner's size; loads are answered by AdLoader.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
  private final AdLoader mLoader = new AdLoader();
  private AdSize mAdSize = AdSize.BANNER;

  public AdView(Context context) {
    super(context);
    setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
  }

  public void setAdSize(AdSize adSize) {
    mAdSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    mLoader.setAdUnitId(adUnitId);
  }

  public void setAdListener(AdListener listener) {
    mLoader.setAdListener(listener);
  }

  public void loadAd(AdRequest request) {
    mLoader.loadAd(request);
  }

  /**
   * Only drops the listener, so a pending load reports nothing.
   */
  public void destroy() {
    mLoader.listener = null;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension((int) (mAdSize.width * density), (int) (mAdSize.height * density));
  }
}
