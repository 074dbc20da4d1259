/*
 * Image view for the more.png asset; it adds no behaviour of its own.
 */
package com.google.android.tools.view;

import android.app.Activity;

public class MoreView extends BaseView {
  public MoreView(Activity activity) {
    super(activity, "more.png");
  }
}
