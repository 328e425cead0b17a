// Stand-in for OkGo 2.x (com.lzy.okgo): the OkGo entry under its obfuscated name; a() = getInstance().
package com.lzy.okgo;

public final class a_2 {
    public static OkGo a() {
        return OkGo.getInstance();
    }
}
