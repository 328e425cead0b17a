/*
 * Singleton that bundles input checks and small UI behaviours. The decimal watchers hold EditText
 * input to two fractional digits; for limitDecimal they also pass each settled text to one shared
 * InputListener. The phone, password, ID-card and bank-card checks use only their argument.
 * getContactInfo reads a picked contact through ServiceLocator's Context, and startCountdown
 * drives one shared CountDownTimer on a TextView. release() cancels the timer and drops the
 * listener, which the static instance would otherwise keep holding.
 */
package com.talbenor.deal.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.talbenor.deal.d.ServiceLocator;

/**
 * 输入校验, 金额输入限制, 验证码倒计时, 读取联系人
 */
public class CommonUtils {
    private static final CommonUtils instance = new CommonUtils();
    /**
     * Only one listener exists, so setting a new one replaces it for every field set up with
     * limitDecimal.
     */
    private InputListener inputListener;
    /**
     * Only one countdown runs at a time, across all callers.
     */
    private CountDownTimer countDownTimer;

    public interface InputListener {
        void onInput(String text);
    }

    public static CommonUtils getInstance() {
        return instance;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * 最多两位小数, 每次输入后通知 InputListener
     */
    public static void limitDecimal(EditText editText) {
        addDecimalWatcher(editText, true);
    }

    public static void setDecimalInput(EditText editText) {
        addDecimalWatcher(editText, false);
    }

    /**
     * notify decides whether the shared InputListener hears about text changes.
     */
    private static void addDecimalWatcher(EditText editText, final boolean notify) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                // A leading dot gets a 0 in front, so ".5" becomes "0.5". Editing s fires
                // afterTextChanged again, and that second call sees the corrected text.
                if (dot == 0) {
                    s.insert(0, "0");
                } else if (dot > 0 && text.length() - dot > 3) {
                    s.delete(dot + 3, s.length());
                } else if (notify && instance.inputListener != null) {
                    instance.inputListener.onInput(text);
                }
            }
        });
    }

    public boolean isValidPhone(String phone) {
        // Eleven digits in total: a leading 1, then a digit from 3 to 9, then nine more digits.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 同时含有字母和数字
     */
    public boolean isValidPassword(String password) {
        // Requires at least one ASCII letter and one digit. Length and other characters are not
        // checked.
        return password != null && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }

    /**
     * 18位身份证号, 按末位校验码验证
     */
    public boolean isValidIdCard(String idCard) {
        // Input must be seventeen digits followed by a digit, X or x; anything else fails before
        // the checksum.
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight and the products are summed.
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // sum % 11 indexes the check-character string, and the result is compared with the last
        // character in upper case. For example, a remainder of 2 requires X.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * 银行卡号 (Luhn 校验): 正确返回 "true", 否则返回提示
     */
    public String checkBankCard(String cardNumber) {
        // The result is the text "true" rather than a boolean, so callers compare strings. Only 12
        // to 19 digits reach the checksum.
        if (cardNumber == null || !cardNumber.matches("\\d{12,19}")) {
            return "银行卡号有误";
        }
        int sum = 0;
        for (int i = 0; i < cardNumber.length(); i++) {
            int digit = cardNumber.charAt(cardNumber.length() - 1 - i) - '0';
            // Every second digit counted from the right is doubled, and 9 is subtracted when the
            // result exceeds 9. For example, 7 becomes 14, then 5.
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        // The card is valid when the total is a multiple of 10. For example, "000000000000" sums
        // to 0 and passes.
        return sum % 10 == 0 ? "true" : "银行卡号有误";
    }

    /**
     * 所选联系人的 {姓名, 电话}
     */
    public String[] getContactInfo(Uri contactUri) {
        String[] info = new String[2];
        ContentResolver resolver = ServiceLocator.getInstance().getContext().getContentResolver();
        // Column 0 is _ID and column 1 is DISPLAY_NAME, matching the getString indexes below.
        Cursor contact = resolver.query(contactUri, new String[]{ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
        // A null cursor returns {null, null}, and so does a contact query with no rows.
        if (contact == null) {
            return info;
        }
        if (contact.moveToFirst()) {
            info[0] = contact.getString(1);
            // Phones are looked up by the contact's id and only the first number is kept, so
            // info[1] stays null when there is none.
            Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contact.getString(0)}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    info[1] = phone.getString(0);
                }
                phone.close();
            }
        }
        contact.close();
        return info;
    }

    /**
     * 获取验证码按钮倒计时 60 秒, 期间不可点
     */
    public void startCountdown(final TextView view) {
        // Any running countdown is cancelled first, so two timers never run at once.
        stopCountdown();
        // The original label is saved here so onFinish can restore it after 60 seconds.
        final CharSequence text = view.getText();
        view.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining whole seconds: 59500 ms left shows "59s".
                view.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(text);
            }
        }.start();
    }

    /**
     * Cancelling skips onFinish, so a stopped view keeps its disabled state and last seconds
     * label.
     */
    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void release() {
        stopCountdown();
        inputListener = null;
    }
}
