/*
 * Aliases every intent-extra name to one of two shared strings from LoginNavigator, so a sender
 * that uses any data name and a reader that uses another data name still meet on the same key.
 */
package com.talbenor.deal.constant;

import com.talbenor.deal.session.LoginNavigator;

/**
 * Intent extra keys. Senders and readers name different keys for the same extra, so every data
 * extra shares LoginNavigator.extraKey and every type/source extra its reserveKey.
 */
public class IntentKeys {
    /**
     * All these data names are the same string, and extras are keyed by name, so an Intent can
     * carry only one of them: putting a second data extra overwrites the first.
     */
    public static final String KEY_DATA = LoginNavigator.extraKey;
    public static final String DATA = LoginNavigator.extraKey;
    public static final String EXTRA_DATA = LoginNavigator.extraKey;
    public static final String NOTICE_DATA = LoginNavigator.extraKey;
    public static final String SYMBOL_ID = LoginNavigator.extraKey;
    public static final String COMMODITY_SEND_BEAN = LoginNavigator.extraKey;
    public static final String BANK_CARD_INFO = LoginNavigator.extraKey;
    public static final String addressBean = LoginNavigator.extraKey;
    /**
     * The type, source and action names likewise collapse onto reserveKey, so they also overwrite
     * one another within one Intent.
     */
    public static final String type = LoginNavigator.reserveKey;
    public static final String SOURCE = LoginNavigator.reserveKey;
    public static final String KEY_SOURCE = LoginNavigator.reserveKey;
    public static final String ACTION = LoginNavigator.reserveKey;
}
