package com.selmetix.util;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;

/**
 * The type Order util.
 */
public class OrderUtil {

    /**
     * Gets order type eg.
     *
     * @param context   the context
     * @param orderType the order type
     * @return the order type eg
     */
    public static String getOrderTypeEg(Context context, String orderType) {

        // The Laos and Thai operators get one example regardless of orderType, and orderType is
        // not parsed on this path.
        if (CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR) || CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
            return context.getString(R.string.msg_order_type_laos_eg);
        }

        // A null or non-numeric orderType throws NumberFormatException. Types outside 1 to 5 fall
        // through and return null.
        switch (Integer.parseInt(orderType)) {

            case 1:
                return context.getString(R.string.msg_order_type_1_eg);
            case 2:
                return context.getString(R.string.msg_order_type_2_eg);
            case 3:
                return context.getString(R.string.msg_order_type_3_eg);
            case 4:
                return context.getString(R.string.msg_order_type_4_eg);
            case 5:
                return context.getString(R.string.msg_order_type_5_eg);
        }

        return null;
    }

    /**
     * Gets order type txt.
     *
     * @param context   the context
     * @param orderType the order type
     * @return the order type txt
     */
    public static String getOrderTypeTxt(Context context, String orderType) {

        // The Laos and Thai operators get an empty label, while unknown types elsewhere get "D".
        if (CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR) || CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
            return "";
        }

        switch (Integer.parseInt(orderType)) {

            case 1:
                return context.getString(R.string.msg_order_type_1_txt);
            case 2:
                return context.getString(R.string.msg_order_type_2_txt);
            case 3:
                return context.getString(R.string.msg_order_type_3_txt);
            case 4:
                return context.getString(R.string.msg_order_type_4_txt);
            case 5:
                return context.getString(R.string.msg_order_type_5_txt);
        }

        return "D";
    }

    /**
     * Form in message string.
     *
     * @param orderType the order type
     * @param message   the message
     * @return the string
     */
    public static String formInMessage(String orderType, String message) {

        StringBuilder sb = new StringBuilder();
        // Newlines become spaces, the text is trimmed, and each run of spaces becomes one comma.
        // For example, "D#A1 B2\n C3" gives the fields D#A1, B2, C3.
        String[] s = message.replaceAll("\\n", " ").trim().replaceAll("( )+", ",").split(",");
        String date = s[0].trim();
        // At least two fields are required, or this throws ArrayIndexOutOfBoundsException.
        String counter = s[1].trim();

        switch (Integer.parseInt(orderType)) {

            case 1:
                // Every "D#" in the first field is removed and the remaining fields are copied as
                // they are. For example, D#A1, B2, C3 becomes "A1,B2,C3".
                sb.append(date.replace("D#", "")).append(",").append(counter);
                for (int i = 2; i < s.length; i++) {
                    sb.append(",").append(s[i]);
                }
                break;

            // Type 2 and any type other than 1 produce an empty string.
            case 2:
                break;
        }

        return sb.toString();
    }
}
