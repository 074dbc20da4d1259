/*
 * Keeps one full-screen, hidden overlay above the activity's content. The overlay holds a banner
 * ad view and a "Close Ads" label, and the class shows or hides it on request. getInstance builds
 * the overlay once, and setContent places the banner in it. AdsShow and AdsHide toggle the overlay
 * along with every child. The banner calls back through the AdsManagerCallBack methods, and
 * onLoaded reveals the label only while the overlay is showing. setViewTopZ and onDestroy both
 * tear the content down: the first rebuilds it at once, the second leaves the rebuild to the next
 * getInstance.
 */
package com.google.android.tools.list;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.tools.list.banner.AdmobBanner;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;

public class BannerManager implements AdsManagerCallBack {
  /**
   * Single shared instance, set by getInstance and cleared by onDestroy.
   */
  private static BannerManager _manager;
  private AdmobBanner admobBanner;
  private TextView closeText;
  /**
   * Root of the overlay; it fills its parent, and its gravity places the banner and the label.
   */
  private RelativeLayout _baseLayout;
  private boolean isSendHandler = true;
  private boolean isPause = false;
  private int mCount = 1;
  private long nextTime = 23000;
  /**
   * updateGravity replaces this from GoogleServiceCenter.GRAVITY before the layout is used.
   */
  private int _gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

  /**
   * The first call builds the overlay on the activity from GoogleServiceCenter. If building
   * throws, onCreate prints the error and the instance is still cached, so later calls see
   * whatever was set up before the failure.
   */
  public static synchronized BannerManager getInstance() {
    if (_manager == null) {
      _manager = new BannerManager();
      _manager.onCreate();
    }
    return _manager;
  }

  /**
   * Builds a new overlay and appends it to the activity's content, so it sits above views added
   * earlier. It ends hidden through AdsHide, so a show event is needed afterwards. Any exception
   * is printed, and the fields stay as far as they were set.
   */
  public void onCreate() {
    try {
      RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.FILL_PARENT,
          RelativeLayout.LayoutParams.FILL_PARENT);
      // The layout is created hidden. Gravity is set before it is attached, so it is never laid
      // out with the field's initial value, TOP | CENTER_HORIZONTAL.
      _baseLayout = new RelativeLayout(GoogleServiceCenter.getActivity());
      _baseLayout.setVisibility(View.GONE);
      updateGravity();
      GoogleServiceCenter.getActivity().addContentView(_baseLayout, param);
      setContent();
      // The label is added after the banner, so the RelativeLayout draws it above the banner; it
      // takes no clicks.
      closeText = new TextView(GoogleServiceCenter.getActivity());
      RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      closeText.setBackgroundColor(Color.WHITE);
      closeText.setPadding(5, 0, 5, 0);
      closeText.setTextColor(Color.BLACK);
      closeText.setText("Close Ads");
      closeText.setTextSize(16.0f);
      closeText.setClickable(false);
      _baseLayout.addView(closeText, textParam);
      AdsHide();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Moves the overlay to the top of the z-order. The old layout is detached and its banner
   * destroyed, then a fresh overlay is appended, and that overlay also ends hidden.
   */
  public void setViewTopZ() {
    if (_baseLayout != null) {
      Logger.d("update view index z.");
      ((ViewGroup) _baseLayout.getParent()).removeView(_baseLayout);
      removeContent();
      onCreate();
    }
  }

  /**
   * Adds the banner only when the GOOGLE check passes and no child with AdmobBanner.tagId is
   * present, so repeated calls never add it twice. The first call creates the banner with this
   * manager as its callback; a banner whose view is gone gets initView instead. The view is added
   * in the hidden state.
   */
  public void setContent() {
    if (AdsCheck.CheckJarAndManifest(GoogleServiceCenter.getActivity(),
        AdsCheck.AdsEnum.GOOGLE)
        && _baseLayout.findViewById(AdmobBanner.tagId) == null) {
      if (admobBanner == null) {
        admobBanner = new AdmobBanner(this);
      } else if (admobBanner.getView() == null) {
        admobBanner.initView();
      }
      // add to base view.
      if (admobBanner.getView() != null) {
        _baseLayout.addView(admobBanner.getView());
        admobBanner.hide();
      }
    }
  }

  /**
   * Maps GoogleServiceCenter.GRAVITY to Gravity flags, and any other enum value falls to the
   * default. For example, B_C, the initial GRAVITY, gives BOTTOM | CENTER_HORIZONTAL. The flags
   * are applied to the layout only once it exists.
   */
  public void updateGravity() {
    switch (GoogleServiceCenter.GRAVITY) {
      case EVENT_VIEW_GRAVITY_T_C:
        _gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        break;
      case EVENT_VIEW_GRAVITY_C_C:
        _gravity = Gravity.CENTER;
        break;
      case EVENT_VIEW_GRAVITY_B_C:
        _gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        break;
      case EVENT_VIEW_GRAVITY_T_L:
        _gravity = Gravity.TOP | Gravity.LEFT;
        break;
      case EVENT_VIEW_GRAVITY_T_R:
        _gravity = Gravity.TOP | Gravity.RIGHT;
        break;
      case EVENT_VIEW_GRAVITY_C_L:
        _gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        break;
      case EVENT_VIEW_GRAVITY_C_R:
        _gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        break;
      case EVENT_VIEW_GRAVITY_B_L:
        _gravity = Gravity.BOTTOM | Gravity.LEFT;
        break;
      case EVENT_VIEW_GRAVITY_B_R:
        _gravity = Gravity.BOTTOM | Gravity.RIGHT;
        break;
      default:
        _gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        break;
    }
    if (_baseLayout != null) {
      _baseLayout.setGravity(_gravity);
      _baseLayout.setBackgroundColor(Color.TRANSPARENT);
      _baseLayout.invalidate();
    }
  }

  /**
   * Removes every child, the label included, then destroys and drops the banner so the next
   * setContent creates a new one. The layout itself stays attached to its parent. Errors are
   * logged.
   */
  private void removeContent() {
    try {
      if (_baseLayout != null) {
        isSendHandler = false;
        _baseLayout.removeAllViews();
        if (admobBanner != null) {
          admobBanner.Destroy();
        }
        admobBanner = null;
      }
    } catch (Exception e) {
      Logger.e("banner remove content .. \n", e);
    }
  }

  /**
   * Hides everything first, which sets the label GONE, then shows the layout and the banner. The
   * label comes back here only if the banner already reports loaded; otherwise onLoaded brings it
   * back.
   */
  public void AdsShow() {
    try {
      AdsHide();
      if (_baseLayout != null) {
        if (_baseLayout.getVisibility() != View.VISIBLE) {
          _baseLayout.setVisibility(View.VISIBLE);
        }
      }
      if (admobBanner != null && admobBanner.getView() != null) {
        admobBanner.show();
        if (admobBanner.isLoad() && closeText != null) {
          closeText.setVisibility(View.VISIBLE);
        }
      }
    } catch (Exception e) {
      Logger.e("banner show error !!", e);
    }
  }

  /**
   * Sets every child GONE and then the layout, so a later AdsShow starts from a known state.
   */
  public void AdsHide() {
    try {
      if (_baseLayout != null) {
        int count = _baseLayout.getChildCount();
        for (int i = 0; i < count; i++) {
          View view = _baseLayout.getChildAt(i);
          if (view != null) {
            if (view.getVisibility() != View.GONE) {
              view.setVisibility(View.GONE);
            }
          }
        }
        _baseLayout.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Logger.e("banner hide error !!", e);
    }
  }

  @Override
  public void onClicked(String value) {

  }

  @Override
  public void onLoaded(String value) {
    if (_baseLayout.getVisibility() == View.VISIBLE) {
      _baseLayout.setBackgroundColor(Color.TRANSPARENT);
      _baseLayout.invalidate();
      closeText.setVisibility(_baseLayout.getVisibility());
    }
  }

  @Override
  public void onFailed(String value) {

  }

  @Override
  public void onOpened(String value) {
    // Hides the whole overlay once the ad is opened.
    AdsHide();
  }

  @Override
  public void onClosed(String value) {

  }

  @Override
  public void onCheckSuccess(String value) {

  }

  @Override
  public void onRewarded(String value) {

  }

  /**
   * This and onPause only set isPause on an existing instance and never create one.
   */
  public static void onResume() {
    if (_manager != null)
      _manager.isPause = false;
  }

  public static void onPause() {
    if (_manager != null)
      _manager.isPause = true;
  }

  /**
   * Destroys the content and forgets the instance, so the next getInstance builds and attaches a
   * new overlay.
   */
  public static void onDestroy() {
    if (_manager != null) {
      _manager.removeContent();
      _manager = null;
    }
  }

  public boolean isShow() {
    // Reports only the layout's visibility, not whether a banner has loaded.
    return _baseLayout.getVisibility() == View.VISIBLE;
  }
}
