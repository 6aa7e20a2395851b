/*
 * Submits an order in the background. It posts params[0] together with AgentInfo.LOGIN_ID through
 * HttpRequester, choosing the Thai order function when Env.OPERATOR equals OPERATOR_THAI and the
 * default one otherwise. CommonAsyncTask then passes the reply, or an exception's message, to the
 * activity.
 */
package com.selmetix.common;

import android.app.Activity;

import com.selmetix.R;
import com.selmetix.util.HttpRequester;

public class TaskSubmitOrder extends CommonAsyncTask {

    public TaskSubmitOrder(Activity act) {
        super(act);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            if (CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
                return HttpRequester.sendPostRequest(activity, activity.getResources().getString(R.string.func_order_thai), AgentInfo.LOGIN_ID, params[0]);
            }
            return HttpRequester.sendPostRequest(activity, activity.getResources().getString(R.string.func_order), AgentInfo.LOGIN_ID, params[0]);
        } catch (Exception ex) {
            // A failure returns the exception message along the same path as a reply, and that
            // message may be null. Calling execute with no arguments also ends here, through the
            // index error on params[0].
            return ex.getMessage();
        }
    }
}
