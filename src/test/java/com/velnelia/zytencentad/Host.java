package com.velnelia.zytencentad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the APICloud engine's part under Robolectric: an Activity whose window, a RelativeLayout,
 * holds the page's web view, and the module on that web view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    protected Activity activity;
    protected RelativeLayout window;
    protected UZWebView webView;
    protected zyTencentAd module;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        window = new RelativeLayout(activity);
        webView = new UZWebView(activity);
        window.addView(webView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        activity.setContentView(window);
        module = new zyTencentAd(webView);
    }

    /** Invokes jsmethod_NAME as the engine does; the list gets every reply to this call. */
    protected List<JSONObject> call(String name, String params) throws Exception {
        List<JSONObject> replies = new ArrayList<>();
        UZModuleContext context = new UZModuleContext(params, activity, ret -> {
            replies.add(ret);
            replied(name, ret);
        });
        zyTencentAd.class.getMethod("jsmethod_" + name, UZModuleContext.class).invoke(module, context);
        return replies;
    }

    protected void replied(String name, JSONObject ret) {
    }

    protected boolean fullscreen() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** Lets that much time pass on the main looper, running what falls due. */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
