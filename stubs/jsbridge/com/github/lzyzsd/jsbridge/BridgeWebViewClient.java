// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): BridgeWebViewClient, gives each loaded page its bridge object.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /** A page has finished loading: installs WebViewJavascriptBridge in it. */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Here the script comes from the inline BRIDGE_JS; the library instead loads its bundled
        // WebViewJavascriptBridge.js asset at this point.
        webView.loadUrl(BridgeWebView.BRIDGE_JS);
    }
}
