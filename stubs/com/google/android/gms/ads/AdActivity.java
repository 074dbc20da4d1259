// Stand-in for Google Mobile Ads' AdActivity (the SDK is not served here): declared, never shown.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
