// Stand-in for the Tencent ad SDK's portrait ad activity, which is not rebuilt here: a plain activity
// the app recognises by class.
package com.qq.e.ads;

import android.app.Activity;

public class PortraitADActivity extends Activity {
}
