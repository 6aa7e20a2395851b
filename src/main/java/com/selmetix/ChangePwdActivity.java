/*
 * Changes the agent's password on the server. actionChangePwd checks the three fields and then
 * starts ChangePwdTask. The task shows the progress dialog, posts "old,new" under
 * AgentInfo.LOGIN_ID on a background thread, and reports the reply. When the reply contains
 * "Success", it stores the new password in AgentInfo and in matching saved accounts, then clears
 * the fields. The server's reply, or an exception's message, is shown whether or not the change
 * succeeded.
 */
package com.selmetix;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.Env;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;

import org.apache.commons.lang3.StringUtils;

public class ChangePwdActivity extends AppCompatActivity {

    private EditText _txtOldPwd;
    private EditText _txtNewPwd;
    private EditText _txtConfirmPwd;
    /**
     * Set when a request starts and reset to null in onPostExecute once it ends.
     */
    private ChangePwdTask changePwdTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        setTitle(R.string.title_change_pwd);

        _txtOldPwd = findViewById(R.id.txt_old_pwd);
        _txtNewPwd = findViewById(R.id.txt_new_pwd);
        _txtConfirmPwd = findViewById(R.id.txt_confirm_pwd);
        Button btnChangePwd = findViewById(R.id.btn_change_pwd);
        btnChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionChangePwd();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, so only that failure's message is
     * shown.
     */
    private void actionChangePwd() {
        try {
            if (StringUtils.isEmpty(_txtOldPwd.getText().toString())) {
                throw new ServiceException(getResources().getString(R.string.err_msg_old_pwd));
            }
            if (StringUtils.isEmpty(_txtNewPwd.getText().toString())) {
                throw new ServiceException(getResources().getString(R.string.err_msg_new_pwd));
            }
            // The new password is known to be non-empty at this point, so an empty confirmation
            // field fails here.
            if (!_txtNewPwd.getText().toString().equals(_txtConfirmPwd.getText().toString())) {
                throw new ServiceException(getResources().getString(R.string.err_msg_confirm_pwd));
            }
            changePwdTask = new ChangePwdTask(_txtOldPwd.getText().toString(), _txtNewPwd.getText().toString());
            // The argument is unused; the task takes both passwords from its constructor.
            changePwdTask.execute((String) null);
        } catch (ServiceException e) {
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }

    /**
     * Takes both passwords as fields when it is built, so the background step never reads the
     * EditTexts.
     */
    class ChangePwdTask extends AsyncTask<String, String, String> {

        private final String oldPwd;
        private final String newPwd;

        ChangePwdTask(String oldPwd, String newPwd) {
            this.oldPwd = oldPwd;
            this.newPwd = newPwd;
        }

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(ChangePwdActivity.this, getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // The payload is the old and new passwords joined by a comma; for old "abc" and
                // new "xyz" it is "abc,xyz".
                return HttpRequester.sendPostRequest(ChangePwdActivity.this, getResources().getString(R.string.func_change_pwd),
                        AgentInfo.LOGIN_ID, oldPwd + "," + newPwd);
            } catch (Exception e) {
                e.printStackTrace();
                // The exception's message becomes the result, so onPostExecute shows the error the
                // same way as a server reply.
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            changePwdTask = null;
            DialogHandler.dismissProgressDialog();
            // Success is judged by the substring "Success" in the reply; the null check covers an
            // exception whose message was null.
            if (result != null && result.contains("Success")) {
                // later password prompts, and a later choice of this account, take the new one
                AgentInfo.PASSWORD = newPwd;
                // Env.otherAccounts may be null. Only an entry with the same login id and the
                // current service domain is updated, so the same id on another domain keeps its
                // old password.
                if (Env.otherAccounts != null) {
                    for (AgentInfo agent : Env.otherAccounts.values()) {
                        if (agent.getLoginId().equals(AgentInfo.LOGIN_ID)
                                && Env.URL_SERVICE_REQUEST_DOMAIN.equals(agent.getDomain())) {
                            agent.setPassword(newPwd);
                        }
                    }
                }
                // The fields are cleared only on success, so after a failure the user can correct
                // what was typed.
                _txtOldPwd.setText(null);
                _txtNewPwd.setText(null);
                _txtConfirmPwd.setText(null);
            }
            // Shown in both cases: the raw reply on success, or the error on failure.
            DialogHandler.showDialogBox(ChangePwdActivity.this, result);
        }
    }
}
