package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's RewardVideoAD, which can't be had here: a loaded ad stays valid
 * for 30 minutes; shown, it is a placeholder in a full-screen Dialog with a five-second video,
 * after which the stand-in closes it in the user's place.
 */
public class RewardVideoAD {
    private final Activity activity;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = GDTADManager.check(posId);
        GDTADManager.post(() -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            expireTimestamp = GDTADManager.expireTimestamp();
            listener.onADLoad();
            listener.onVideoCached();
        }, 0);
    }

    public int getECPM() {
        return GDTADManager.ecpm(posId);
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(GDTADManager.adView(activity, Color.rgb(106, 27, 154), v -> listener.onADClick()));
        dialog.show();
        GDTADManager.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        }, 0);
        GDTADManager.post(() -> {
            listener.onVideoComplete();
            listener.onReward();
            dialog.dismiss();
            listener.onADClose();
        }, 5000);
    }
}
