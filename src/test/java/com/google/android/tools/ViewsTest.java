/*
 * Checks the image screens and the store actions through GoogleServiceCenter events and the back
 * key. It covers the first screen's delay and its once-per-run rule, and the exit dialog's three
 * buttons. It covers the store intents for MORE and RATE with and without the Play Store
 * installed, and the share chooser with an image copied from assets. The last test runs
 * NoAssetsActivity: no image screen appears, the exit dialog falls back to a titled alert with the
 * same buttons, and the rate, share and leaderboard events start nothing.
 */
package com.google.android.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.tools.example.ExampleActivity;
import com.google.android.tools.myapi.EventEnum;
import com.google.android.tools.myapi.GoogleServiceCenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class ViewsTest extends ExampleTestBase {
  private static void assertExitChoices(AlertDialog dialog) {
    assertTrue(dialog.isShowing());
    assertEquals("MORE", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals("RATE", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    assertEquals("EXIT GAME", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
  }

  private Intent nextStarted() {
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void firstViewShowsAfterTwoSecondsOncePerRun() {
    start(ExampleActivity.class);
    // At 1900 ms nothing shows; another 100 ms reaches the two-second delay, and the first screen
    // appears.
    idle(1900);
    assertNull(ShadowDialog.getLatestDialog());
    idle(100);
    Dialog first = ShadowDialog.getLatestDialog();
    assertTrue(first.isShowing());
    ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0).performClick();
    // Tapping the image view, the dialog content's only child, has dismissed it.
    assertFalse(first.isShowing());
    // firstShown is already set, so this request is ignored, and after 6000 ms the latest dialog
    // is still the first one.
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH_FIRST);
    idle(6000);
    assertSame(first, ShadowDialog.getLatestDialog());
  }

  @Test
  public void exitShowsTheExitViewWithItsChoices() {
    start(ExampleActivity.class);
    activity.onBackPressed();
    AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
    assertExitChoices(exit);
    // RATE raises EVENT_GAME_RATE; once the looper runs, the store page for the config's game name
    // is started.
    exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle(0);
    assertEquals("market://details?id=com.sample.game", nextStarted().getDataString());
  }

  @Test
  public void moreOpensTheStoreSearch() {
    start(ExampleActivity.class);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_MORE);
    Intent more = nextStarted();
    assertEquals(Uri.parse("market://search?q=pub:samplestudio"), more.getData());
    assertEquals("com.android.vending", more.getPackage());
  }

  @Test
  public void rateOpensTheGamePageInThePlayStoreWhenInstalled() {
    start(ExampleActivity.class);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RATE);
    // With no Play Store package installed, the rate intent has no package; installing one below
    // makes the intent target the store.
    assertNull(nextStarted().getPackage());
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    shadowOf(activity.getPackageManager()).installPackage(store);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RATE);
    Intent rate = nextStarted();
    assertEquals(Intent.ACTION_VIEW, rate.getAction());
    assertEquals("market://details?id=com.sample.game", rate.getDataString());
    assertEquals("com.android.vending", rate.getPackage());
  }

  @Test
  public void shareSendsTheCopiedImageWithTheStoreLink() {
    start(ExampleActivity.class);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SHARE);
    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
    // The stream uri points at a copied image file that has content.
    assertTrue(new File(image.getPath()).length() > 0);
    assertEquals("Share", share.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
        share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void withoutAssetsNoViewShowsExitFallsBackAndNothingStarts() {
    start(NoAssetsActivity.class);
    idle(6000);
    assertNull(ShadowDialog.getLatestDialog());
    activity.onBackPressed();
    AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
    // Without exit.png the dialog shows a title in place of the image.
    assertEquals("EXIT GAME", shadowOf(exit).getTitle().toString());
    assertExitChoices(exit);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RATE);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SHARE);
    GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_ALL);
    // Without the config and assets, none of the three events starts an activity.
    assertNull(nextStarted());
  }
}
