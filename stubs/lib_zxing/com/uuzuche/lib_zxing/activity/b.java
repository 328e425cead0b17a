// Stand-in for lib_zxing (com.uuzuche.lib_zxing, obfuscated build): ZXingLibrary; {@code a} = initDisplayOpinion, which
// sizes the library's scanning screen: there is none here, so it has nothing to keep.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class b {
    public static void a(Context context) {
    }
}
