/*
 * Adapts the network's unified interstitial ad to the mediation interstitial loader. load creates
 * and starts the ad on a TaskExecutor thread and keeps it in mVivoInterstitialAd, and the ad
 * listener reports ready, failure, click, show and close back to the mediation base. Under client
 * bidding a price goes with load success. showAd posts the show call to the main thread,
 * receiveBidResult sends win or loss prices to the ad, and onDestroy clears the ad, after which
 * both calls skip it.
 */
package com.garrilix.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.garrilix.common.AppConstants;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.util.Map;

import unnamed.BidConfig;
import unnamed.TaskExecutor;

public class VivoCustomerFullVideo extends MediationCustomInterstitialLoader {
    private static final String TAG = "TMediationSDK_JL_" + VivoCustomerFullVideo.class.getSimpleName();

    /**
     * Set inside load's background task and read by the callbacks, showAd and receiveBidResult; it
     * is null until that task runs and again after onDestroy's task runs.
     */
    private UnifiedVivoInterstitialAd mVivoInterstitialAd;

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        try {
            TaskExecutor.execute(new Runnable() {
                public void run() {
                    AdParams.Builder builder = new AdParams.Builder(serviceConfig.getADNNetworkSlotId());
                    builder.setWxAppid(AppConstants.wechatAppId);
                    // The context given to load is cast to Activity because the ad constructor
                    // takes one.
                    mVivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) context, builder
                            .build(), new UnifiedVivoInterstitialAdListener() {
                        @Override
                        public void onAdReady() {
                            // With client bidding the ad's price goes with the success call and a
                            // negative price is clamped to 0, so -1 becomes 0 while 350.0 stays
                            // 350.0. Other bidding types report success with no price.
                            if (isClientBidding()) {
                                double price = mVivoInterstitialAd.getPrice();
                                if (price < 0) {
                                    price = 0;
                                }
                                Log.e(TAG, "ecpm:" + price);
                                callLoadSuccess(price);
                            } else {
                                callLoadSuccess();
                            }
                        }

                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            // callLoadFail is made only when the SDK supplies an error object,
                            // using that object's code and message.
                            if (vivoAdError != null) {
                                callLoadFail(vivoAdError.getCode(), vivoAdError.getMsg());
                            }
                        }

                        @Override
                        public void onAdClick() {
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onAdShow() {
                            callInterstitialShow();

                        }

                        @Override
                        public void onAdClose() {
                            callInterstitialClosed();

                        }
                    });

                    mVivoInterstitialAd.loadAd();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void showAd(Activity activity) {
        Log.i(TAG, "自定义的showAd");
        try {
            // The null check runs on the main thread when the posted task executes, so an ad
            // cleared by onDestroy before then is not shown.
            TaskExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (null != mVivoInterstitialAd) {
                        mVivoInterstitialAd.showAd();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");

        try {
            // The ad reference is cleared on a TaskExecutor thread rather than at once; after that
            // task runs, showAd and receiveBidResult leave the ad alone.
            TaskExecutor.execute(new Runnable() {
                public void run() {
                    if (null != mVivoInterstitialAd) {
                        mVivoInterstitialAd = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * 是否是客户端竞价
     *
     * @return true:客户端竞价, false:不是客户端竞价
     */
    public boolean isClientBidding() {
        // onAdReady uses this to decide whether a price goes with load success.
        return getBiddingType() == 1;
    }


    /**
     * 是否是服务器竞价
     *
     * @return true:服务器竞价, false:不是服务器竞价
     */
    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    /**
     * 通知竞价结果
     *
     * @win：广告竞价结果是否胜出，true：胜出、false：失败
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The base bid handling runs first, even when there is no ad to notify.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            if (null != mVivoInterstitialAd) {
                if (win) {
                    // The win price is winnerPrice truncated to an int minus the win offset, and
                    // any result of zero or less is sent as 1. For example, 120.7 with offset 10
                    // sends 110, and with offset 130 the result of -10 sends 1.
                    int price = (int) winnerPrice - BidConfig.getWinPriceOffset();

                    mVivoInterstitialAd.sendWinNotification(price <= 0 ? 1 : price);
                } else {
                    // The loss price is winnerPrice truncated to an int plus the loss offset, so
                    // 120.7 with offset 5 sends 125, together with the mediation lose reason.
                    mVivoInterstitialAd.sendLossNotification((int) winnerPrice + BidConfig.getLossPriceOffset(), loseReason);
                }
            }
            Log.e(TAG, "GdtCustomerInterstitial receiveBidResult" + " win = " + win + "  winnerPrice = " + winnerPrice + " loseReason = " + loseReason);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

}
