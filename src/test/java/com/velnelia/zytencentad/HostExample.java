package com.velnelia.zytencentad;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host example: runs the calls file named by -Dcalls, one call a line, `NAME {json params}`
 * (params may be left out), or `wait MS`; lines starting with # are comments. Every reply is
 * printed as `NAME -> {reply}`, and after each line one line shows the screen.
 */
public class HostExample extends Host {

    @Test
    public void run() throws Exception {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] parts = line.trim().split("\\s+", 2);
            if (parts[0].isEmpty() || parts[0].startsWith("#")) {
                continue;
            }
            System.out.println(line);
            if (parts[0].equals("wait")) {
                idleFor(Long.parseLong(parts[1]));
            } else {
                call(parts[0], parts.length > 1 ? parts[1] : "{}");
            }
            idleFor(0);
            System.out.println(screen());
        }
    }

    @Override
    protected void replied(String name, JSONObject ret) {
        System.out.println(name + " -> " + ret);
    }

    private String screen() {
        StringBuilder screen = new StringBuilder("  [screen: orientation ").append(activity.getRequestedOrientation())
                .append(", fullscreen ").append(fullscreen());
        for (int i = 0; i < window.getChildCount(); i++) {
            View view = window.getChildAt(i);
            if (view != webView) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                screen.append(", view at ").append(params.leftMargin).append(',').append(params.topMargin)
                        .append(" size ").append(params.width).append('x').append(params.height)
                        .append(" holding ").append(((ViewGroup) view).getChildCount());
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return screen.append(dialog != null && dialog.isShowing() ? ", ad dialog shown]" : "]").toString();
    }
}
