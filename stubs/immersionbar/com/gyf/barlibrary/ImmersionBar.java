// Stand-in for ImmersionBar (com.gyf.barlibrary.ImmersionBar): with(activity) and destroy(); the app
// never styles the status bar through it, so there is nothing to undo.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public void destroy() {
    }
}
