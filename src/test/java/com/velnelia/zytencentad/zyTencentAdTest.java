/*
 * Drives zyTencentAd's JS methods through Host.call against the stubbed ad SDK, and checks the
 * replies, the inserted views, the activity window and the latest Dialog. The results helper
 * reduces each reply to + or - followed by its result. The SDK stubs answer through posted
 * callbacks, so tests call idleFor to let those callbacks run. Replies that arrive then still join
 * the list that call returned.
 */
package com.velnelia.zytencentad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class zyTencentAdTest extends Host {

    @Before
    public void init() throws Exception {
        call("init", "{\"appId\":\"test-app\"}");
    }

    /** Each reply as its status (+ or -) followed by its result. */
    private static List<String> results(List<JSONObject> replies) {
        // optBoolean treats a missing status as false, so such a reply reads as -, and a missing
        // result prints as null.
        List<String> results = new ArrayList<>();
        for (JSONObject reply : replies) {
            results.add((reply.optBoolean("status") ? "+" : "-") + reply.opt("result"));
        }
        return results;
    }

    /**
     * Child 0 is the web view added by Host.start, so the last child is the container the module
     * added most recently.
     */
    private ViewGroup inserted() {
        return (ViewGroup) window.getChildAt(window.getChildCount() - 1);
    }

    private static void assertPlaced(View view, int x, int y, int w, int h) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Comparing one list of four values shows margins and size together when the assertion
        // fails; MATCH_PARENT appears as -1.
        assertEquals(List.of(x, y, w, h), List.of(params.leftMargin, params.topMargin, params.width, params.height));
    }

    private static boolean flagged(Dialog dialog, int flag) {
        // This is true when any bit of the mask is set, so a mask of two flags gives false only
        // when both flags are clear.
        return (dialog.getWindow().getAttributes().flags & flag) != 0;
    }

    @Test
    public void getVersionsReportsTheVersion() throws Exception {
        assertEquals(List.of("+4.211.1081"), results(call("getVersions", "{}")));
    }

    @Test
    public void initRepliesWhetherTheSdkStarted() throws Exception {
        assertEquals(List.of("-初始化失败"), results(call("init", "{\"appId\":\"\"}")));
        assertEquals(List.of("+初始化完成"), results(call("init", "{}")));
    }

    @Test
    public void splashAdIsShownFullscreenCountsDownAndClosesItself() throws Exception {
        List<JSONObject> replies = call("showSplashAd", "{\"rect\":{\"x\":10,\"y\":20,\"w\":300,\"h\":400}}");
        idleFor(0);
        assertPlaced(inserted(), 10, 20, 300, 400);
        assertEquals(1, inserted().getChildCount());
        assertTrue(fullscreen());
        // The countdown ticks every 1000 ms from 5000 ms, so 5000 down to 1000 ms give 剩余:5 to
        // 剩余:1, and the 0 ms tick falls exactly at the end of this 5000 ms idle and gives the
        // dismissal.
        idleFor(5000);
        assertEquals(List.of("+开屏广告加载中", "+开屏广告加载成功", "+开屏广告展示", "+开屏广告曝光时", "+开屏广告剩余:5",
                "+开屏广告剩余:4", "+开屏广告剩余:3", "+开屏广告剩余:2", "+开屏广告剩余:1", "+开屏广告倒计时结束", "+开屏广告已关闭"),
                results(replies));
        assertEquals(1, window.getChildCount());
        assertFalse(fullscreen());
    }

    @Test
    public void bannerAdFillsAZeroSideRefreshesAndCloses() throws Exception {
        List<JSONObject> replies = call("showBannerAd", "{\"refresh\":5,\"rect\":{\"x\":0,\"y\":50,\"w\":0,\"h\":100}}");
        idleFor(0);
        // A width of 0 is expected to become MATCH_PARENT, while y and height stay as given.
        assertPlaced(inserted(), 0, 50, ViewGroup.LayoutParams.MATCH_PARENT, 100);
        assertEquals(1, ((ViewGroup) inserted().getChildAt(0)).getChildCount());
        // With refresh 5, the banner stub reloads 5000 ms after the first load, so the 展示/曝光时 pair
        // appears twice.
        idleFor(5000);
        assertEquals(List.of("+banner展示", "+banner曝光时", "+banner展示", "+banner曝光时"), results(replies));
        assertEquals(List.of("+bannerAd已关闭"), results(call("closeBannerAd", "{}")));
        assertEquals(1, window.getChildCount());
    }

    @Test
    public void interstitialAdIsShownWithAMaskLayerAndClosedByTheUser() throws Exception {
        List<JSONObject> replies = call("showInteractionAd", "{}");
        idleFor(0);
        // The 5000 ms idle lets the stub's five-second video finish while the dialog still shows,
        // so 视频播放结束 comes before the close.
        idleFor(5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && flagged(dialog, WindowManager.LayoutParams.FLAG_DIM_BEHIND));
        // Cancelling stands in for the user closing the ad, and the dialog's cancel listener
        // produces the 已关闭 reply.
        dialog.cancel();
        idleFor(0);
        assertFalse(dialog.isShowing());
        List<String> results = results(replies);
        assertTrue(results.get(0).startsWith("+ECPM价格:"));
        assertEquals(List.of("+interstitialAD展示", "+interstitialAD曝光时", "+interstitialAD视频开始播放",
                "+interstitialAD视频播放结束", "+interstitialAD已关闭"), results.subList(1, results.size()));
    }

    @Test
    public void interstitialFullScreenWinsOverTheMaskLayer() throws Exception {
        List<JSONObject> full = call("showInteractionAd", "{\"fullScreen\":true,\"isMaskLayer\":true}");
        idleFor(0);
        assertTrue(flagged(ShadowDialog.getLatestDialog(), WindowManager.LayoutParams.FLAG_FULLSCREEN));
        List<JSONObject> popup = call("showInteractionAd", "{\"isMaskLayer\":false}");
        idleFor(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Because flagged tests the OR of both flags, this asserts that neither dim-behind nor
        // fullscreen is set.
        assertFalse(flagged(dialog, WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_FULLSCREEN));
        assertEquals("+interstitialAD展示", results(full).get(1));
        assertEquals("+interstitialAD展示", results(popup).get(2));
    }

    @Test
    public void rewardVideoIsLoadedThenShownOnce() throws Exception {
        List<JSONObject> load = call("loadRewardVideoAd", "{}");
        idleFor(0);
        // The show call answers at once, while the playback replies arrive later on the load
        // call's list.
        assertEquals(List.of("+展示激励视频"), results(call("showRewardVideoAd", "{}")));
        idleFor(5000);
        List<String> results = results(load);
        assertTrue(results.get(1).startsWith("+ECPM价格:"));
        // The ECPM reply at index 1 depends on the stub's price, so it is removed before the rest
        // is compared.
        results.remove(1);
        assertEquals(List.of("+激励视频加载成功", "+激励视频缓存完成", "+激励视频展示", "+激励视频曝光", "+激励视频播放完",
                "+激励视频激励发放", "+激励视频关闭"), results);
        assertEquals(List.of("-请先加载激励视频"), results(call("showRewardVideoAd", "{}")));
    }

    @Test
    public void rewardVideoIsRefusedUnloadedExpiredOrShownAlready() throws Exception {
        assertEquals(List.of("-请先加载激励视频"), results(call("showRewardVideoAd", "{}")));
        call("loadRewardVideoAd", "{}");
        idleFor(0);
        // A loaded ad lasts 30 minutes. At 1,799,000 ms after loading (1,000 ms before the end) it
        // is already refused as expired, while at 1,798,999 ms after the second load it still
        // shows, so the cut-off lies between these two waits.
        idleFor(30 * 60 * 1000 - 1000);
        assertEquals(List.of("-激励视频广告已过期"), results(call("showRewardVideoAd", "{}")));
        call("loadRewardVideoAd", "{}");
        idleFor(0);
        idleFor(30 * 60 * 1000 - 1001);
        assertEquals(List.of("+展示激励视频"), results(call("showRewardVideoAd", "{}")));
        assertEquals(List.of("-激励视频已展示过，请重新请求"), results(call("showRewardVideoAd", "{}")));
    }

    @Test
    public void changeOrientationSetsOrTogglesTheOrientation() throws Exception {
        call("changeOrientation", "{\"orientation\":1}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        call("changeOrientation", "{\"orientation\":2}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        call("changeOrientation", "{}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The + prefix changes only the orientation qualifier, so the configuration reports
        // landscape for the value-3 call.
        RuntimeEnvironment.setQualifiers("+land");
        call("changeOrientation", "{\"orientation\":3}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void contentFeedPageIsTurnedIntoJson() throws Exception {
        List<JSONObject> replies = call("showNativeExpressAd", "{\"pageNumber\":2,\"channel\":7}");
        idleFor(0);
        // Parsing the reply's text lets result be read as a JSONArray.
        JSONObject reply = new JSONObject(replies.get(0).toString());
        assertTrue(reply.getBoolean("status"));
        JSONArray items = reply.getJSONArray("result");
        assertEquals(4, items.length());
        JSONObject information = items.getJSONObject(0);
        assertEquals("INFORMATION", information.getString("type"));
        assertEquals("channel 7, page 2, item 1", information.getString("title"));
        // The value 201 is page 2 × 100 + item 1, the pv that the content stub gives the first
        // information item.
        assertEquals(201, information.getInt("pv"));
        assertFalse(information.has("desc"));
        JSONObject ad = items.getJSONObject(3);
        assertEquals("AD", ad.getString("type"));
        assertEquals("channel 7", ad.getString("desc"));
        assertTrue(ad.has("getECPM") && !ad.has("pv"));
    }

    @Test
    public void contentFeedReportsFailuresToTheFirstCallsCallback() throws Exception {
        List<JSONObject> first = call("showNativeExpressAd", "{\"pageNumber\":4}");
        List<JSONObject> later = call("showNativeExpressAd", "{\"pageNumber\":0}");
        later.addAll(call("showNativeExpressAd", "{\"pageNumber\":1,\"setCodeId\":\"\"}"));
        // All three loads run here in call order, and every reply goes to the first call's list.
        // Page 4, past the stub's three pages, comes back empty and is reported as 加载失败. Page 0
        // makes the stub fail with 4004. Page 1 still succeeds despite the empty setCodeId.
        idleFor(0);
        assertEquals(List.of("-加载失败", "-4004"), results(first).subList(0, 2));
        assertTrue(first.get(2).getBoolean("status"));
        assertTrue(later.isEmpty());
    }

    @Test
    public void oneSplashOrBannerIsTrackedAndACallWithoutRectReusesTheLast() throws Exception {
        call("showSplashAd", "{\"rect\":{\"x\":5,\"y\":6,\"w\":0,\"h\":80}}");
        List<JSONObject> second = call("showSplashAd", "{}");
        // These replies come without idling: the running splash is closed first, then the new one
        // starts loading.
        assertEquals(List.of("+开屏广告已关闭", "+开屏广告加载中"), results(second));
        call("showBannerAd", "{}");
        // The three children are the web view, the second splash's container and the banner's
        // container. Both ads reuse the first call's rect, with width 0 as MATCH_PARENT.
        assertEquals(3, window.getChildCount());
        assertPlaced(window.getChildAt(1), 5, 6, ViewGroup.LayoutParams.MATCH_PARENT, 80);
        assertPlaced(window.getChildAt(2), 5, 6, ViewGroup.LayoutParams.MATCH_PARENT, 80);
    }

    @Test
    public void closeWithNothingShownSendsNoReply() throws Exception {
        assertTrue(call("closeSplashAd", "{}").isEmpty());
        assertTrue(call("closeBannerAd", "{}").isEmpty());
        assertTrue(call("closeInterstitialAD", "{}").isEmpty());
    }

    @Test
    public void errorCloseDecidesWhetherAFailedAdIsRemoved() throws Exception {
        List<JSONObject> splash = call("showSplashAd", "{\"setCodeId\":\"\"}");
        List<JSONObject> banner = call("showBannerAd", "{\"setCodeId\":\"\",\"errorClose\":false}");
        List<JSONObject> interstitial = call("showInteractionAd", "{\"setCodeId\":\"\"}");
        idleFor(0);
        assertEquals(List.of("+开屏广告加载中", "-4002:empty code id", "+开屏广告已关闭"), results(splash));
        assertEquals(List.of("-4002:empty code id"), results(banner));
        assertEquals(List.of("-4002:empty code id", "+interstitialAD已关闭"), results(interstitial));
        // The two children left are the web view and the failed banner's container, which stays
        // because errorClose is false.
        assertEquals(2, window.getChildCount());
    }
}
