package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.WindowManager;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's UnifiedInterstitialAD, which can't be had here: a placeholder ad
 * in a Dialog (dimmed behind with a mask layer, undimmed as a popup, or full screen), with a
 * five-second video. The user closes it by cancelling the Dialog.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private int minVideoDuration;
    private int maxVideoDuration;
    private int videoPlayPolicy;
    private Boolean loadedFullScreen;
    private Dialog dialog;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    /**
     * This stub stores the duration limits and play policy but never reads them, while the SDK
     * applies them to its video ads.
     */
    public void setMinVideoDuration(int minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
        this.videoPlayPolicy = videoPlayPolicy;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(boolean fullScreen) {
        AdError error = GDTADManager.check(posId);
        answer(() -> {
            if (error != null) {
                listener.onNoAD(error);
            } else {
                loadedFullScreen = fullScreen;
                listener.onADReceive();
            }
        }, 0);
    }

    public int getECPM() {
        return loadedFullScreen == null ? -1 : GDTADManager.ecpm(posId);
    }

    public void show() {
        show(false, true);
    }

    public void showAsPopupWindow() {
        show(false, false);
    }

    /**
     * This stub ignores the activity argument and shows the dialog on the activity given to the
     * constructor.
     */
    public void showFullScreenAD(Activity activity) {
        show(true, true);
    }

    private void show(boolean fullScreen, boolean maskLayer) {
        if (!Boolean.valueOf(fullScreen).equals(loadedFullScreen)) {
            answer(() -> listener.onNoAD(new AdError(4003, "show does not match the load")), 0);
            return;
        }
        dialog = fullScreen ? new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(activity);
        if (!maskLayer) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setContentView(GDTADManager.adView(activity, Color.rgb(46, 125, 50), v -> listener.onADClicked()));
        dialog.setOnCancelListener(d -> listener.onADClosed());
        dialog.show();
        answer(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                answer(() -> {
                    if (dialog != null && dialog.isShowing()) {
                        mediaListener.onVideoComplete();
                    }
                }, 5000);
            }
        }, 0);
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void destroy() {
        close();
        destroyed = true;
    }

    private void answer(Runnable callback, long delayMillis) {
        GDTADManager.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        }, delayMillis);
    }
}
