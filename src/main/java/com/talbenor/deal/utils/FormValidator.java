package com.talbenor.deal.utils;

import android.widget.EditText;

/**
 * 表单输入格式
 */
public class FormValidator {

    /**
     * 金额输入最多两位小数
     */
    public static void formatDecimalInput(EditText editText) {
        CommonUtils.setDecimalInput(editText);
    }
}
