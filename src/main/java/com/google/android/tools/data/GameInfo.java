/*
 * Sets up the analytics SDK with the given key and the GooglePlay channel for the activity
 * GoogleServiceCenter holds. It then loads config.json from the app's assets into a GameConfig.
 * CheckGame can be called again to reread the file. Each call builds a new config object, so a
 * reference taken earlier from getConfig keeps the old values.
 */
package com.google.android.tools.data;

import android.app.Activity;

import com.google.android.tools.logs.AndroidUtil;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class GameInfo {
  private static final String CONFIG = "config.json";
  private static final String CHANNEL = "GooglePlay";
  private final Activity mActivity;
  private GameConfig mConfig;

  public GameInfo(String centerkey) {
    mActivity = GoogleServiceCenter.getActivity();
    UMConfigure.init(mActivity, centerkey, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    CheckGame();
  }

  /** A missing or broken config.json leaves an empty config. */
  public void CheckGame() {
    JSONObject json = new JSONObject();
    try (InputStream in = mActivity.getAssets().open(CONFIG)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      AndroidUtil.copy(in, out);
      // The whole file is read into memory first, because JSONObject parses from a string.
      json = new JSONObject(out.toString("UTF-8"));
    } catch (Exception e) {
      Logger.e("config error !", e);
    }
    mConfig = new GameConfig(json);
  }

  public boolean isGameCenter() {
    return mConfig.optBoolean("gamecenter");
  }

  public boolean isDebug() {
    return mConfig.optBoolean("debug");
  }

  public GameConfig getConfig() {
    return mConfig;
  }
}
