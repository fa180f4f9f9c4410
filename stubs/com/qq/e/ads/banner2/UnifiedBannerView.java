package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's UnifiedBannerView, which can't be had here: it holds a placeholder
 * ad and, with a refresh interval above 0, loads a new one each interval until destroyed.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refresh;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    /**
     * Unlike the SDK, which requests an ad from its servers, this stub only adds a local
     * placeholder view and reports success or the posId check's error.
     */
    public void loadAD() {
        AdError error = GDTADManager.check(posId);
        if (error == null) {
            removeAllViews();
            addView(GDTADManager.adView(getContext(), Color.rgb(21, 101, 192), v -> listener.onADClicked()));
        }
        GDTADManager.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADReceive();
            listener.onADExposure();
            if (refresh > 0) {
                GDTADManager.post(() -> {
                    if (!destroyed) {
                        loadAD();
                    }
                }, refresh * 1000L);
            }
        }, 0);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
