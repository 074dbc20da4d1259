/*
 * Shows exit.png in an alert dialog with three buttons. MORE and RATE pass the matching EventEnum
 * to GoogleServiceCenter.doEvent, and EXIT GAME calls GoogleServiceCenter.EndGame. As with any
 * AlertDialog button, each button also closes the dialog.
 */
package com.google.android.tools.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.tools.myapi.EventEnum;
import com.google.android.tools.myapi.GoogleServiceCenter;

public class ExitView extends BaseView {
  public ExitView(Activity activity) {
    super(activity, "exit.png");
  }

  public void show() {
    new AlertDialog.Builder(mActivity)
        .setView(getImageView())
        .setPositiveButton("MORE", sendEvent(EventEnum.EVENT_GAME_MORE))
        .setNegativeButton("RATE", sendEvent(EventEnum.EVENT_GAME_RATE))
        .setNeutralButton("EXIT GAME", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            GoogleServiceCenter.EndGame();
          }
        })
        .show();
  }

  /**
   * The returned listener captures the event and ignores which button fired, so one factory serves
   * both event buttons.
   */
  private DialogInterface.OnClickListener sendEvent(final EventEnum event) {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        GoogleServiceCenter.doEvent(event);
      }
    };
  }
}
