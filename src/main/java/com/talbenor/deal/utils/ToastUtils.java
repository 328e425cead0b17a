/*
 * Every public method ends in one private toast call, which places a Toast at top centre and
 * shifts it down by the shared topOffset. The show, success, error, warning, info and tip variants
 * all use the short duration, and only showLong uses the long one. View overloads just take the
 * view's Context.
 */
package com.talbenor.deal.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * 提示: 各 show 方法都显示一条 Toast, 位于标题栏下方 (topOffset)
 */
public class ToastUtils {
    /**
     * Vertical pixel offset from the top, read on every toast. It stays 0 until a caller sets it,
     * so toasts then sit at the very top.
     */
    public static int topOffset;

    private static void toast(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // With TOP gravity, the y value moves the toast down from the top edge.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, topOffset);
        toast.show();
    }

    public static void show(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(View view, String text) {
        // The view must be non-null, since only its Context is used.
        show(view.getContext(), text);
    }

    public static void showLong(Context context, String text) {
        // This and its View overload are the only variants with LENGTH_LONG.
        toast(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(View view, String text) {
        showLong(view.getContext(), text);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(View view, String text) {
        show(view, text);
    }

    public static void showMessage(Context context, String text) {
        show(context, text);
    }

    public static void showMessage(View view, String text) {
        show(view, text);
    }

    public static void showSuccess(Context context, String text) {
        show(context, text);
    }

    public static void showSuccess(View view, String text) {
        show(view, text);
    }

    public static void showSuccessToast(Context context, String text) {
        show(context, text);
    }

    public static void showSuccessToast(View view, String text) {
        show(view, text);
    }

    public static void showError(Context context, String text) {
        show(context, text);
    }

    public static void showError(View view, String text) {
        show(view, text);
    }

    public static void showErrorToast(View view, String text) {
        show(view, text);
    }

    public static void showErrorSnackbar(View view, String text) {
        // Despite the name, this shows a short Toast, not a Snackbar.
        show(view, text);
    }

    public static void showFailure(Context context, String text) {
        show(context, text);
    }

    public static void showFailure(View view, String text) {
        show(view, text);
    }

    public static void showWarning(Context context, String text) {
        show(context, text);
    }

    public static void showWarning(View view, String text) {
        show(view, text);
    }

    public static void showWarningSnackbar(View view, String text) {
        // Despite the name, this shows a short Toast, not a Snackbar.
        show(view, text);
    }

    public static void showInfo(Context context, String text) {
        show(context, text);
    }

    public static void showTip(Context context, String text) {
        show(context, text);
    }

    public static void showNetworkTip(Context context, String text) {
        show(context, text);
    }
}
