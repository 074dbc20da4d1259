/*
 * Every event carries one string, which AdsListener fills with the ad's name or, for a failure,
 * the name plus the error code.
 */
package com.google.android.tools.list;

public interface AdsManagerCallBack {
  void onClicked(String value);

  void onLoaded(String value);

  void onFailed(String value);

  void onOpened(String value);

  void onClosed(String value);

  void onCheckSuccess(String value);

  void onRewarded(String value);
}
