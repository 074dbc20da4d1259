/*
 * Checks the leaderboard flow under Robolectric: which intents are started for result, with
 * GameHelper.REQUEST_LEADERBOARD as the request code, and how the reconnect-required result leaves
 * the player signed out until the looper lets the next connection complete. It also checks that
 * the started intents carry the leaderboard id and the best submitted score.
 */
package com.google.android.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.tools.center.GameHelper;
import com.google.android.tools.example.ExampleActivity;
import com.google.android.tools.myapi.EventEnum;
import com.google.android.tools.myapi.GoogleServiceCenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class GameCenterTest extends ExampleTestBase {
  private IntentForResult nextForResult() {
    // Pops the next intent started for result, or null when none was started.
    return shadowOf(activity).getNextStartedActivityForResult();
  }

  @Test
  public void allLeaderboardsShowWhenSignedIn() {
    start(ExampleActivity.class);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_ALL);
    IntentForResult all = nextForResult();
    assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", all.intent.getAction());
    assertEquals(GameHelper.REQUEST_LEADERBOARD, all.requestCode);
  }

  @Test
  public void reconnectRequiredSignsOutAndTheNextRequestSignsIn() {
    start(ExampleActivity.class);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_ALL);
    IntentForResult all = nextForResult();
    // Delivers the reconnect-required result as if the leaderboard screen had returned it, which
    // makes GameHelper disconnect.
    shadowOf(activity).receiveResult(all.intent, GameHelper.RESULT_RECONNECT_REQUIRED, null);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_ID, 0);
    // While signed out, the request starts no leaderboard screen.
    assertNull(nextForResult());
    // idle lets the reconnection complete before the next request, which then starts a screen.
    idle(0);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_ALL);
    assertNotNull(nextForResult());
  }

  @Test
  public void oneLeaderboardShowsByItsIndex() {
    start(ExampleActivity.class);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_ID, 1);
    IntentForResult one = nextForResult();
    assertEquals("leaderboard_highest_level", one.intent.getStringExtra("leaderboard"));
    assertEquals(GameHelper.REQUEST_LEADERBOARD, one.requestCode);
  }

  @Test
  public void submittedScoresKeepTheBestAndMissingArgumentsAreOnlyLogged() {
    start(ExampleActivity.class);
    // For board 0, 700 and then 300 leave 700, the higher score; the call without a score is only
    // logged and changes nothing.
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_SUBMIT, 0, 700);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_SUBMIT, 0, 300);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_SUBMIT, 0);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_ID, 0);
    assertEquals(700, nextForResult().intent.getLongExtra("score", 0));
  }
}
