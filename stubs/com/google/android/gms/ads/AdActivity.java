// Stand-in for the AdMob SDK's AdActivity: the placeholder ads report shown and closed without opening it.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Empty; the SDK's AdActivity hosts the full-screen ad.
 */
public class AdActivity extends Activity {
}
