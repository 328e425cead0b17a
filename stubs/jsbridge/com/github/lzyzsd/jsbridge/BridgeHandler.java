// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, obfuscated build): BridgeHandler under its plain name, as UnionPayActivity uses it.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
