// Stand-in for NetEase's captcha SDK (YiDun): the listener the app hands the captcha.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    /** validate is the token the app's server checks; empty when the check failed. */
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
