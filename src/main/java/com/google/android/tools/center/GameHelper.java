/*
 * Wraps a GoogleApiClient for the games API. setup builds the client with this object as its
 * connection callback; onStart and beginUserInitiatedSignIn connect it, and onStop disconnects it.
 * The listener given to setup hears onSignInSucceeded when a connection completes. It hears
 * onSignInFailed when a leaderboard screen returns the reconnect-required result, and the client
 * then stays disconnected until the next connect. setup must run before every other method that
 * touches the client, since only setup creates it; isSignedIn alone guards against null.
 */
package com.google.android.tools.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.tools.logs.Logger;

/**
 * Signs the player in to the games API and holds the API client that the leaderboards use.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks {
  /**
   * Bit flag tested against the clientsToUse mask in setup; Games.API is added only when this bit
   * is set.
   */
  public static final int CLIENT_GAMES = 0x01;
  /**
   * onActivityResult reacts only to results carrying this request code, so leaderboard screens
   * must be started with it.
   */
  public static final int REQUEST_LEADERBOARD = 9004;
  /** Play Games' result of a screen that found the player's sign-in gone. */
  public static final int RESULT_RECONNECT_REQUIRED = 10001;

  private final Activity mActivity;
  private final int mRequestedClients;
  private boolean mDebugLog = false;
  private GoogleApiClient mGoogleApiClient;
  private GameHelperListener mListener;

  public interface GameHelperListener {
    void onSignInSucceeded();

    void onSignInFailed();
  }

  public GameHelper(Activity activity, int clientsToUse) {
    mActivity = activity;
    mRequestedClients = clientsToUse;
  }

  public void enableDebugLog(boolean enabled) {
    mDebugLog = enabled;
  }

  public void setup(GameHelperListener listener) {
    mListener = listener;
    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity);
    builder.addConnectionCallbacks(this);
    if ((mRequestedClients & CLIENT_GAMES) != 0) {
      builder.addApi(Games.API);
    }
    mGoogleApiClient = builder.build();
  }

  public void onStart(Activity activity) {
    mGoogleApiClient.connect();
  }

  public void onStop() {
    mGoogleApiClient.disconnect();
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    debugLog("onActivityResult: " + requestCode + ", " + resultCode);
    // Results with other request codes, and other result codes from leaderboard screens, are only
    // logged.
    if (requestCode == REQUEST_LEADERBOARD && resultCode == RESULT_RECONNECT_REQUIRED) {
      mGoogleApiClient.disconnect();
      mListener.onSignInFailed();
    }
  }

  public boolean isSignedIn() {
    return mGoogleApiClient != null && mGoogleApiClient.isConnected();
  }

  public GoogleApiClient getApiClient() {
    return mGoogleApiClient;
  }

  public void beginUserInitiatedSignIn() {
    mGoogleApiClient.connect();
  }

  @Override
  public void onConnected(Bundle connectionHint) {
    debugLog("onConnected.");
    // Runs on each connect that completes, so a reconnect after onStart notifies the listener
    // again.
    mListener.onSignInSucceeded();
  }

  private void debugLog(String message) {
    if (mDebugLog) {
      Logger.d("GameHelper: " + message);
    }
  }
}
