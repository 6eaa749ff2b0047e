// Stand-in for the ad mediation SDK: the privacy choices of the app, as a class to extend.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
}
