/*
 * Static helpers that read screen size and density from the given Context's resources on every
 * call. Others hide or show the soft keyboard through InputMethodManager, or make the status bar
 * transparent with content drawn under it.
 */
package com.talbenor.deal.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕尺寸, 状态栏, 软键盘
 */
public class DisplayUtils {

    /**
     * 尺寸每次从传入的 Context 读取, 这里无需保存
     */
    public static void init(Context context) {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The height comes from the framework dimen found by name. 0 is returned when the platform
        // has no such resource.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 3 dp gives 4.5
        // + 0.5 = 5, and 10 dp gives 15.5, which becomes 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token is used, so the view must be attached for the keyboard to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view, Context context) {
        // Behaves exactly like hideSoftInput.
        hideSoftInput(view, context);
    }

    public static void showSoftInput(View view, Context context) {
        // Focus is requested first because the keyboard opens for the focused view. SHOW_IMPLICIT
        // makes this a non-forced request.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 内容延伸到状态栏下, 状态栏透明
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, the translucent flag is cleared so the colour set below takes
            // effect, and the window draws the bar background itself. The layout flags let content
            // extend under the bar while insets stay stable.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 and 20 get only a translucent bar, and older versions are left unchanged.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
