/*
 * Shows each account in Env.otherAccounts as a list row and logs in as the tapped account in the
 * background. A tap copies that account's credentials and domain into static fields on AgentInfo
 * and Env. It then runs a LoginTask, whose game type picks one of two login requests. On success
 * the task opens a web view for GDLOTTO accounts or the menu screen for the others; otherwise it
 * shows the reply or an error in a dialog.
 */
package com.selmetix;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.Env;
import com.selmetix.common.GameType;
import com.selmetix.util.CustomAdapter;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;
import com.selmetix.util.HttpRequesterGDLotto;

public class UserAccountActivity extends AppCompatActivity{

    private ListView _listView;
    private ImageButton _btnExit;
    private LoginTask loginTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        setTitle(R.string.title_user_account);
        try {
            // The arrays are filled in list order, so adapter row i and Env.otherAccounts index i
            // are the same account, which handleItemSelection relies on when it maps the tapped
            // position back.
            String[] agent = new String[Env.otherAccounts.size()];
            String[] domain = new String[Env.otherAccounts.size()];
            int[] imgid = new int[Env.otherAccounts.size()];
            for(int i=0;i<Env.otherAccounts.size(); i++) {
                agent[i] = Env.otherAccounts.get(i).getAgentName();
                domain[i] = Env.otherAccounts.get(i).getDomain();
                imgid[i] = Env.otherAccounts.get(i).getLogoId();
            }
            _listView = findViewById(R.id.account_menu);
            _listView.setAdapter(new CustomAdapter(this, agent, domain, imgid));
            _listView.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    handleItemSelection(position);
                }
            });

            _btnExit = findViewById(R.id.btn_exit);
            _btnExit.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }

    /**
     * position indexes Env.otherAccounts directly, so that list must not change between building
     * the adapter and a tap.
     */
    private void handleItemSelection(int position){
        AgentInfo agent = Env.otherAccounts.get(position);
        // These static fields are read later by the default login request and the menu screen, so
        // they are set before any task starts.
        AgentInfo.LOGIN_ID = agent.getLoginId();
        AgentInfo.PASSWORD = agent.getPassword();
        AgentInfo.AGENT_NAME = agent.getAgentName();
        Env.URL_SERVICE_REQUEST_DOMAIN=agent.getDomain();
        Env.URL_SERVICE_REQUEST = Env.URL_HTTP + Env.URL_SERVICE_REQUEST_DOMAIN + Env.URL_SERVICE_REQUEST_SERVLET;

        if(GameType.GDLOTTO.toString().equals(agent.getGameType())){
            actionGDLogin(agent);
        }
        else{
            // A non-default game type prefixes the shown name, so type "X" with name "Y" becomes
            // "X - Y".
            if(!GameType.DEFAULT.toString().equals(agent.getGameType())){
                AgentInfo.AGENT_NAME = agent.getGameType()+" - "+agent.getAgentName();
            }
            actionLogin();
        }
    }

    private void actionGDLogin(final AgentInfo agentInfo) {
        loginTask =new LoginTask(agentInfo, GameType.GDLOTTO);
        loginTask.execute((String)null);
    }

    private void actionLogin() {
        // The default path passes no account; doInBackground then reads the static AgentInfo login
        // ID and password set in handleItemSelection.
        loginTask =new LoginTask(null, GameType.DEFAULT);
        loginTask.execute((String)null);
    }

    class LoginTask extends AsyncTask<String, String, String> {

        private AgentInfo agentInfo;
        private GameType gameType;

        public LoginTask(AgentInfo agentInfo, GameType gameType){
            this.agentInfo = agentInfo;
            this.gameType = gameType;
        }

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(UserAccountActivity.this, getResources().getString(R.string.msg_logging_in));
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                if(GameType.GDLOTTO.equals(this.gameType)){
                    return HttpRequesterGDLotto.sendLoginRequest(UserAccountActivity.this, agentInfo);
                }
                else{
                    return HttpRequester.sendPostRequest(UserAccountActivity.this, getResources().getString(R.string.func_login), AgentInfo.LOGIN_ID, AgentInfo.PASSWORD);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // The exception message becomes the result, so it is shown in a dialog unless it
                // contains "Success", and a null message takes the service-unavailable branch.
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(final String result) {
            loginTask = null;
            if(result != null) {
                // A substring test, so "Success" anywhere in the reply counts as success.
                if (result.contains("Success")) {
                    if(GameType.GDLOTTO.equals(this.gameType)){
                        // Expects "Success,<session>,<token>": for example "Success,ab,cd" becomes
                        // "ab,cd", so credit[0] is "ab" and credit[1] is "cd".
                        String[] credit = result.replace("Success,","").split(",");
                        String url = "http://"+agentInfo.getDomain()+"/wap/main.aspx?user="+agentInfo.getLoginId()+"&sessionID="+credit[0]+"&tokenCode="+credit[1];
                        Intent myIntent = new Intent(UserAccountActivity.this, GDWebViewActivity.class);
                        myIntent.putExtra("gdBetUrl", url);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        UserAccountActivity.this.startActivity(myIntent);
                    }
                    else {
                        // The default reply needs at least four comma-separated fields; fields 2
                        // and 3 are kept in AgentInfo.ORDER_TYPE and AgentInfo.INFORMAT for later
                        // screens.
                        String[] credit = result.trim().split(",");
                        AgentInfo.ORDER_TYPE = credit[2];
                        AgentInfo.INFORMAT = credit[3];

                        Intent myIntent = new Intent(UserAccountActivity.this, MenuActivity.class);
                        myIntent.putExtra("agent", AgentInfo.AGENT_NAME);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        UserAccountActivity.this.startActivity(myIntent);
                    }
                }else{
                    DialogHandler.showDialogBox(UserAccountActivity.this, result);
                }
            } else {
                DialogHandler.showDialogBox(UserAccountActivity.this, getResources().getString(R.string.err_msg_service_unavailable));
            }
            // Dismissed on every path, after any dialog or new activity has been started.
            DialogHandler.dismissProgressDialog();
        }

        @Override
        protected void onCancelled() {
            // Clearing the field here too keeps it null whenever no task is running.
            loginTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }
}
