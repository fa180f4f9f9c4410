package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's SplashAD, which can't be had here: a placeholder ad with a
 * five-second countdown that runs while the ad is on screen.
 */
public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    /**
     * This stub ignores the activity argument and builds the ad view from the container's context.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError error = GDTADManager.check(posId);
        if (error != null) {
            GDTADManager.post(() -> listener.onNoAD(error), 0);
            return;
        }
        View ad = GDTADManager.adView(container.getContext(), Color.rgb(230, 81, 0), v -> listener.onADClicked());
        container.addView(ad);
        GDTADManager.post(() -> {
            if (ad.isAttachedToWindow()) {
                listener.onADLoaded(GDTADManager.expireTimestamp());
                listener.onADPresent();
                listener.onADExposure();
                tick(ad, 5000);
            }
        }, 0);
    }

    private void tick(View ad, long millisLeft) {
        if (!ad.isAttachedToWindow()) {
            return;
        }
        if (millisLeft <= 0) {
            listener.onADDismissed();
        } else {
            listener.onADTick(millisLeft);
            GDTADManager.post(() -> tick(ad, millisLeft - 1000), 1000);
        }
    }
}
