// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, obfuscated build): DefaultHandler, for page messages naming no registered handler: answers with no data.
package com.github.lzyzsd.jsbridge;

public class e implements a {
    @Override
    public void a(String data, d function) {
        if (function != null) {
            function.a(null);
        }
    }
}
