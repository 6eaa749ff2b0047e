// Stand-in for the Kuaishou ad SDK's download activity, which is not rebuilt here: a plain activity
// the app recognises by class.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class FeedDownloadActivity extends Activity {
}
