package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the APICloud engine's UZWebView, which can't be had here: the page's web view.
 */
public class UZWebView extends WebView {

    public UZWebView(Context context) {
        super(context);
    }
}
