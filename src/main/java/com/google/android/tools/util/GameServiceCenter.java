/*
 * Drives one activity's ad, analytics, Play Games and promo-screen features. init starts
 * GameService and reads the key from the string resource named CenterKey into GameInfo. It then
 * creates the interstitial and banner managers, asks for the banner, builds the exit, first and
 * more views, and sets up GameHelper when GameInfo enables the game center. onCenters relays
 * lifecycle steps to the analytics agent, the ad managers and the helper, and onAction runs each
 * event on the UI thread. init must run before any onAction event that uses the views or GameInfo,
 * since those fields stay null until then.
 */
package com.google.android.tools.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.games.Games;
import com.google.android.tools.center.GameHelper;
import com.google.android.tools.data.GameAction;
import com.google.android.tools.data.GameInfo;
import com.google.android.tools.list.BannerManager;
import com.google.android.tools.list.InterstitialManager;
import com.google.android.tools.logs.AndroidUtil;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.EventEnum;
import com.google.android.tools.myapi.GameService;
import com.google.android.tools.view.ExitView;
import com.google.android.tools.view.FirstView;
import com.google.android.tools.view.MoreView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class GameServiceCenter {
  private static final String KEY_UM = "CenterKey";

  static {
    // Runs once when the class loads, before any instance or analytics call.
    MobclickAgent.setCheckDevice(false);
  }

  private boolean isCheck = false;
  private Activity mActivity;
  private GameHelper mGameHelper;
  private ExitView exitView;
  private FirstView fullView;
  private MoreView moreView;

  /**
   * Created on the constructing thread, so the constructor needs a thread with a Looper, and the
   * delayed splash work runs on that thread.
   */
  private Handler mHandler;

  public GameServiceCenter(Activity act) {
    mHandler = new Handler();
    this.mActivity = act;
  }

  public void init() {
    // start services.
    Intent intent = new Intent(mActivity, GameService.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mActivity.startService(intent);

    // The resource is looked up by name, so the app must define a string called CenterKey.
    String centerkey = mActivity.getString(IDHelper.getStringId(mActivity, KEY_UM));
    // GameInfo must exist before initGameCenter, which reads isGameCenter from it.
    _GameInfo = new GameInfo(centerkey);
    MobclickAgent.setScenarioType(mActivity, MobclickAgent.EScenarioType.E_UM_NORMAL);
    InterstitialManager.getInstance();
    BannerManager.getInstance();
    // runOnUiThread runs this at once when init is on the UI thread, before the views below exist;
    // the banner case does not use them.
    onAction(EventEnum.EVENT_GAME_BANNER_VISIBLE);
    exitView = new ExitView(mActivity);
    fullView = new FirstView(mActivity);
    moreView = new MoreView(mActivity);

    initGameCenter();

    // The helper stays null when GameInfo disables the game center, so setup is skipped.
    if (mGameHelper != null) {
      mGameHelper.setup(new GameHelper.GameHelperListener() {
        @Override
        public void onSignInSucceeded() {
          Logger.d("Game Sigin In Succeeded.");
        }

        @Override
        public void onSignInFailed() {
          Logger.d("Game Sigin In Failed.");
        }
      });
    }
  }

  public void initAction() {
    GameAction.init();
  }

  /**
   * Creates the helper at most once, with debug logging following GameInfo.
   */
  private void initGameCenter() {
    if (_GameInfo.isGameCenter()) {
      // for google game service.
      if (mGameHelper == null) {
        mGameHelper = new GameHelper(mActivity, 11);
        mGameHelper.enableDebugLog(_GameInfo.isDebug());
      }
    }
  }

  // ===================================================
  // default system run method.
  // ===================================================
  public GameInfo _GameInfo;

  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Any exception inside is logged with the action name only.
   */
  public void onCenters(OnAction action) {
    Logger.d("Life cycle : " + action);
    try {
      switch (action) {
        case ON_START:
          if (mGameHelper != null)
            mGameHelper.onStart(mActivity);
          InterstitialManager.getInstance().onStart();
          break;
        case ON_RESUME:
          MobclickAgent.onResume(mActivity);
          InterstitialManager.getInstance().onResume();
          BannerManager.onResume();
          // The first resume only sets the flag, and each later one runs CheckGame, so the resume
          // that follows start-up is skipped.
          if (isCheck) {
            _GameInfo.CheckGame();
          } else {
            isCheck = true;
          }
          break;
        case ON_PAUSE:
          MobclickAgent.onPause(mActivity);
          InterstitialManager.getInstance().onPause();
          BannerManager.onPause();
          break;
        case ON_STOP:
          if (mGameHelper != null)
            mGameHelper.onStop();
          InterstitialManager.getInstance().onStop();
          break;
        case ON_DESTROY:
          InterstitialManager.getInstance().onDestroy();
          BannerManager.onDestroy();
          break;
        case ON_EXIT:
          // Reports the kill to analytics before System.exit ends the process.
          MobclickAgent.onKillProcess(mActivity);
          // for process exit.
          System.exit(0);
          break;
        default:
          break;
      }
    } catch (Exception e) {
      Logger.e("Life cycle : " + action);
    }
  }

  public void onCenters(OnAction action, int requestCode,
      int resultCode, Intent data) {
    Logger.d("Life cycle : " + action + " RQC-> " + requestCode + " RSC-> "
        + resultCode);
    // Only activity results reach the helper, and only when the helper exists.
    if (action == OnAction.ON_ACTIVITY_RESULT && mGameHelper != null) {
      mGameHelper.onActivityResult(requestCode, resultCode, data);
    }
  }

  // For Action ...
  // ------------------------------------------------
  public void onAction(final EventEnum eventEnum, final long... args) {
    // Event handling touches views, so it goes through runOnUiThread; the parameters are final so
    // the Runnable can capture them.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        switch (eventEnum) {
          case EVENT_BANNER_SET_INDEX_Z:
            BannerManager.getInstance().setViewTopZ();
            break;
          case EVENT_GAME_BANNER_VISIBLE:
            BannerManager.getInstance().AdsShow();
            break;
          case EVENT_GAME_BANNER_GONE:
            BannerManager.getInstance().AdsHide();
            break;
          case EVENT_GAME_SPLASH:
            InterstitialManager.getInstance().showSplash();
            break;
          case EVENT_GAME_SPLASH_FIRST:
            // After 2000 ms all three views load. If the full view is ready it shows through
            // showFirst; otherwise one retry runs 4000 ms later and uses show, so the last attempt
            // comes 6000 ms after the event. If neither attempt finds the view loaded, nothing is
            // shown.
            mHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                exitView.load();
                fullView.load();
                moreView.load();
                if (fullView.isLoaded())
                  fullView.showFirst();
                else {
                  mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      exitView.load();
                      fullView.load();
                      moreView.load();
                      if (fullView.isLoaded())
                        fullView.show();
                    }
                  }, 1000 * 4);
                }
              }
            }, 1000 * 2);
            break;
          case EVENT_GAME_EXIT:
            // Falls back to ExitDialog when the exit view has not loaded, after asking it to load
            // again for the next time.
            exitView.load();
            if (exitView.isLoaded()) {
              exitView.show();
            } else {
              exitView.load();
              ExitDialog();
            }
            break;
          case EVENT_GAME_MORE:
            Intent mIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:samplestudio"));
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Pins the Play Store package so the market URI is not offered to other apps.
            mIntent.setPackage("com.android.vending");
            mActivity.startActivity(mIntent);
            break;
          case EVENT_GAME_RATE:
            // Skipped when the config has no Gname, since the details URI needs it.
            if (!TextUtils.isEmpty(_GameInfo.getConfig().getGname())) {
              String value = "market://details?id="
                  + _GameInfo.getConfig().getGname();
              Intent intent = AndroidUtil.getOpenPlayIntent(
                  mActivity, value);
              mActivity.startActivity(intent);
            }
            break;

          case EVENT_GAME_SHARE:
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // Nothing is shared when copying the image returns an empty path.
            String facePath = AndroidUtil.copyLib(mActivity, "share.png");
            if (!TextUtils.isEmpty(facePath)) {
              Uri imageUri = Uri.fromFile(new File(facePath));
              intent.putExtra(Intent.EXTRA_STREAM, imageUri);
              intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
              intent.putExtra(Intent.EXTRA_TEXT,
                  "https://play.google.com/store/apps/details?id="
                      + mActivity.getPackageName());
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              mActivity.startActivity(Intent.createChooser(intent, "Share"));
            }
            break;

          case EVENT_GAME_RESULT_ALL:
            // When signed in, this opens every leaderboard; otherwise it starts a user sign-in,
            // and the event must be sent again afterwards.
            if (_GameInfo.isGameCenter()) {
              if (mGameHelper != null && mGameHelper.isSignedIn()) {
                mActivity.startActivityForResult(
                    Games.Leaderboards.getAllLeaderboardsIntent(mGameHelper
                        .getApiClient()), GameHelper.REQUEST_LEADERBOARD);
              } else {
                mGameHelper.beginUserInitiatedSignIn();
              }
            }
            break;
          case EVENT_GAME_RESULT_ID:
            if (_GameInfo.isGameCenter()) {
              if (mGameHelper != null && mGameHelper.isSignedIn()) {
                // args[0] is cast to int and mapped to a leaderboard id by getGcenterById, so the
                // caller must pass at least one argument.
                mActivity.startActivityForResult(
                    Games.Leaderboards.getLeaderboardIntent(mGameHelper
                        .getApiClient(), _GameInfo
                        .getConfig().getGcenterById((int) args[0])),
                    GameHelper.REQUEST_LEADERBOARD);
              } else {
                mGameHelper.beginUserInitiatedSignIn();
              }
            }
            break;
          case EVENT_GAME_RESULT_SUBMIT:
            try {
              // args[0] picks the leaderboard and args[1] is the score. For example,
              // doEvent(EVENT_GAME_RESULT_SUBMIT, 2, 1500) submits 1500 to the board mapped from
              // 2. Nothing is sent when not signed in, and errors such as a missing argument are
              // only logged.
              if (_GameInfo.isGameCenter() && mGameHelper != null
                  && mGameHelper.isSignedIn()) {
                Games.Leaderboards.submitScore(mGameHelper.getApiClient(),
                    _GameInfo.getConfig().getGcenterById((int) args[0]), args[1]);
              }
            } catch (Exception e) {
              Logger.e(e);
            }
            break;
          default:
            break;
        }
      }
    });
  }

  /**
   * Offers MORE, RATE and EXIT GAME, and the first two dispatch their events again through
   * onAction. If the dialog cannot be built, the process exits.
   */
  private void ExitDialog() {
    try {
      AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
      builder.setTitle("EXIT GAME");
      builder.setMessage("Are you sure to exit the game?");
      builder.setPositiveButton("MORE", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          onAction(EventEnum.EVENT_GAME_MORE);
        }
      });
      builder.setNegativeButton("RATE", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          onAction(EventEnum.EVENT_GAME_RATE);
        }
      });
      builder.setNeutralButton("EXIT GAME", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          onCenters(OnAction.ON_EXIT);
        }
      });
      builder.create().show();
    } catch (Exception e) {
      Logger.e("Exit error !", e);
      onCenters(OnAction.ON_EXIT);
    }
  }
}
