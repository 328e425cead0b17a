// Stand-in for lib_zxing (com.uuzuche.lib_zxing): ZXingLibrary; initDisplayOpinion sizes the library's scanning
// screen: there is none here, so it has nothing to keep.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
