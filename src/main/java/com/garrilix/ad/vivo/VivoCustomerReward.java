/*
 * Adapts a vivo rewarded-video ad to a mediation custom loader, so the mediation layer can load,
 * show and price it like its own ads. load, run through TaskExecutor, builds the vivo ad from the
 * slot ID and the WeChat app ID, wires vivo's ad and media callbacks to the matching mediation
 * call* methods, then starts loading. The vivo ad object lives in one field shared by load, showAd
 * and receiveBidResult; the last two do nothing until load's task has set it. In client bidding
 * the vivo price is reported on load success, and the bid outcome is later passed back to vivo
 * with configured price offsets.
 */
package com.garrilix.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.garrilix.common.AppConstants;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Map;

import unnamed.BidConfig;
import unnamed.TaskExecutor;

public class VivoCustomerReward extends MediationCustomRewardVideoLoader {

    private static final String TAG = "TMediationSDK_JL_" + VivoCustomerReward.class.getSimpleName();
    /**
     * Set only inside the task queued by load, so it stays null until that task runs; showAd and
     * receiveBidResult check for null.
     */
    private UnifiedVivoRewardVideoAd mVivoRewardVideoAd;

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        Log.i(TAG, "load reward video :" + serviceConfig.getADNNetworkSlotId());
        try {
        TaskExecutor.execute(new Runnable() {

            @Override
            public void run() {



                    // The mediation slot's network slot ID selects the vivo ad unit.
                    AdParams.Builder builder = new AdParams.Builder(serviceConfig.getADNNetworkSlotId());
                    builder.setWxAppid(AppConstants.wechatAppId);

                    // Close, show, click, reward and failure callbacks below each forward to the
                    // mediation callback for the same event.
                    mVivoRewardVideoAd = new UnifiedVivoRewardVideoAd(context, builder.build(), new UnifiedVivoRewardVideoAdListener() {

                        @Override
                        public void onAdClose() {
                            callRewardVideoAdClosed();
                        }

                        @Override
                        public void onAdShow() {
                            Log.e("BestInter","vivo-show-");
                            callRewardVideoAdShow();
                        }

                        @Override
                        public void onAdClick() {
                            callRewardVideoAdClick();
                        }

                        @Override
                        public void onRewardVerify() {
                            // Amount and name come from the request's AdSlot, falling back to 0
                            // and an empty name when it is null; verification is always reported
                            // as passed and no custom data is attached.
                            callRewardVideoRewardVerify(new MediationRewardItem() {
                                @Override
                                public float getAmount() {
                                    return adSlot != null ? adSlot.getRewardAmount() : 0;
                                }

                                @Override
                                public String getRewardName() {
                                    return adSlot != null ? adSlot.getRewardName() : "";
                                }

                                @Override
                                public Map<String, Object> getCustomData() {
                                    return null;
                                }

                                @Override
                                public boolean rewardVerify() {
                                    return true;
                                }
                            });
                        }

                        @Override
                        public void onAdReady() {
                            Log.e("BestInter","vivo-loadSuccess-");

                            // Under client bidding the vivo price goes out with the success so the
                            // mediation layer can compare it; a negative price is clamped, e.g. -1
                            // is sent as 0, while 350.0 is sent unchanged.
                            if (isClientBidding()) {
                                double ecpm = mVivoRewardVideoAd.getPrice();
                                if (ecpm < 0) {
                                    ecpm = 0;
                                }
                                Log.e(TAG, "ecpm:" + ecpm);
                                callLoadSuccess(ecpm);
                            } else {
                                callLoadSuccess();
                            }


                        }

                        @Override
                        public void onAdFailed(VivoAdError adError) {
                            Log.e(TAG, "onAdFailed:" + adError.getMsg());
                            // Only the failure itself is forwarded; the vivo message is just
                            // logged.
                            callRewardVideoError();
                        }
                    });
                    // Of the playback events only completion is forwarded; start, play, pause,
                    // error and caching are ignored.
                    mVivoRewardVideoAd.setMediaListener(new MediaListener() {
                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPlay() {
                        }

                        @Override
                        public void onVideoPause() {
                        }

                        @Override
                        public void onVideoError(VivoAdError adError) {
                        }

                        @Override
                        public void onVideoCompletion() {
                            callRewardVideoComplete();
                        }

                        @Override
                        public void onVideoCached() {
                        }
                    });

                    // Called after both listeners are set so this load's callbacks reach them.
                    mVivoRewardVideoAd.loadAd();
                }

        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(final Activity activity) {
        Log.i(TAG, "自定义的showAd");
        try {
        // If load's task has not yet created the ad, the queued task shows nothing and makes no
        // callback.
        TaskExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                    if (mVivoRewardVideoAd != null) {
                        mVivoRewardVideoAd.showAd(activity);
                    }
            }
        });
        }catch (Exception e){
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
    }

    // 1: client bidding
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    // 2: server bidding
    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    /**
     * 反馈竞价结果
     *
     * win = true，代表此广告竞价胜出
     * win = false，代表此广告竞价失败
     *
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The base class is told first; vivo is notified only if an ad object exists.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try{
            if(null != mVivoRewardVideoAd ){
                if(win ){
                    // The winning price is truncated to int before the win offset is subtracted,
                    // and never sent below 1: winnerPrice 100.7 with an offset of 5 gives 100 - 5
                    // = 95, while an offset of 120 gives -20, which becomes 1.
                    int price = (int)winnerPrice - BidConfig.getWinPriceOffset();
                    if(price <= 0){
                        price = 1;
                    }
                    mVivoRewardVideoAd.sendWinNotification(price);
                }else {
                    // On a loss vivo gets the truncated winning price plus the loss offset, e.g.
                    // 80.9 with an offset of 3 gives 83, along with the unchanged lose reason.
                    mVivoRewardVideoAd.sendLossNotification((int)winnerPrice + BidConfig.getLossPriceOffset(), loseReason);
                }
            }

            Log.e(TAG, "VivoCustomerReward receiveBidResult win = " + win + "  winnerPrice = " + winnerPrice + " loseReason = " + loseReason);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
