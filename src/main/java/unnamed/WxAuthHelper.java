/*
 * Runs WeChat sign-in, either to bind an account or to log in. startAuth or loginWechat sends an
 * authorization request through the WeChat SDK and shows a loading view. submitCode exchanges the
 * returned code at WeChat's API for an openid and access token, fetchUserInfo loads the profile,
 * and submitWechatInfo passes it to BindWxModel for the session's uid. loginType, set by the start
 * call, sends the outcome to the WxLoginCallback listener (1) or the WxAuthListener callback (0).
 * Network replies are posted to the main thread through TaskExecutor before they reach the UI or
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.common.AppConstants;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.WechatBean;
import unnamed.ToastUtil;
import com.garrilix.common.model.BindWxModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WxAuthHelper {

    private String logTag;
    private Context context;
    private WxAuthListener callback;
    /**
     * Created on the first request and reused for later ones.
     */
    private IWXAPI wxApi;
    /**
     * 0 for bind and 1 for login; later read to pick the success toast and which listener receives
     * the outcome.
     */
    public int loginType;
    private WxLoginCallback listener;

    public WxAuthHelper(Context context, WxAuthListener callback) {
        logTag = "BindWxPresenter";
        this.context = context;
        this.callback = callback;
    }

    public void setListener(WxLoginCallback listener) {
        this.listener = listener;
    }

    public void startAuth(String openId) {
        loginType = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        //sdk使用判断，标识
        req.state = "wechat_sdk_bind_"+openId;

        if (wxApi == null) {
            initWxApi();
        }
        wxApi.sendReq(req);
        // The loading view stays up until notifySuccess or notifyFailure hides it.
        App.instance.showLoading(true);
    }

    public void loginWechat(String openId) {
        loginType = 1;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        //sdk使用判断，标识
        req.state = "wechat_sdk_bind_"+openId;

        if (wxApi == null) {
            initWxApi();
        }
        wxApi.sendReq(req);
        App.instance.showLoading(true);
    }

    /** The page's WeChat login; its result comes back with the state of a bound login. */
    public void loginWx(WxLoginCallback callback) {
        setListener(callback);
        loginWechat(String.valueOf(WxLoginType.WX_LOGIN_BIND));
    }

    private void initWxApi() {
        // The false argument turns off the SDK's signature check; the app must be registered
        // before sendReq is called.
        wxApi = WXAPIFactory.createWXAPI(context, AppConstants.wechatAppId, false);
        wxApi.registerApp(AppConstants.wechatAppId);
    }

    /** WeChat's API host, or the one the "wx.api" setting names. */
    private static String wxApi(String path) {
        // Falls back to the public host when the system property is unset; path is appended
        // directly, so the base must end with a slash.
        return System.getProperty("wx.api", "https://api.weixin.qq.com/") + path;
    }

    private OkHttpClient createHttpClient() {
        // A new client is built for each call, and its interceptor adds JSON, gzip and keep-alive
        // headers to every request it sends.
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originRequest = chain.request();
                Request.Builder requestBuilder = originRequest.newBuilder();
                requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
                requestBuilder.addHeader("Accept-Encoding", "gzip, deflate");
                requestBuilder.addHeader("Connection", "keep-alive");
                requestBuilder.addHeader("Accept", "application/json");
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        }).build();
    }

    public void submitCode(String code) {
        OkHttpClient httpClient = createHttpClient();
        // Query for the OAuth code exchange: app id, app secret, the one-time code and the
        // authorization_code grant type.
        String wxAccess = "?appid=" + AppConstants.wechatAppId + "&secret=" + AppConstants.wechatAppSecret + "&code=" + code + "&grant_type=authorization_code";
        Request request = new Request.Builder().url(wxApi("sns/oauth2/access_token") + wxAccess).get().build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's thread; notifyFailure posts to the main thread itself.
                Log.d(logTag, "网络连接失败，请重试...");
                notifyFailure("获取微信授权access_token失败！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read once here on the background thread and
                // only the text is passed on.
                final String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                TaskExecutor.postToMain(new Runnable() {

                    @Override
                    public void run() {
                        // the response carries the access token, so its body is not logged
                        Log.d(logTag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // getString throws JSONException when openid or access_token is
                            // missing, as in an error reply, and that path ends in notifyFailure.
                            String openId = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");
                            fetchUserInfo(openId, accessToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            notifyFailure("获取微信授权access_token失败！");
                        }
                    }
                });
            }
        });
    }

    private void fetchUserInfo(final String openId, final String accessToken) {
        OkHttpClient httpClient = createHttpClient();
        String userInfoUrl = "?lang=zh_CN&access_token=" + accessToken + "&openid=" + openId;
        Request request = new Request.Builder().url(wxApi("sns/userinfo") + userInfoUrl).get().build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TaskExecutor.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // Returning here skips notifyFailure entirely, so neither the loading view
                        // nor any listener is touched.
                        if (isActivityGone()) return;
                        notifyFailure("获取微信用户信息失败！");
                        ToastUtil.show("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                TaskExecutor.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(logTag, "responseStr getThirdPartBindInfo =" + responseStr);
                        WechatBean wechatBean = new Gson().fromJson(responseStr, WechatBean.class);
                        // Gson yields null for an empty body; the flow then stops here with no
                        // callback and the loading view still shown.
                        if (wechatBean == null)
                            return;
                        submitWechatInfo(wechatBean);
                    }
                });
            }
        });
    }

    private void submitWechatInfo(final WechatBean bean) {
        BindWxModel bindWxModel = new BindWxModel(new ConfigCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                // Only code 200 counts as success; any other code, or onFailure, reports msg
                // through notifyFailure.
                if (code == 200) {
                    if (isActivityGone()) return;
                    ToastUtil.show(loginType == 1 ? "登录成功！" : "绑定成功!");
                    notifySuccess(bean);
                } else {
                    notifyFailure(msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyFailure(msg);
            }
        });

        // The profile is bound to the uid of the current session.
        bindWxModel.bindWechat(SessionManager.getInstance().getUid(), bean);
    }

    private void notifySuccess(final WechatBean bean) {
        TaskExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                App.instance.showLoading(false);
                // loginType decides which of the two listeners hears the result; a null listener
                // just means nobody is told.
                if (loginType == 1) {
                    if (listener != null) {
                        listener.onWxLoginSuccess(bean);
                    }
                } else {
                    if (callback != null) {
                        callback.onWxBindSuccess(bean);
                    }
                }

            }
        });
    }

    private void notifyFailure(final String error) {
        TaskExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                App.instance.showLoading(false);
                // The loading view is hidden even when the activity is gone, but the toast and the
                // callbacks are skipped.
                if (isActivityGone()) return;
                ToastUtil.show(error);
                if (loginType == 1) {
                    if (listener != null) {
                        listener.onWxLoginFail(error);
                    }
                } else {
                    if (callback != null) {
                        callback.onWxBindFail(error);
                    }
                }

            }
        });
    }

    private boolean isActivityGone() {
        // context must be an Activity, since both checks cast it; a null context counts as gone.
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }
}
