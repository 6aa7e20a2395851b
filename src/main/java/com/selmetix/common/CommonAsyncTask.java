/*
 * Base background task. It shows a loading dialog, runs doInBackground off the UI thread, then
 * closes the dialog and passes the string result to the starting activity through
 * AsyncTaskListener. Subclasses such as TaskSubmitOrder override only doInBackground.
 */
package com.selmetix.common;

import android.app.Activity;
import android.os.AsyncTask;

import com.selmetix.R;
import com.selmetix.util.DialogHandler;

public class CommonAsyncTask extends AsyncTask<String, Void, String> {
    protected Activity activity;
    protected AsyncTaskListener callback;

    public CommonAsyncTask(Activity act) {
        this.activity = act;
        // Throws ClassCastException when the task is built if the activity does not implement
        // AsyncTaskListener.
        this.callback = (AsyncTaskListener) act;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DialogHandler.showProgressDialog(activity, activity.getResources().getString(R.string.msg_loading));
    }

    @Override
    protected String doInBackground(String... params) {
        // If a subclass does not override this method, the listener receives this text as an
        // ordinary result.
        return "ERROR: Method(doInBackground) not implemented by subclass.";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        DialogHandler.dismissProgressDialog();
        callback.onTaskComplete(result);
    }
}
