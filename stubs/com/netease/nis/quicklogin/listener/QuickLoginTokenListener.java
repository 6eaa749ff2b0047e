// Stand-in for NetEase's one-tap login SDK (YiDun QuickLogin): the answer of the login page.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);

    /** The user closed the login page. */
    public void onCancelGetToken() {
    }
}
