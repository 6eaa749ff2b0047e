// Stand-in for NetEase's captcha SDK (YiDun), which is not rebuilt here: no challenge is shown;
// validate() reports on the main thread what the "captcha.result" setting asks for: "validate"
// (the default) a passed check with a new validate token for the captcha id, then the success
// close; "fail" a failed check (an empty token); "close" the user closing it; "error" an error.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    /** The error code reported when the setting asks for an error. */
    public static final int ERROR_CODE = 501;

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration config;
    private int validations;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        config = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration shown = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            CaptchaListener listener = shown.listener;
            listener.onReady();
            switch (System.getProperty("captcha.result", "validate")) {
                case "fail":
                    listener.onValidate("false", "", "验证失败");
                    break;
                case "close":
                    listener.onClose(CloseType.USER_CLOSE);
                    break;
                case "error":
                    listener.onError(ERROR_CODE, "验证码加载失败");
                    break;
                default:
                    listener.onValidate("true", "validate_" + shown.captchaId + "_" + (++validations), "");
                    listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
            }
        });
    }

    public void destroy() {
        config = null;
    }
}
