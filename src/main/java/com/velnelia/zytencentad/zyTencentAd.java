/*
 * Exposes ad calls to the JavaScript side of a hybrid app through UZModule: each jsmethod_ method
 * reads its options from the call context, builds the matching ad SDK object and sends each SDK
 * event back to JavaScript as a {status, result} object through moduleCallBack. Splash and banner
 * ads render into an inflated container view that is inserted into the current window at the
 * rectangle kept in the shared x, y, w and h fields, while the interstitial and reward ads are
 * shown by the SDK itself. Each show call for splash, banner and interstitial first runs its close
 * counterpart, so each of those fields holds only the ad from the latest call. Reward video is
 * split into a load call and a later show call that checks the stored ad. Content ads come back as
 * JSON data rather than views, and init hands the app id and channel to the SDK manager.
 */
package com.velnelia.zytencentad;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class zyTencentAd extends UZModule {

    public zyTencentAd(UZWebView webView) {
        super(webView);
    }

    /**
     * Wraps status and result in a JSON object and hands it to the context's success callback. A
     * null context is skipped, and any JSON or callback exception is printed and swallowed, so
     * callers never see a failure. SDK events below pass false for deleteJsFunction and keep
     * answering the same context, while single replies such as init, getVersions and the reward
     * show checks pass true.
     */
    public static void moduleCallBack(UZModuleContext moduleContext,boolean status,Object result,boolean deleteJsFunction) {
        if (moduleContext != null) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("status", status);
                ret.put("result", result);
                moduleContext.success(ret, deleteJsFunction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void jsmethod_getVersions(UZModuleContext moduleContext) {
        // Returns a fixed version string rather than one read from the SDK.
        moduleCallBack(moduleContext,true,"4.211.1081",true);
    }

    public void jsmethod_init(UZModuleContext moduleContext){
        int channel = moduleContext.optInt("channel",999);
        String appId = moduleContext.optString("appId","YOUR_APP_ID");
        // The channel, which defaults to 999, is set globally before initWith runs. The status
        // sent back mirrors initWith's boolean return.
        GlobalSetting.setChannel(channel);
        //appId需要从广点通申请
        boolean isInit = GDTADManager.getInstance().initWith(moduleContext.getContext(),appId);
        if (isInit){
            moduleCallBack(moduleContext,true,"初始化完成",true);
        }else {
            moduleCallBack(moduleContext,false,"初始化失败",true);
        }
    }

    /**
     * 开屏广告
     */
    public int x = 0;
    /**
     * Shared by the splash and banner calls. A call without rect reuses whatever the previous call
     * of either kind left here, including the MATCH_PARENT written for a zero size.
     */
    public int y = 0;
    /**
     * After each show call, w and h hold either the pixel sizes from rect or MATCH_PARENT (-1). x
     * and y become the left and top margins of the inserted container.
     */
    public int w = 0;
    public int h = 0;
    /**
     * The three splash fields are set together by showSplashAd and cleared together by
     * closeSplashAd. Close checks only whether mSplashView is non-null, so calling it with nothing
     * shown does nothing and sends no callback.
     */
    SplashAD splashAD;
    View mSplashView;
    FrameLayout mSplashContainer;
    public void jsmethod_showSplashAd(final UZModuleContext moduleContext) {
        //移除广告视图
        jsmethod_closeSplashAd(moduleContext);
        String posId = moduleContext.optString("setCodeId","8863364436303842593");
        // errorClose defaults to true, so the container is removed automatically when loading
        // fails. With false, the container stays in the window until closeSplashAd is called.
        final boolean errorClose = moduleContext.optBoolean("errorClose",true);
        JSONObject rectObj = moduleContext.optJSONObject("rect");
        if (rectObj != null ) {
            x = rectObj.optInt("x",0);
            y = rectObj.optInt("y",0);
            w = rectObj.optInt("w",0);
            h = rectObj.optInt("h",0);
        }
        // A zero width or height becomes MATCH_PARENT, so that side fills the parent. For example,
        // rect {x:0, y:100, w:0, h:0} gives a full-size view pushed down 100 pixels.
        if (w == 0) {
            w = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        if (h == 0) {
            h = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed", true);
        mSplashView = View.inflate(moduleContext.getContext(), R.layout.mo_zytencentad_activity_container, null);
        mSplashContainer = mSplashView.findViewById(R.id.mo_zytencentad_container);
        // The listener closes over this call's moduleContext and errorClose, so every event of
        // this splash answers the context that requested it.
        splashAD = new SplashAD(activity(), posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                moduleCallBack(moduleContext,true,"开屏广告倒计时结束",false);
                jsmethod_closeSplashAd(moduleContext);
            }
            @Override
            public void onNoAD(AdError error) {
                // Failures report status false with a "code:message" string built from the
                // AdError.
                moduleCallBack(moduleContext,false,error.getErrorCode()+":"+error.getErrorMsg(),false);
                if (errorClose){
                    jsmethod_closeSplashAd(moduleContext);
                }
            }
            @Override
            public void onADPresent() {
                moduleCallBack(moduleContext,true,"开屏广告展示",false);
                // The fullscreen flag is set only once the ad is on screen. closeSplashAd clears
                // it, which is why close runs on dismiss and, when errorClose is set, on failure.
                activity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            @Override
            public void onADClicked() {
                moduleCallBack(moduleContext,true,"开屏广告点击",false);
            }
            @Override
            public void onADTick(long millisUntilFinished) {
                // The remaining time is rounded to whole seconds: 2600 ms gives 2.6, which rounds
                // to 3, and 2400 ms gives 2.
                moduleCallBack(moduleContext,true,"开屏广告剩余:"+Math.round(millisUntilFinished/1000f),false);
            }
            @Override
            public void onADExposure() {
                moduleCallBack(moduleContext,true,"开屏广告曝光时",false);
            }
            @Override
            public void onADLoaded(long expireTimestamp) {
                moduleCallBack(moduleContext,true,"开屏广告加载成功",false);
            }
        });
        // This event is sent before the container is inserted and before fetchAndShowIn starts the
        // request.
        moduleCallBack(moduleContext,true,"开屏广告加载中",false);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(w,h);
        rlp.leftMargin = x;
        rlp.topMargin = y;
        // The container is attached first, so mSplashContainer, which fetchAndShowIn renders into,
        // is already part of the window.
        insertViewToCurWindow(mSplashView,rlp,fixedOn,fixed,true);
        splashAD.fetchAndShowIn(mSplashContainer);
    }
    public void jsmethod_closeSplashAd(final UZModuleContext moduleContext) {
        if (mSplashView != null) {
            removeViewFromCurWindow(mSplashView);
            mSplashView = null;
            mSplashContainer = null;
            splashAD = null;
            // Undoes the FLAG_FULLSCREEN set in onADPresent. It also runs when the ad never
            // presented, and clearing an unset flag has no effect.
            activity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            moduleCallBack(moduleContext,true,"开屏广告已关闭",false);
        }
    }

    /**
     * Banner广告
     */
    UnifiedBannerView bannerAD;
    /**
     * These fields follow the splash lifecycle: showBannerAd sets them, closeBannerAd clears them,
     * and mBannerView is the marker that close checks.
     */
    View mBannerView;
    FrameLayout mBannerContainer;
    public void jsmethod_showBannerAd(final UZModuleContext moduleContext) {
        //移除广告视图
        jsmethod_closeBannerAd(moduleContext);
        String setCodeId = moduleContext.optString("setCodeId","4080052898050840");
        final boolean errorClose = moduleContext.optBoolean("errorClose",true);
        // refresh defaults to 30 and is passed to setRefresh once the banner view has been built.
        int refresh = moduleContext.optInt("refresh",30);
        JSONObject rectObj = moduleContext.optJSONObject("rect");
        // The banner writes the same x, y, w and h fields as the splash and applies the same
        // zero-to-MATCH_PARENT rule. A banner call with no rect is therefore placed wherever the
        // last splash or banner was.
        if (rectObj != null ) {
            x = rectObj.optInt("x",0);
            y = rectObj.optInt("y",0);
            w = rectObj.optInt("w",0);
            h = rectObj.optInt("h",0);
        }
        if (w == 0) {
            w = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        if (h == 0) {
            h = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed", true);
        mBannerView = View.inflate(moduleContext.getContext(), R.layout.mo_zytencentad_activity_container, null);
        mBannerContainer = mBannerView.findViewById(R.id.mo_zytencentad_container);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(w,h);
        rlp.leftMargin = x;
        rlp.topMargin = y;
        // Unlike the splash, this container is inserted before the SDK view exists. The banner
        // view is added to it afterwards, and loadAD is the last step, after setRefresh.
        insertViewToCurWindow(mBannerView,rlp,fixedOn,fixed,true);
        bannerAD = new UnifiedBannerView(activity(), setCodeId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                moduleCallBack(moduleContext,false,error.getErrorCode()+":"+error.getErrorMsg(),false);
                if (errorClose){
                    jsmethod_closeBannerAd(moduleContext);
                }
            }
            @Override
            public void onADReceive() {
                moduleCallBack(moduleContext,true,"banner展示",false);
            }
            @Override
            public void onADExposure() {
                moduleCallBack(moduleContext,true,"banner曝光时",false);
            }
            @Override
            public void onADClosed() {
                // Closing from the SDK side runs the same path as a JavaScript close: it removes
                // the container, destroys the banner and sends the "closed" event.
                jsmethod_closeBannerAd(moduleContext);
            }
            @Override
            public void onADClicked() {
                moduleCallBack(moduleContext,true,"banner点击",false);
            }

            @Override
            public void onADLeftApplication() {
                moduleCallBack(moduleContext,true,"banner由于广告点击离开APP",false);
            }
            @Override
            public void onADOpenOverlay() {
                moduleCallBack(moduleContext,true,"banner广告打开浮层",false);
            }
            @Override
            public void onADCloseOverlay() {
                moduleCallBack(moduleContext,true,"banner浮层关闭",false);
            }
        });
        mBannerContainer.addView(bannerAD);
        bannerAD.setRefresh(refresh);
        bannerAD.loadAD();
    }
    public void jsmethod_closeBannerAd(final UZModuleContext moduleContext) {
        if (mBannerView != null) {
            removeViewFromCurWindow(mBannerView);
            mBannerView = null;
            mBannerContainer = null;
            if (bannerAD != null){
                // destroy releases the SDK view after its container has left the window. Nulling
                // bannerAD makes a second close skip this step.
                bannerAD.destroy();
                bannerAD = null;
            }
            moduleCallBack(moduleContext,true,"bannerAd已关闭",false);
        }
    }

    /**
     * 插屏广告
     */
    UnifiedInterstitialAD interstitialAD;
    public void jsmethod_showInteractionAd(final UZModuleContext moduleContext){
        //销毁广告
        jsmethod_closeInterstitialAD(moduleContext);
        String setCodeId = moduleContext.optString("setCodeId","1050691202717808");
        final boolean errorClose = moduleContext.optBoolean("errorClose",true);
        final boolean isMaskLayer = moduleContext.optBoolean("isMaskLayer",true);
        // autoPlayPolicy feeds both the VideoOption and setVideoPlayPolicy. The minimum and
        // maximum video durations default to 0 and are passed on unchanged.
        int autoPlayPolicy = moduleContext.optInt("autoPlayPolicy", 1);
        boolean autoPlayMuted = moduleContext.optBoolean("autoPlayMuted", true);
        boolean detailPageMuted = moduleContext.optBoolean("detailPageMuted", false);
        int minVideoDuration = moduleContext.optInt("minVideoDuration", 0);
        int maxVideoDuration = moduleContext.optInt("maxVideoDuration", 0);
        final boolean fullScreen = moduleContext.optBoolean("fullScreen", false);
        interstitialAD = new UnifiedInterstitialAD(activity(), setCodeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The display mode is chosen when the ad arrives: fullScreen wins, then
                // isMaskLayer picks show() over showAsPopupWindow(). With the defaults (fullScreen
                // false, isMaskLayer true), show() is used. The same fullScreen flag chose between
                // loadFullScreenAD and loadAD below, so the load and show modes always match.
                if (fullScreen) {
                    interstitialAD.showFullScreenAD(activity());
                }else if (isMaskLayer) {
                    interstitialAD.show();
                }else {
                    interstitialAD.showAsPopupWindow();
                }
                // The ECPM is reported after the show call, as a text result prefixed with its
                // label.
                moduleCallBack(moduleContext,true,"ECPM价格:"+interstitialAD.getECPM(),false);
            }
            @Override
            public void onVideoCached() {
            }
            @Override
            public void onNoAD(AdError error) {
                moduleCallBack(moduleContext,false,error.getErrorCode()+":"+error.getErrorMsg(),false);
                if (errorClose){
                    jsmethod_closeInterstitialAD(moduleContext);
                }
            }
            @Override
            public void onADOpened() {
                moduleCallBack(moduleContext,true,"interstitialAD展示",false);
            }
            @Override
            public void onADExposure() {
                moduleCallBack(moduleContext,true,"interstitialAD曝光时",false);
            }
            @Override
            public void onADClicked() {
                moduleCallBack(moduleContext,true,"interstitialAD点击",false);
            }
            @Override
            public void onADLeftApplication() {
                moduleCallBack(moduleContext,true,"interstitialAD由于广告点击离开APP",false);
            }
            @Override
            public void onADClosed() {
                // Closing from the SDK side also destroys and nulls the ad and sends the "closed"
                // event.
                jsmethod_closeInterstitialAD(moduleContext);
            }
        });
        // The video options and duration limits are applied before the load call below is issued.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(autoPlayMuted)    // 设置自动播放是否为静音模式，默认为 true
                .setAutoPlayPolicy(autoPlayPolicy)    // 设置自动播放网络策略
                .setDetailPageMuted(detailPageMuted)
                .build();
        interstitialAD.setVideoOption(option);
        interstitialAD.setMinVideoDuration(minVideoDuration);
        interstitialAD.setMaxVideoDuration(maxVideoDuration);
        if (fullScreen) {
            interstitialAD.loadFullScreenAD ();
        }else {
            interstitialAD.loadAD();
        }
        // The play policy and the media listener are attached after the load call. Media events
        // report the download, playback and landing-page stages, and a video error closes the ad
        // when errorClose is set.
        interstitialAD.setVideoPlayPolicy(autoPlayPolicy);
        interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
            }
            @Override
            public void onVideoLoading() {
                moduleCallBack(moduleContext,true,"interstitialAD视频下载中",false);
            }
            @Override
            public void onVideoReady(long duration) {

            }
            @Override
            public void onVideoStart() {
                moduleCallBack(moduleContext,true,"interstitialAD视频开始播放",false);
            }
            @Override
            public void onVideoPause() {
                moduleCallBack(moduleContext,true,"interstitialAD视频暂停",false);
            }
            @Override
            public void onVideoComplete() {
                moduleCallBack(moduleContext,true,"interstitialAD视频播放结束",false);
            }
            @Override
            public void onVideoError(AdError adError) {
                moduleCallBack(moduleContext,false,adError.getErrorCode()+":"+adError.getErrorMsg(),false);
                if (errorClose){
                    jsmethod_closeInterstitialAD(moduleContext);
                }
            }
            @Override
            public void onVideoPageOpen() {
                moduleCallBack(moduleContext,true,"interstitialAD进入视频落地页",false);
            }
            @Override
            public void onVideoPageClose() {
                moduleCallBack(moduleContext,true,"interstitialAD退出视频落地页",false);
            }
        });
    }
    public void jsmethod_closeInterstitialAD(final UZModuleContext moduleContext){
        if (interstitialAD != null){
            // The ad is closed and then destroyed. Because interstitialAD is nulled, a later close
            // with no ad does nothing and sends no callback.
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
            moduleCallBack(moduleContext,true,"interstitialAD已关闭",false);
        }
    }

    /**
     * 激励视频
     */
    RewardVideoAD rewardVideoAD;
    /**
     * Loading does not close an earlier reward ad; the field is simply replaced, so
     * showRewardVideoAd acts on the latest load. All later reward events answer this load call's
     * context.
     */
    public void jsmethod_loadRewardVideoAd(final UZModuleContext moduleContext){
        String setCodeId = moduleContext.optString("setCodeId","6040295592058680");
        boolean autoPlayMuted = moduleContext.optBoolean("autoPlayMuted", false);
        rewardVideoAD = new RewardVideoAD(activity(), setCodeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                moduleCallBack(moduleContext,true,"激励视频加载成功",false);
                moduleCallBack(moduleContext,true,"ECPM价格:"+rewardVideoAD.getECPM(),false);
            }
            @Override
            public void onVideoCached() {
                moduleCallBack(moduleContext,true,"激励视频缓存完成",false);
            }
            @Override
            public void onADShow() {
                moduleCallBack(moduleContext,true,"激励视频展示",false);
            }
            @Override
            public void onADExpose() {
                moduleCallBack(moduleContext,true,"激励视频曝光",false);
            }
            @Override
            public void onReward() {
                moduleCallBack(moduleContext,true,"激励视频激励发放",false);
            }
            @Override
            public void onADClick() {
                moduleCallBack(moduleContext,true,"激励视频点击",false);
            }
            @Override
            public void onVideoComplete() {
                moduleCallBack(moduleContext,true,"激励视频播放完",false);
            }
            @Override
            public void onADClose() {
                moduleCallBack(moduleContext,true,"激励视频关闭",false);
                // Nulling the field after close makes the next show call answer with the "load
                // first" failure until loadRewardVideoAd runs again.
                rewardVideoAD = null;
            }
            @Override
            public void onError(AdError error) {
                moduleCallBack(moduleContext,false,error.getErrorCode()+":"+error.getErrorMsg(),false);
            }
        },!autoPlayMuted);
        rewardVideoAD.loadAD();
    }
    /**
     * Show replies once and ends the callback. It returns status false if nothing is loaded, the
     * ad was already shown or the ad has expired, and shows only a loaded, unshown ad that still
     * has time left.
     */
    public void jsmethod_showRewardVideoAd(final UZModuleContext moduleContext){
        if (rewardVideoAD == null){
            moduleCallBack(moduleContext,false,"请先加载激励视频",true);
        }else {
            if (rewardVideoAD.hasShown()){
                moduleCallBack(moduleContext,false,"激励视频已展示过，请重新请求",true);
            }else {
                // Requires at least a one-second margin: with getExpireTimestamp() at 50,000, the
                // ad is shown only while elapsedRealtime is below 49,000.
                long delta = 1000;
                //在视频广告投放之前，激励视频可能会过期，通过以下方式进行判断
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)){
                    moduleCallBack(moduleContext,true,"展示激励视频",true);
                    rewardVideoAD.showAD();
                }else {
                    moduleCallBack(moduleContext,false,"激励视频广告已过期",true);
                }
            }
        }
    }

    /**
     * 内容广告
     */
    ContentAD contentAD;
    /**
     * Toggles orientation: a portrait value requests landscape, and a landscape value requests
     * portrait. Any other value, including the default 0, is replaced by the current
     * configuration, so the call flips whatever the screen shows now. If the current configuration
     * is neither value, nothing is requested.
     */
    public void jsmethod_changeOrientation(final UZModuleContext moduleContext){
        int orientation = moduleContext.optInt("orientation", 0);
        if (orientation != Configuration.ORIENTATION_PORTRAIT
                && orientation != Configuration.ORIENTATION_LANDSCAPE){
            orientation = activity().getResources().getConfiguration().orientation;
        }
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    private ArrayList<Object> nativeExpressAdViews = new ArrayList<Object>();
    private ArrayList<UZModuleContext> nativeExpressAdContexts = new ArrayList<UZModuleContext>();
    private ArrayList<View> nativeExpressAdVs  = new ArrayList<View>();
    private ArrayList<FrameLayout> nativeExpressAdFs  = new ArrayList<FrameLayout>();
    public void jsmethod_showNativeExpressAd(final UZModuleContext moduleContext) {
        if (nativeExpressAdContexts.size() != nativeExpressAdViews.size()) {
            moduleCallBack(moduleContext,false,"大兄弟你请求的太快了，广告都没反应过来",true);
        }else {
            String setCodeId = moduleContext.optString("setCodeId","5060323935699523");
            int pageNumber = moduleContext.optInt("pageNumber", 1);
            int channel = moduleContext.optInt("channel", 98);
            boolean isManualOperation = moduleContext.optBoolean("isManualOperation", true);
            // The ContentAD and its listener are built only on the first call. Later calls reuse
            // that instance and only issue loadAD with their own pageNumber, channel and
            // isManualOperation.
            if (contentAD == null){
                contentAD = new ContentAD(moduleContext.getContext(), setCodeId, new ContentAD.ContentADListener() {
                    @Override
                    public void onContentADLoaded(List<ContentAdData> ads) {
                        // A null or empty list reports failure with status false. Otherwise each
                        // item becomes one JSON object tagged with its type.
                        if (ads != null && !ads.isEmpty()) {
                            JSONArray rAds =  new JSONArray();
                            // The try wraps the whole loop, so an exception on one item stops the
                            // loop, and the callback still sends the items collected so far.
                            try {
                                for (int i=0;i<ads.size();i++) {
                                    ContentAdData ad = ads.get(i);
                                    JSONObject rAd = new JSONObject();
                                    rAd.put("type",ad.getType());
                                    // AD items are cast to NativeMediaADData and INFORMATION items
                                    // to ContentData. An item of any other type gets only its
                                    // "type" key.
                                    if (ad.getType() == ContentAdType.AD) {
                                        NativeMediaADData nativeADDataRef = (NativeMediaADData) ad;
                                        rAd.put("title",nativeADDataRef.getTitle());
                                        rAd.put("desc",nativeADDataRef.getDesc());
                                        rAd.put("iconUrl",nativeADDataRef.getIconUrl());
                                        rAd.put("imgUrl",nativeADDataRef.getImgUrl());

                                        rAd.put("AdPatternType",nativeADDataRef.getAdPatternType());
                                        rAd.put("ImgList",nativeADDataRef.getImgList());
                                        rAd.put("isAPP",nativeADDataRef.isAPP());
                                        rAd.put("APPStatus",nativeADDataRef.getAPPStatus());
                                        rAd.put("progress",nativeADDataRef.getProgress());
                                        rAd.put("downloadCount",nativeADDataRef.getDownloadCount());
                                        rAd.put("APPScore",nativeADDataRef.getAPPScore());
                                        rAd.put("APPPrice",nativeADDataRef.getAPPPrice());
                                        rAd.put("isVideoAD",nativeADDataRef.isVideoAD());
                                        rAd.put("isVideoLoaded",nativeADDataRef.isVideoLoaded());
                                        rAd.put("isPlaying",nativeADDataRef.isPlaying());
                                        rAd.put("duration",nativeADDataRef.getDuration());
                                        rAd.put("currentPosition",nativeADDataRef.getCurrentPosition());
                                        rAd.put("getECPM",nativeADDataRef.getECPM());
                                        rAd.put("getECPMLevel",nativeADDataRef.getECPMLevel());
                                    }else if (ad.getType() == ContentAdType.INFORMATION) {
                                        ContentData contentData = (ContentData) ad;
                                        rAd.put("contentType",contentData.getContentType());
                                        rAd.put("elapseTime",contentData.getElapseTime());
                                        rAd.put("from",contentData.getFrom());
                                        rAd.put("images",contentData.getImages());
                                        rAd.put("postTime",contentData.getPostTime());
                                        rAd.put("pv",contentData.getPv());
                                        rAd.put("isBigPic",contentData.isBigPic());
                                        rAd.put("title",contentData.getTitle());
                                        rAd.put("label",contentData.getLabel());
                                        rAd.put("playCount",contentData.getPlayCount());
                                        rAd.put("runtime",contentData.getRuntime());
                                        rAd.put("commentNum",contentData.getcommentNum());
                                    }
                                    rAds.put(rAd);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            moduleCallBack(moduleContext,true,rAds,false);
                        }else {
                            moduleCallBack(moduleContext,false,"加载失败",false);
                        }
                    }
                    @Override
                    public void onNoContentAD(int errorCode) {
                        // Here the integer errorCode itself is the result, unlike the
                        // "code:message" strings sent for the other ad kinds.
                        moduleCallBack(moduleContext,false,errorCode,false);
                    }
                    @Override
                    public void onContentADStatusChanged(ContentAdData contentAdData) {
                    }
                    @Override
                    public void onContentADError(ContentAdData contentAdData, int errorCode) {
                    }
                    @Override
                    public void onADVideoLoaded(ContentAdData contentAdData) {
                    }
                });
            }
            contentAD.loadAD(pageNumber, channel, isManualOperation);
        }

    }
}
