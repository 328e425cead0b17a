// Stand-in for lib_zxing (com.uuzuche.lib_zxing, obfuscated build): ZXingLibrary; {@code a} = initDisplayOpinion, keeps the screen density.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class b {
    public static float density = 1f;

    public static void a(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
