// Stand-in for the hybrid-app engine (not the real engine): the base of a page's JS module.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    private final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
    }

    public Context context() {
        return webView.getContext();
    }

    /** The engine calls this when the page goes away. */
    protected void onClean() {
    }
}
