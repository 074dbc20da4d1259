/*
 * Shared Robolectric setup. start drives an activity through create to resume and keeps both the
 * controller and the activity. tearDown destroys the controller after each test, idle advances the
 * main looper's clock, and overlay returns the layout last added to the content view. Every test
 * must call start or set controller itself, because tearDown uses it.
 */
package com.google.android.tools;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.tools.example.ExampleActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public abstract class ExampleTestBase {
  /**
   * The example game shipping none of the assets: no config.json and no images.
   */
  public static class NoAssetsActivity extends ExampleActivity {
    @Override
    public AssetManager getAssets() {
      // The system asset manager holds none of the app's assets, so config.json and the images
      // fail to open.
      return AssetManager.getSystem();
    }
  }

  protected ActivityController<? extends ExampleActivity> controller;
  protected ExampleActivity activity;

  protected void start(Class<? extends ExampleActivity> type) {
    controller = Robolectric.buildActivity(type).setup();
    activity = controller.get();
  }

  @After
  public void tearDown() {
    controller.destroy();
  }

  protected static void idle(long millis) {
    // Runs the main-thread tasks that fall due within the given time; idle(0) runs only those
    // already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  protected RelativeLayout overlay() {
    ViewGroup content = activity.findViewById(android.R.id.content);
    return (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
  }
}
