// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, obfuscated build): CallBackFunction, the answer of a handler to the page.
package com.github.lzyzsd.jsbridge;

public interface d {
    void a(String data);
}
