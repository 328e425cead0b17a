// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): DefaultHandler, for page messages naming no registered handler: answers with no data.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            // This stub answers null, whereas the library's DefaultHandler answers with a fixed
            // response string.
            function.onCallBack(null);
        }
    }
}
