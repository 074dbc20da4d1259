/*
 * An Android service that allows no binding, since onBind returns null.
 */
package com.google.android.tools.myapi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GameService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
