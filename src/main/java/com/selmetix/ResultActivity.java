/*
 * Looks up the drawn numbers for a date and counter. The date field starts at today in the ddMMyy
 * form, that is day, month and two-digit year in six digits. actionResult requires both fields to
 * be non-empty and then starts ResultTask. The task posts "date,counter" and puts the reply, or an
 * exception's message, into the result view.
 */
package com.selmetix;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selmetix.common.AgentInfo;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Checks the drawn numbers of one date and counter.
 */
public class ResultActivity extends BaseActivity {

    private EditText _txtDate;
    private EditText _txtCounter;
    private TextView _txtvResult;
    private ResultTask resultTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setTitle(R.string.title_result);

        _txtDate = findViewById(R.id.txt_date);
        // Prefilled with today's date in the inherited DATE_FORMAT, so the user only has to change
        // it for another day.
        _txtDate.setText(DATE_FORMAT.format(new Date()));
        _txtCounter = findViewById(R.id.txt_counter);
        _txtvResult = findViewById(R.id.txtv_result);
        Button btnSummit = findViewById(R.id.btn_summit);
        btnSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionResult();
            }
        });
    }

    /**
     * Only emptiness is checked; the shape of the date is left to the server.
     */
    private void actionResult() {
        try {
            if (StringUtils.isEmpty(_txtDate.getText().toString())) {
                throw new ServiceException(getResources().getString(R.string.err_msg_date));
            }
            if (StringUtils.isEmpty(_txtCounter.getText().toString())) {
                throw new ServiceException(getResources().getString(R.string.err_msg_counter));
            }
            resultTask = new ResultTask();
            resultTask.execute((String) null);
        } catch (ServiceException e) {
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }

    class ResultTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(ResultActivity.this, getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // The payload is the two fields joined by a comma, such as "010124,5".
                return HttpRequester.sendPostRequest(ResultActivity.this, getResources().getString(R.string.func_result),
                        AgentInfo.LOGIN_ID, _txtDate.getText().toString() + "," + _txtCounter.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                // The message goes into the result view, just as a reply would.
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            resultTask = null;
            // The reply is shown as it came, with no check for success.
            _txtvResult.setText(result);
            DialogHandler.dismissProgressDialog();
        }
    }
}
