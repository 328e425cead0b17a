// Stand-in for ImmersionBar (com.gyf.barlibrary.d = ImmersionBar): a() = with(activity), b() = destroy(); the app
// never styles the status bar through it, so there is nothing to undo.
package com.gyf.barlibrary;

import android.app.Activity;

public class d {
    public static d a(Activity activity) {
        return new d();
    }

    public void b() {
    }
}
