/*
 * A game Activity wired to the library: each lifecycle callback forwards to the matching
 * GoogleServiceCenter method, onActivityResult passes results on, and the back key raises
 * EVENT_GAME_EXIT. Calls that start or resume the library run after super, while the pause, stop
 * and destroy calls run before it.
 */
package com.google.android.tools.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.tools.myapi.EventEnum;
import com.google.android.tools.myapi.GoogleServiceCenter;

/**
 * A game's Activity, as a game calls the library.
 */
public class ExampleActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GoogleServiceCenter.onCreate(this);
    // Requests the first screen right after setup; ViewsTest shows it appearing two seconds later.
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH_FIRST);
  }

  @Override
  protected void onStart() {
    super.onStart();
    GoogleServiceCenter.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    GoogleServiceCenter.onResume();
  }

  @Override
  protected void onPause() {
    GoogleServiceCenter.onPause();
    super.onPause();
  }

  @Override
  protected void onStop() {
    GoogleServiceCenter.onStop();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    GoogleServiceCenter.onDestroy();
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    GoogleServiceCenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so back only opens the exit dialog and never finishes the
    // activity by itself.
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_EXIT);
  }
}
