// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, obfuscated build): CallBackFunction under its plain name, as UnionPayActivity uses it.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
