package com.qq.e.comm.managers;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's GDTADManager, which can't be had here. No ad network is reached:
 * the static members below are the stand-in's own, shared by its ad classes.
 */
public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private boolean initialised;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        initialised = context != null && !TextUtils.isEmpty(appId);
        return initialised;
    }

    /** Why a load with this code id fails, or null when it can be served. */
    public static AdError check(String posId) {
        if (!INSTANCE.initialised) {
            return new AdError(4001, "SDK not initialised");
        }
        return TextUtils.isEmpty(posId) ? new AdError(4002, "empty code id") : null;
    }

    /** Answers come later, as from a network: on the main looper, after delayMillis. */
    public static void post(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }

    /** The placeholder ad: one solid colour block with the word AD on it. */
    public static View adView(Context context, int color, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setOnClickListener(onClick);
        return view;
    }

    /** When an ad loaded now expires: 30 minutes on, on the elapsedRealtime clock. */
    public static long expireTimestamp() {
        return SystemClock.elapsedRealtime() + 30 * 60 * 1000;
    }

    /** The loaded ad's price, a whole number drawn from the code id. */
    public static int ecpm(String posId) {
        return Math.floorMod(posId.hashCode(), 1000);
    }
}
