// Stand-in for the Baidu ad SDK's reward video activity, which is not rebuilt here: a plain activity
// the app recognises by class.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class MobRewardVideoActivity extends Activity {
}
