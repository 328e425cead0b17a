// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, obfuscated build): a WebView whose page calls native handlers by name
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
    private final Map<String, a> handlers = new HashMap<>();
    private a defaultHandler = new e();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, "nativeBridge");
        setWebViewClient(new c(this));
    }

    public void setDefaultHandler(a handler) {
        defaultHandler = handler;
    }

    /** registerHandler: {@code handler} answers the page's calls named {@code name}. */
    public void a(String name, a handler) {
        handlers.put(name, handler);
    }

    public void a(String name, final BridgeHandler handler) {
        a(name, new a() {
            @Override
            public void a(String data, d function) {
                handler.handler(data, (CallBackFunction) function);
            }
        });
    }

    /** postUrl: loads {@code url} with a POST of {@code postData}. */
    public void a(String url, byte[] postData) {
        postUrl(url, postData);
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
                a handler = handlerName != null && handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
                if (handler != null) {
                    handler.a(data, new Answer(callbackId));
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) run.run();
        else post(run);
    }

    private class Answer implements d, CallBackFunction {
        private final String callbackId;

        Answer(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void a(String data) {
            if (callbackId != null) {
                loadUrl("javascript:WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(data) + ")");
            }
        }

        @Override
        public void onCallBack(String data) {
            a(data);
        }
    }
}
