package com.selmetix.util;

import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;

public class CommonUtils {

    /** The history search that each row of R.array.history_list_lao names. */
    private static final int[] HISTORY_POS_LAO = {
            CommonConstant.HISTORY_POS_INVLIST,
            CommonConstant.HISTORY_POS_DATE,
            CommonConstant.HISTORY_POS_LAST,
            CommonConstant.HISTORY_POS_INVNO,
            CommonConstant.HISTORY_POS_DRAW,
            CommonConstant.HISTORY_POS_VOID};

    /**
     * Turns a clicked row of the history menu into the CommonConstant.HISTORY_POS_* search it
     * names. The rows of R.array.history_list stand in that order; Laos and Thai list fewer.
     */
    public static int getHistoryPosition(int row) {
        // Both operators share the shorter Lao list.
        if (CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR) || CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
            // Here row must be below 6, the length of HISTORY_POS_LAO.
            return HISTORY_POS_LAO[row];
        }
        // Elsewhere the row index is itself the HISTORY_POS_* value.
        return row;
    }
}
