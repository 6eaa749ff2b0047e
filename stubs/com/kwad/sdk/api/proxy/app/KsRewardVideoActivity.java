// Stand-in for the Kuaishou ad SDK's reward video activity, which is not rebuilt here: a plain activity
// the app recognises by class.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class KsRewardVideoActivity extends Activity {
}
