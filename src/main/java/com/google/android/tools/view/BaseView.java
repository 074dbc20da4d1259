/*
 * Subclasses pass an asset file name. getImageView does not load; on every call it wraps whatever
 * bitmap is held, null included, in a new ImageView. A caller that wants the image therefore calls
 * load first and can check isLoaded.
 */
package com.google.android.tools.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.android.tools.logs.Logger;

import java.io.IOException;
import java.io.InputStream;

/**
 * A view of one image from the app's assets, which load() reads once.
 */
public abstract class BaseView {
  protected final Activity mActivity;
  private final String mImage;
  private Bitmap mBitmap;

  BaseView(Activity activity, String image) {
    mActivity = activity;
    mImage = image;
  }

  /** A missing or unreadable image leaves it unloaded. */
  public void load() {
    // After a success, later calls do nothing; after a failure, the next call tries again.
    if (mBitmap != null) {
      return;
    }
    try (InputStream in = mActivity.getAssets().open(mImage)) {
      mBitmap = BitmapFactory.decodeStream(in);
      if (mBitmap == null) {
        // decodeStream returns null for data it cannot decode instead of throwing, so the null is
        // turned into an exception that reaches the same log line as a missing file.
        throw new IOException("unreadable image");
      }
    } catch (Exception e) {
      Logger.e("load " + mImage + " error !", e);
    }
  }

  public boolean isLoaded() {
    return mBitmap != null;
  }

  protected ImageView getImageView() {
    ImageView image = new ImageView(mActivity);
    image.setImageBitmap(mBitmap);
    return image;
  }
}
