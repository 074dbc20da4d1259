/*
 * Checks what GoogleServiceCenter sets up as ExampleActivity starts: the GameService it launches,
 * the analytics key, the config read from assets and the shown banner. It also checks that onInit
 * resets GameAction and that onCreateInit with another activity keeps the same service center.
 * Finally it checks that the config is reread only on resumes after the first, and that onDestroy
 * makes BannerManager build a new instance.
 */
package com.google.android.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.tools.data.GameAction;
import com.google.android.tools.data.GameConfig;
import com.google.android.tools.example.ExampleActivity;
import com.google.android.tools.list.BannerManager;
import com.google.android.tools.myapi.GameService;
import com.google.android.tools.myapi.GoogleServiceCenter;
import com.google.android.tools.util.GameServiceCenter;
import com.umeng.commonsdk.utils.UMUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartUpTest extends ExampleTestBase {
  @Test
  public void onCreateStartsServiceAnalyticsConfigAndBanner() {
    start(ExampleActivity.class);
    assertEquals(GameService.class.getName(),
        shadowOf(activity).getNextStartedService().getComponent().getClassName());
    assertEquals("000000000000000000000000", UMUtils.getAppkey(activity));
    GameServiceCenter center = GoogleServiceCenter.getGameService();
    assertEquals("com.sample.game", center._GameInfo.getConfig().getGname());
    assertTrue(BannerManager.getInstance().isShow());
  }

  @Test
  public void onInitThenOnCreateInitKeepsTheCenter() {
    start(ExampleActivity.class);
    // A second, plain activity checks the calls against an activity other than the one that
    // started the center.
    Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    GameAction.firstShown = true;
    GoogleServiceCenter.onInit(game);
    assertFalse(GameAction.firstShown);
    GameServiceCenter center = GoogleServiceCenter.getGameService();
    GoogleServiceCenter.onCreateInit(game);
    assertSame(center, GoogleServiceCenter.getGameService());
    assertEquals("com.sample.game", center._GameInfo.getConfig().getGname());
  }

  @Test
  public void laterResumesReadTheConfigAgainAndDestroyClearsTheBanner() {
    // Stops before resume, so the first resume can be told apart from later ones.
    controller = Robolectric.buildActivity(ExampleActivity.class).create().start();
    GameServiceCenter center = GoogleServiceCenter.getGameService();
    GameConfig first = center._GameInfo.getConfig();
    controller.resume();
    // The first resume keeps the config read at creation.
    assertSame(first, center._GameInfo.getConfig());
    controller.pause().resume();
    // A later resume reads config.json again into a new GameConfig object.
    assertNotSame(first, center._GameInfo.getConfig());
    BannerManager banner = BannerManager.getInstance();
    GoogleServiceCenter.onDestroy();
    // onDestroy drops the banner singleton, so getInstance builds another one.
    assertNotSame(banner, BannerManager.getInstance());
  }
}
