/*
 * Shows the main menu, loads an announcement and the agent's credit limit in the background, and
 * opens the other screens. onCreate picks one of two layouts by operator and wires the buttons. It
 * then starts AnnouncementTask, which puts the first line of the reply into the scrolling title.
 * onResume starts CreditLimitTask, which splits a '#'-separated reply into the user and limit
 * labels. The announcement and help buttons first fetch data through PreRequestTask and pass the
 * reply to the next screen as the "result" extra; the other buttons open their screen directly.
 */
package com.selmetix;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;

import org.apache.commons.lang3.StringUtils;

public class MenuActivity extends AppCompatActivity {

    /**
     * Each task field holds the task now running. It is set when the task starts and reset to null
     * in that task's onPostExecute or onCancelled, so onDestroy cancels only tasks that are still
     * pending.
     */
    private AnnouncementTask announcementTask;
    private PreRequestTask preRequestTask;
    private TextView tvTitleAnnouncement;
    private CreditLimitTask creditLimitTask;
    private TextView tvUser;
    private TextView tvCreditLimit;
    private TextView tvYoutube;

    private ImageView btnOrder;
    private ImageView btnHistory;
    private ImageView btnWinLose;
    private ImageView btnResult;
    private ImageView btnSetting;
    private ImageView btnAnnouncement;
    private ImageView btnHelp;
    private ImageView btnOperation;
    private ImageView btnExit;
    private ImageView btnYoutube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When Env.otherAccounts is non-null, the action bar stays and shows the "agent" string
        // from the launching intent. That intent must then carry extras, or getExtras() returns
        // null and this line throws.
        if (Env.otherAccounts != null) {
            this.setTitle(this.getIntent().getExtras().getString("agent"));
        } else {
            getSupportActionBar().hide();
        }

        // The same operator test guards the operation, exit and YouTube lookups in initUIElement,
        // so the layout chosen here and those lookups must stay in step.
        if ("devpmhai".equals(Env.OPERATOR)) {
            setContentView(R.layout.activity_menu);
        } else {
            setContentView(R.layout.activity_menu_laos);
        }
        // Setup and the announcement start share one try. A failed view lookup skips the
        // announcement load and shows the exception message in a dialog.
        try {
            initUIElement();
            // load agent announcement
            announcementTask = new AnnouncementTask();
            announcementTask.execute((String[]) null);
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogHandler.showDialogBox(MenuActivity.this, ex.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the credit limit each time the user
        // returns from another screen.
        creditLimitRequestAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running would touch this destroyed screen: they are cancelled.
        if (announcementTask != null) {
            announcementTask.cancel(true);
        }
        if (preRequestTask != null) {
            preRequestTask.cancel(true);
        }
        if (creditLimitTask != null) {
            creditLimitTask.cancel(true);
        }
    }

    private void initUIElement() throws Exception {
        tvTitleAnnouncement = findViewById(R.id.tv_title_announcement);
        // A TextView runs marquee scrolling only while it is selected, so this lets a long
        // announcement scroll if the layout sets marquee ellipsizing.
        tvTitleAnnouncement.setSelected(true);
        tvUser = findViewById(R.id.tv_user);
        tvCreditLimit = findViewById(R.id.tv_credit_limit);

        // Menu buttons are only wired up when not in match-only mode
        if ("N".equals(Env.MATCH_ONLY)) {
            btnOrder = findViewById(R.id.btn_order);
            btnOrder.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Laos and Thai operators always go to OrderAdvanceActivity. Other operators
                    // go there only when SIMPLE_GAME is "N". For example, another operator with
                    // SIMPLE_GAME "Y" goes to OrderActivity.
                    if (CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR) || CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
                        moveToSelectedActivity(OrderAdvanceActivity.class);
                    } else {
                        if ("N".equals(Env.SIMPLE_GAME)) {
                            moveToSelectedActivity(OrderAdvanceActivity.class);
                        } else {
                            moveToSelectedActivity(OrderActivity.class);
                        }
                    }
                }
            });

            btnHistory = findViewById(R.id.btn_history);
            btnHistory.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    moveToSelectedActivity(HistoryActivity.class);
                }
            });

            btnWinLose = findViewById(R.id.btn_winlose);
            btnWinLose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    moveToSelectedActivity(WinloseActivity.class);
                }
            });

            btnResult = findViewById(R.id.btn_result);
            btnResult.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    moveToSelectedActivity(ResultActivity.class);
                }
            });

            btnSetting = findViewById(R.id.btn_setting);
            btnSetting.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    moveToSelectedActivity(SettingActivity.class);
                }
            });

            btnAnnouncement = findViewById(R.id.btn_announcement);
            btnAnnouncement.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Unlike the direct buttons, these fetch first; the next screen receives the
                    // server reply, or an error message, as its "result" extra.
                    preRequestAction(AnnouncementActivity.class, R.string.func_announcement);
                }
            });

            btnHelp = findViewById(R.id.btn_help);
            btnHelp.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    preRequestAction(HelpActivity.class, R.string.func_help);
                }
            });

            if ("devpmhai".equals(Env.OPERATOR)) {
                btnOperation = findViewById(R.id.btn_operation);
                btnOperation.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        moveToSelectedActivity(OperationActivity.class);
                    }
                });
                btnExit = findViewById(R.id.btn_exit);
                btnExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finishAffinity closes this activity and every activity below it in the
                        // task that shares its affinity.
                        finishAffinity();
                    }
                });

                btnYoutube = findViewById(R.id.btn_youtube);
                tvYoutube = findViewById(R.id.tv_youtube);

                btnYoutube.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is checked again at click time, so an empty value opens nothing.
                        if (StringUtils.isNotEmpty(Env.URL_YOUTUBE_NIUBI)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(Env.URL_YOUTUBE_NIUBI));
                            startActivity(intent);
                        }
                    }
                });
                if (StringUtils.isEmpty(Env.URL_YOUTUBE_NIUBI)){
                    // INVISIBLE hides the button but keeps its space in the layout, so
                    // neighbouring buttons do not shift.
                    btnYoutube.setVisibility(View.INVISIBLE);
                    tvYoutube.setText("");
                }
            }
        }
    }

    private void preRequestAction(Class<?> clazz, int function) {
        // An AsyncTask can execute only once, so each tap builds a new one. A second tap while one
        // runs starts another, and the field then holds only the latest.
        preRequestTask = new PreRequestTask(clazz, function);
        preRequestTask.execute((String[]) null);
    }

    private void creditLimitRequestAction() {
        creditLimitTask = new CreditLimitTask();
        creditLimitTask.execute((String[]) null);
    }

    private void moveToSelectedActivity(Class<?> clazz) {
        try {
            Intent intent = new Intent(MenuActivity.this, clazz);
            // If the target activity is already in the back stack, the activities above it are
            // finished and it comes to the front instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogHandler.showDialogBox(MenuActivity.this, ex.getMessage());
        }
    }

    /**
     * Requests the selected function and opens its activity with the result.
     */
    class PreRequestTask extends AsyncTask<String, String, String> {

        private Class<?> clazz;
        private int function;

        public PreRequestTask(Class<?> clazz, int function) {
            this.clazz = clazz;
            this.function = function;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is closed either in onPostExecute or in onCancelled, whichever runs.
            DialogHandler.showProgressDialog(MenuActivity.this,
                    getResources().getString(R.string.msg_logging_in));
        }

        @Override
        protected String doInBackground(String... args) {

            String result;
            try {
                // The function argument is a string resource id, and its text names the server
                // function; for example, R.string.func_help for the help button.
                result = HttpRequester.sendPostRequest(MenuActivity.this, getResources()
                        .getString(this.function), AgentInfo.LOGIN_ID, AgentInfo.ORDER_TYPE);
            } catch (Exception ex) {
                ex.printStackTrace();
                // On failure the exception message (which may be null) becomes the result, so the
                // next screen still opens and receives that message in place of a reply.
                result = ex.getMessage();
            }

            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            preRequestTask = null;

            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            Intent intent = new Intent(MenuActivity.this, clazz);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The next screen is started before the progress dialog is dismissed.
            startActivity(intent);

            DialogHandler.dismissProgressDialog();
        }

        @Override
        protected void onCancelled() {
            // After cancel(true), onCancelled runs in place of onPostExecute, so the field and
            // dialog must also be cleaned up here.
            preRequestTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }

    /**
     * Represents check for credit limit network service.
     */
    class CreditLimitTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {

            String result;

            try {
                result = HttpRequester.sendPostRequest(MenuActivity.this, getResources()
                        .getString(R.string.func_agent_credit_limit), AgentInfo.LOGIN_ID,
                        "END");
            } catch (Exception ex) {
                ex.printStackTrace();
                result = ex.getMessage();
            }

            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            creditLimitTask = null;

            try {
                if (StringUtils.isNotEmpty(result)) {
                    // A reply with no '#' makes credit[1] throw an out-of-bounds exception. It is
                    // caught below, after tvUser already shows the whole reply; tvCreditLimit keeps
                    // its previous text.
                    String[] credit = result.split("#");
                    // Example: the reply "U1#500" splits into "U1" and "500", shown as "USER: U1"
                    // and "C. LIMIT: 500". Any parts after a second '#' are ignored.
                    tvUser.setText("USER: " + credit[0]);
                    tvCreditLimit.setText("C. LIMIT: " + credit[1]);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        @Override
        protected void onCancelled() {
            creditLimitTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }

    /**
     * Represents an asynchronous task pulling agent's announcement.
     */
    class AnnouncementTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(MenuActivity.this,
                    getResources().getString(R.string.msg_logging_in));
        }

        @Override
        protected String doInBackground(String... args) {

            String result;
            try {
                result = HttpRequester.sendPostRequest(MenuActivity.this, getResources()
                        .getString(R.string.func_announcement), AgentInfo.LOGIN_ID,
                        "END");
            } catch (Exception ex) {
                ex.printStackTrace();
                result = ex.getMessage();
            }

            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            announcementTask = null;

            if (StringUtils.isNotEmpty(result)) {
                // The check below is needed: a reply made only of newlines, such as "\n\n", splits
                // to an empty array because trailing empty strings are dropped. A reply like
                // "Closed today\nDetails" shows only "Closed today".
                String[] announcement = result.split("\n");

                if (announcement.length != 0)
                    tvTitleAnnouncement.setText(announcement[0]);
            }

            // This runs whether or not the reply was empty, so the dialog from onPreExecute always
            // closes.
            DialogHandler.dismissProgressDialog();
        }

        @Override
        protected void onCancelled() {
            announcementTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }
}
