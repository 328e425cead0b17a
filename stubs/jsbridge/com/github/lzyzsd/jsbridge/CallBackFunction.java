// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): CallBackFunction, the answer of a handler to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
