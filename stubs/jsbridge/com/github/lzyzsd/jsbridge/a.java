// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, obfuscated build): BridgeHandler, a native handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface a {
    void a(String data, d function);
}
