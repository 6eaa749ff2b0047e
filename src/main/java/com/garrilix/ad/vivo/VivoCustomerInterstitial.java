/*
 * Wraps the network's unified interstitial ad as a mediation interstitial loader. load builds the
 * ad on a TaskExecutor thread, stores it in mVivoInterstitialAd and starts loading, and the
 * listener relays ready, failure, click, show and close to the base class. On ready a
 * client-bidding slot reports the ad's price as well. showAd runs the show call on the main
 * thread, receiveBidResult reports win or loss prices, and onDestroy clears the ad in the
 * background, after which show and bid notices skip it.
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

public class VivoCustomerInterstitial extends MediationCustomInterstitialLoader {
    private static final String TAG = "TMediationSDK_JL_" + VivoCustomerInterstitial.class.getSimpleName();

    /**
     * Assigned in load's background task and read by listener callbacks, showAd and
     * receiveBidResult; it stays null until that task has run.
     */
    private UnifiedVivoInterstitialAd mVivoInterstitialAd;

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        try {
            TaskExecutor.execute(new Runnable() {
                public void run() {
                    AdParams.Builder builder = new AdParams.Builder(serviceConfig.getADNNetworkSlotId());
                    builder.setWxAppid(AppConstants.wechatAppId);
                    // The ad constructor takes an Activity, so the context passed to load is cast
                    // to one.
                    mVivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) context, builder
                            .build(), new UnifiedVivoInterstitialAdListener() {
                        @Override
                        public void onAdReady() {
                            // For client bidding the price is read from the loaded ad and a
                            // negative value is sent as 0, so -5 gives 0 and 80.0 stays 80.0.
                            // Otherwise success is reported without a price.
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
                            // The failure callback is made only when an error object arrives, and
                            // it carries that object's code and message.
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

                    }
                    );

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
            // The show is posted to the main thread and the ad is checked there, so an ad already
            // cleared by onDestroy is skipped.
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
            // The clear runs on a TaskExecutor thread, so the reference stays set until that task
            // executes.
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
        // onAdReady checks this to decide whether load success carries a price.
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
        // The base class is told the bid result before the ad check, so it hears it even after the
        // ad is cleared.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            if (null != mVivoInterstitialAd) {
                if (win) {
                    // The cast truncates winnerPrice before the win offset is subtracted, and a
                    // result of 0 or below becomes 1. For example, 99.9 with offset 4 gives 99 - 4
                    // = 95, and with offset 100 gives -1, which is sent as 1.
                    int price = (int) winnerPrice - BidConfig.getWinPriceOffset();

                    mVivoInterstitialAd.sendWinNotification(price <= 0 ? 1 : price);
                } else {
                    // The loss notice sends the truncated winnerPrice plus the loss offset, so
                    // 99.9 with offset 3 sends 102, along with loseReason as received.
                    mVivoInterstitialAd.sendLossNotification((int) winnerPrice + BidConfig.getLossPriceOffset(), loseReason);
                }
            }
            Log.e(TAG, "GdtCustomerInterstitial receiveBidResult" + " win = " + win + "  winnerPrice = " + winnerPrice + " loseReason = " + loseReason);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

}
