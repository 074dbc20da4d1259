// Stand-in for Google Play services' GoogleApiClient (not served here, and a sign-in service):
// connect() reports connected on the main looper; the APIs it is built with are not checked.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GoogleApiClient {
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private final ConnectionCallbacks mCallbacks;
  private boolean mConnected;

  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);
  }

  public static final class Builder {
    private ConnectionCallbacks mCallbacks;

    public Builder(Context context) {
    }

    public Builder addApi(Object api) {
      return this;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
      mCallbacks = callbacks;
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(mCallbacks);
    }
  }

  private GoogleApiClient(ConnectionCallbacks callbacks) {
    mCallbacks = callbacks;
  }

  /**
   * Always succeeds; the real client can fail, which this stub never reports.
   */
  public void connect() {
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        mConnected = true;
        mCallbacks.onConnected(null);
      }
    });
  }

  public void disconnect() {
    mHandler.removeCallbacksAndMessages(null);
    mConnected = false;
  }

  public boolean isConnected() {
    return mConnected;
  }
}
