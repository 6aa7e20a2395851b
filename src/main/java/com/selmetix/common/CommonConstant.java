/*
 * Shared constants: operator codes, a date format, setting flags, locale codes, a status word,
 * request codes for Bluetooth, printing, results, sharing and contacts, result type tags, and
 * fixed positions for history entries. Each one is a static final primitive or string literal, so
 * the compiler copies its value into the classes that use it, and changing a value means
 * rebuilding every user.
 */
package com.selmetix.common;

public class CommonConstant {
    /** operator*/
    public static final String OPERATOR_DEVPMHAI = "";
    /**
     * TaskSubmitOrder compares these with Env.OPERATOR and uses the Thai order function only when
     * Env.OPERATOR equals OPERATOR_THAI.
     */
    public static final String OPERATOR_LAOS = "laos99";
    public static final String OPERATOR_THAI = "thai99";

    /** dateFormat*/
    public static final String DATE_FORMAT_DDMM = "";

    /** settings*/
    public static final String SETTING_YES = "";
    public static final String SETTING_NO = "";

    /** locale*/
    public static final String LOCALE_EN = "";
    public static final String LOCALE_TH = "";
    public static final String LOCALE_ZH = "";

    /** status*/
    public static final String STATUS_SUCCESS = "SUCCESS";

    /** bluetooth*/
    public static final int REQUEST_CODE_BT = 0;
    /**
     * The request codes used so far are 0, 1, 3, 4, 5 and 10, and none repeats; a new code must
     * avoid these so that a returned activity result can still be matched to its request.
     */
    public static final int REQUEST_CODE_PRINT = 1;
    public static final int REQUEST_ENABLE_BT = 3;
    public static final String EXTRA_DEVICE_ADDRESS = "EXTRA_DEVICE_ADDRESS";

    /** result*/
    public static final int REQUEST_RESULT = 4;
    /**
     * Plain string tags, compared by value, that go with REQUEST_RESULT.
     */
    public static final String RESULT_TYPE_ORDER_ADVANCED = "ORDER_ADVANCED";
    public static final String RESULT_TYPE_ORDER_SIMPLE = "ORDER_SIMPLE";
    public static final String RESULT_TYPE_HISTORY_INV_LIST = "HISTORY_INV_LIST";
    public static final String RESULT_TYPE_OTHER = "OTHER";

    public static final int REQUEST_CODE_SHARE = 5;
    public static final int REQUEST_CODE_CONTACT = 10;

    /**
     * Positions run from 0 to 11 with no gaps or repeats; inserting a position means shifting
     * every later value.
     */
    public static final int HISTORY_POS_INVLIST = 0;
    public static final int HISTORY_POS_DATE = 1;
    public static final int HISTORY_POS_LAST = 2;
    public static final int HISTORY_POS_INVNO = 3;
    public static final int HISTORY_POS_NUMBER = 4;
    public static final int HISTORY_POS_DRAW = 5;
    public static final int HISTORY_POS_MEND = 6;
    public static final int HISTORY_POS_MEND_SNV = 7;
    public static final int HISTORY_POS_VOID = 8;
    public static final int HISTORY_POS_SO = 9;
    public static final int HISTORY_POS_AUTO = 10;
    public static final int HISTORY_POS_MULTI = 11;
}
