// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, obfuscated build): BridgeWebViewClient, gives each loaded page its bridge object.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class c extends WebViewClient {
    private final BridgeWebView webView;

    public c(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        a();
    }

    /** Runs when a page has finished loading: installs WebViewJavascriptBridge in it. */
    public void a() {
        webView.loadUrl(BridgeWebView.BRIDGE_JS);
    }
}
