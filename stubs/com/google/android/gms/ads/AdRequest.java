// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served here): no ad network is asked.
package com.google.android.gms.ads;

public final class AdRequest {
  public static final int ERROR_CODE_INVALID_REQUEST = 1;

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
