// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView whose page calls native handlers by name
// (WebViewJavascriptBridge.callHandler(name, data, callback) once the page has loaded).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String BRIDGE_JS = "javascript:window.WebViewJavascriptBridge=window.WebViewJavascriptBridge||{n:0,cbs:{},"
            + "callHandler:function(h,d,cb){var id=String(++this.n);if(cb)this.cbs[id]=cb;"
            + "nativeBridge.handleJsMessage(h,typeof d=='string'?d:JSON.stringify(d),id)},"
            + "_answer:function(id,d){var cb=this.cbs[id];delete this.cbs[id];if(cb)cb(d)}};void 0";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub the page reaches native code through this JavaScript interface, whereas the
        // library's page script queues messages and signals them through a custom-scheme URL that
        // its client intercepts.
        addJavascriptInterface(this, "nativeBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** {@code handler} answers the page's calls named {@code name}. */
    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /**
     * A message from the page: runs the handler registered under {@code handlerName} (the default
     * handler when none is) on the main thread; its answer goes back to the page's callback.
     */
    @JavascriptInterface
    public void handleJsMessage(final String handlerName, final String data, final String callbackId) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlerName != null && handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
                if (handler != null) {
                    handler.handler(data, new Answer(callbackId));
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) run.run();
        else post(run);
    }

    private class Answer implements CallBackFunction {
        private final String callbackId;

        Answer(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onCallBack(String data) {
            if (callbackId != null) {
                loadUrl("javascript:WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(data) + ")");
            }
        }
    }
}
