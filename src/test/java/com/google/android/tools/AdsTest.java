/*
 * Robolectric checks of the banner and the interstitial as a game drives them through
 * GoogleServiceCenter events. The banner tests inspect the layout that ExampleTestBase.overlay
 * returns, whose last child is a label reading Close Ads. The interstitial tests read the shown ad
 * as the latest Dialog. One test removes the ad activity from the manifest and expects that
 * neither ad is made.
 */
package com.google.android.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.tools.example.ExampleActivity;
import com.google.android.tools.list.BannerManager;
import com.google.android.tools.list.banner.AdmobBanner;
import com.google.android.tools.myapi.EventEnum;
import com.google.android.tools.myapi.GoogleServiceCenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends ExampleTestBase {
  /**
   * Assumes the label is the overlay's last child, placed after the banner.
   */
  private TextView label() {
    return (TextView) overlay().getChildAt(overlay().getChildCount() - 1);
  }

  @Test
  public void bannerShowsAndHidesAndTheLabelWaitsForTheAd() {
    start(ExampleActivity.class);
    // Rebuilds the banner overlay on top of the content before it is made visible.
    GoogleServiceCenter.doEvent(EventEnum.EVENT_BANNER_SET_INDEX_Z);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_BANNER_VISIBLE);
    assertTrue(BannerManager.getInstance().isShow());
    assertEquals(View.VISIBLE, activity.findViewById(AdmobBanner.tagId).getVisibility());
    assertEquals("Close Ads", label().getText().toString());
    // The label stays GONE until the looper runs and the banner's load callback arrives.
    assertEquals(View.GONE, label().getVisibility());
    idle(0);
    assertEquals(View.VISIBLE, label().getVisibility());
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_BANNER_GONE);
    assertFalse(BannerManager.getInstance().isShow());
    assertEquals(View.GONE, label().getVisibility());
  }

  @Test
  public void failedLoadShowsNoLabel() {
    start(ExampleActivity.class);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_BANNER_SET_INDEX_Z);
    ((AdView) activity.findViewById(AdmobBanner.tagId)).setAdUnitId("");
    // The looper runs the pending load only after the unit id has been changed, and the test
    // expects no successful load.
    idle(0);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_BANNER_VISIBLE);
    assertTrue(BannerManager.getInstance().isShow());
    // The banner still counts as shown; only the label depends on a loaded ad.
    assertEquals(View.GONE, label().getVisibility());
  }

  @Test
  public void rebuiltBannerIsOnTopWithTheNewGravity() {
    start(ExampleActivity.class);
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The extra view stops the overlay from being the content's last child, so the check below
    // proves the event re-adds the overlay on top.
    content.addView(new View(activity));
    GoogleServiceCenter.GRAVITY = EventEnum.EVENT_VIEW_GRAVITY_T_L;
    // finally restores the static gravity, which the other tests share.
    try {
      GoogleServiceCenter.doEvent(EventEnum.EVENT_BANNER_SET_INDEX_Z);
    } finally {
      GoogleServiceCenter.GRAVITY = EventEnum.EVENT_VIEW_GRAVITY_B_C;
    }
    assertNotNull(overlay().findViewById(AdmobBanner.tagId));
    assertEquals(Gravity.TOP | Gravity.LEFT, overlay().getGravity());
  }

  @Test
  public void withoutTheManifestEntryNoAdIsMade() {
    // Without the ad activity in the manifest, AdsCheck fails, so neither the banner nor the
    // interstitial is created.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(
        new ComponentName(RuntimeEnvironment.getApplication(), "com.google.android.gms.ads.AdActivity"));
    start(ExampleActivity.class);
    assertNull(overlay().findViewById(AdmobBanner.tagId));
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH);
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void splashShowsTheLoadedAdAndThenLoadsTheNext() {
    start(ExampleActivity.class);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH);
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    ad.dismiss();
    // Lets the close callback run, which starts the next load, before asking again.
    idle(0);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH);
    // A different dialog means a second ad was shown, not the first one reopened.
    assertNotSame(ad, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void splashWhilePausedShowsNothing() {
    start(ExampleActivity.class);
    controller.pause();
    // While paused, showSplash only requests a load, so no dialog appears until after resume.
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH);
    assertNull(ShadowDialog.getLatestDialog());
    controller.resume();
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }
}
