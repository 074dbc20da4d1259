/*
 * Static entry point that holds one GameServiceCenter for the activity and forwards lifecycle
 * calls and events to it. Initialization can be split into onInit followed by onCreateInit, or
 * done in one call by onCreate. Each forwarding method swallows exceptions, so calls made before
 * any init do nothing; EndGame instead exits the process.
 */
package com.google.android.tools.myapi;

import android.app.Activity;
import android.content.Intent;

import com.google.android.tools.util.GameServiceCenter;
import com.google.android.tools.util.OnAction;

import org.json.JSONObject;

public class GoogleServiceCenter {

  private static GameServiceCenter _GameService;
  /**
   * Overlay position read by BannerManager.updateGravity; a change takes effect when the overlay
   * is next built or rebuilt.
   */
  public static EventEnum GRAVITY = EventEnum.EVENT_VIEW_GRAVITY_B_C;

  public static void onInit(Activity activity) {
    _GameService = new GameServiceCenter(activity);
    _GameService.initAction();
  }

  /**
   * Reuses the instance from onInit if there is one, so the earlier initAction is kept.
   */
  public static void onCreateInit(Activity activity) {
    if (_GameService == null) {
      _GameService = new GameServiceCenter(activity);
    }
    _GameService.init();
  }
  
  /**
   * Replaces any existing instance with a new one.
   */
  public static void onCreate(Activity activity) {
    _GameService = new GameServiceCenter(activity);
    _GameService.initAction();
    _GameService.init();
  }
  
  public static synchronized GameServiceCenter getGameService() {
    return _GameService;
  }
  public static void onStart() {
    try {
      getGameService().onCenters(OnAction.ON_START);
    } catch (Exception e) {
    }
  }
  public static void onResume() {
    try {
      getGameService().onCenters(OnAction.ON_RESUME);
    } catch (Exception e) {
    }
  }
  public static void onPause() {
    try {
      getGameService().onCenters(OnAction.ON_PAUSE);
    } catch (Exception e) {
    }
  }
  public static void onStop() {
    try {
      getGameService().onCenters(OnAction.ON_STOP);
    } catch (Exception e) {
    }
  }
  public static void onDestroy() {
    try {
      getGameService().onCenters(OnAction.ON_DESTROY);
    } catch (Exception e) {
    }
  }
  public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      getGameService().onCenters(OnAction.ON_ACTIVITY_RESULT, requestCode, resultCode, data);
    } catch (Exception e) {
    }
  }
  /**
   * Returns null when no service exists.
   */
  public static Activity getActivity() {
    Activity mAct = null;
    try {
      mAct = getGameService().getActivity();
    } catch (Exception e) {
    }
    return mAct;
  }

  /**
   * If forwarding fails, for instance before any init, the process exits directly.
   */
  public static void EndGame() {
    try {
      getGameService().onCenters(OnAction.ON_EXIT);
    } catch (Exception e) {
      System.exit(0);
    }
  }
  
  /**
   * Arguments pass through unchanged: EVENT_GAME_RESULT_ID reads args[0], and
   * EVENT_GAME_RESULT_SUBMIT reads args[0] and args[1].
   */
  public static void doEvent(EventEnum eventEnum, long ... args) {
    try {
      getGameService().onAction(eventEnum, args);
    } catch (Exception e) {
    }
  }
 
  public interface GameInterface {
    public void userActions(JSONObject object);

    public void userActions(String object);
  }
}
