// Stand-in for the Tencent ad SDK's reward video activity, which is not rebuilt here: a plain activity
// the app recognises by class.
package com.qq.e.ads;

import android.app.Activity;

public class RewardvideoPortraitADActivity extends Activity {
}
