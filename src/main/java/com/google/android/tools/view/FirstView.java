/*
 * Shows first.png as a full-screen dialog that closes when the image is tapped, and records the
 * showing in GameAction.firstShown.
 */
package com.google.android.tools.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.google.android.tools.data.GameAction;

public class FirstView extends BaseView {
  public FirstView(Activity activity) {
    super(activity, "first.png");
  }

  public void show() {
    final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    ImageView image = getImageView();
    image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.setContentView(image);
    dialog.show();
    // The flag is set as soon as the dialog opens, not when it closes, so a showFirst call before
    // the tap still shows nothing.
    GameAction.firstShown = true;
  }

  /** Only if it has not been shown since GameAction.init() began the run. */
  public void showFirst() {
    if (!GameAction.firstShown) {
      show();
    }
  }
}
