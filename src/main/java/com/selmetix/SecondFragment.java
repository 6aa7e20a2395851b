/*
 * Runs the login screen for the main activity. It restores saved account data from a private file
 * into the shared Env.agent and Env.otherAccounts, prefills and locks the fields from it, and lets
 * the user switch UI language. Validation sets the global service URL. The login button or Enter
 * key then starts UserLoginTask, which runs either an activation or a login. On a reply containing
 * "Success", the task parses the reply with the same parser used at start-up, rewrites the file,
 * and opens the menu or account list. The Clear button wipes both the globals and the file.
 */
package com.selmetix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.Env;
import com.selmetix.common.GameType;
import com.selmetix.databinding.FragmentSecondBinding;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.CryptoUtils;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public class SecondFragment extends Fragment {
    private FragmentSecondBinding binding;

    private LinearLayout linearLayoutTag;

    /**
     * Swallows the first onItemSelected call, which the spinner delivers when it is first laid
     * out, so that setting up the spinner does not restart the activity. It is an instance field,
     * so each new fragment skips its first callback again.
     */
    private boolean initApp = true;

    /**
     * Static so the chosen language survives the activity restart done in onItemSelected, and
     * initSpinnerLocale can preselect it on the new instance.
     */
    private static Locale locale = new Locale("en");

    private EditText txtDomain;

    private EditText txtTag;

    private EditText txtLoginId;

    private EditText txtPassword;

    private UserLoginTask userLoginTask;

    /**
     * Holds settings loaded from the raw resource. loginValidation uses its
     * url_service_request_domain entry when the domain field is left empty.
     */
    private Properties prop;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSecondBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initPage has to run before initUIElement, because initUIElement reads Env.agent to
        // prefill and lock the fields. If any step throws, the later steps are skipped, so the
        // buttons get no listeners and only the error dialog shows.
        try {
            InputStream in = getResources().openRawResource(R.raw.selmetix);

            prop = new Properties();
            prop.load(in);
            in.close();

            initPage();

            initUIElement();
        } catch (Exception e) {
            e.printStackTrace();
            DialogHandler.showDialogBox(getActivity(), e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Restores the saved accounts. A missing file means the app was never activated, so that case
     * is ignored and Env.agent keeps whatever value it already had. Any other failure is passed up
     * to onViewCreated.
     */
    private void initPage() throws Exception {
        //load activation info if already activated
        FileInputStream in = null;
        try {
            in = getActivity().openFileInput(Env.ACTIVATION_FILE_DUAL);
            // Read the data from the file
            StringBuilder sb = new StringBuilder();
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            int ch;
            while ((ch = reader.read()) != -1) {
                sb.append((char) ch);
            }
            // Parsing happens before the stream is closed. If parsing throws, in is still
            // non-null, and the finally block closes it.
            setDualAccountInfo(sb.toString());
            in.close();
            in = null;

        } catch (FileNotFoundException fe) {
            //ignore
        } catch (Exception e) {
            throw e;
        } finally {
            // This check only runs when the normal path did not clear in, so the stream is never
            // closed twice.
            if (in != null) {
                in.close();
            }
        }

    }

    /**
     * Must run after initPage. It also has to finish with updateTagLayout, because
     * isShowingTagField and the activation request read linearLayoutTag and txtTag, which are only
     * assigned there.
     */
    private void initUIElement() throws Exception {
        //show app version on activity
        String app_ver = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        TextView tvVersion = getView().findViewById(R.id.tv_version);
        tvVersion.setText("Ver. " + app_ver);

        //init spinner locale
        initSpinnerLocale();

        txtDomain = getView().findViewById(R.id.txt_domain);
        // The saved domain is shown only when it is non-empty and differs from the current
        // Env.URL_SERVICE_REQUEST_DOMAIN. Otherwise the field stays empty, and loginValidation
        // falls back to the properties file.
        if (Env.agent != null && StringUtils.isNotEmpty(Env.agent.getDomain()) && !Env.URL_SERVICE_REQUEST_DOMAIN.equals(Env.agent.getDomain())) {
            txtDomain.setText(Env.agent.getDomain());
        }
        txtLoginId = getView().findViewById(R.id.txt_loginId);
        txtPassword = getView().findViewById(R.id.txt_password);

        updateLoginIdField();

        txtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to a hardware Enter key-down. IME actions arrive with a null event
                // and are ignored. Returning false lets default key handling continue.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    doActivationOrLogin();
                }
                return false;
            }
        });

        //set onclick listener to button
        final Button btnLogin = getView().findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Hides the soft keyboard first so any dialog shown by validation or the task is
                // not covered.
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(btnLogin.getWindowToken(), 0);

                doActivationOrLogin();
            }
        });

        Button btnClear = getView().findViewById(R.id.btn_clear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clearLoginInfo();
            }
        });

        //show tag field if not already activated
        updateTagLayout();
    }

    /**
     * Parses either the saved file or a reply rewritten in onPostExecute. The text is trimmed and
     * split on "@". The first segment must have at least six comma fields: domain, password,
     * loginId, agentName, orderType, informat. It becomes Env.agent with the DEFAULT game type and
     * logo. Fewer fields throw ArrayIndexOutOfBoundsException.
     */
    private void setDualAccountInfo(String result) throws Exception {

        String[] results = result.trim().split("@");

        String[] infos = results[0].split(",");
        Env.agent = new AgentInfo();
        Env.agent.setDomain(infos[0]);
        Env.agent.setPassword(infos[1]);
        Env.agent.setLoginId(infos[2]);
        Env.agent.setAgentName(infos[3]);
        Env.agent.setOrderType(infos[4]);
        Env.agent.setInformat(infos[5]);
        Env.agent.setLogoId(GameType.getDrawableId(GameType.DEFAULT.toString()));//store logo
        Env.agent.setGameType(GameType.DEFAULT.toString());

        // Each further "@" segment is read as gameType, domain, loginId, password, agentName. For
        // "A,B@G,d,l,p,n", Env.otherAccounts becomes {0: the primary agent, 1: an agent of game
        // type G}. The map keys follow segment order.
        if (result.contains("@")) {
            Env.otherAccounts = new HashMap<Integer, AgentInfo>();
            Env.otherAccounts.put(0, Env.agent);
            for (int i = 1; i < results.length; i ++) {
                String[] ss = results[i].split(",");
                AgentInfo agent = new AgentInfo();
                agent.setGameType(ss[0]);
                agent.setDomain(ss[1]);
                agent.setLoginId(ss[2]);
                agent.setPassword(ss[3]);
                agent.setAgentName(ss[4]);
                agent.setLogoId(GameType.getDrawableId(ss[0]));//store logo
                // Only GDLOTTO entries carry a sixth field. It is passed through
                // CryptoUtils.decrypt, and the result must split into at least two comma parts.
                if (GameType.GDLOTTO.toString().equals(agent.getGameType())) {
                    String gdInfo = CryptoUtils.decrypt(ss[5]);
                    String[] gdInfos = gdInfo.split(",");
                    agent.setGdLoginid(gdInfos[0]);
                    agent.setGdPassword(gdInfos[1]);
                }

                Env.otherAccounts.put(i, agent);
            }
        } else {
            // Without "@" there is a single account, and moveToMenuOrUserAccountActivity then goes
            // straight to the menu.
            Env.otherAccounts = null;
        }
    }

    /**
     * Asks for confirmation first. Only YES clears anything.
     */
    private void clearLoginInfo() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.msg_clear_activated_user));
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtDomain.setText("");
                txtLoginId.setText("");
                txtLoginId.requestFocus();
                txtPassword.setText("");

                //remove all user info and delete activation file
                Env.agent = null;
                // Clearing both globals and deleting the file means the next start and the next
                // doActivationOrLogin both treat the user as not activated.
                Env.otherAccounts = null;
                File dir = getActivity().getFilesDir();
                File file = new File(dir, Env.ACTIVATION_FILE_DUAL);
                if (file.exists()) {
                    file.delete();
                }

                dialog.dismiss();

                // These calls must come after Env.agent is nulled. They re-enable the login field
                // and show the tag row again, unless TAG_ON is "N".
                updateLoginIdField();

                //show tag field if not already activated
                updateTagLayout();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The tag row shows only when TAG_ON is not "N" and no agent is loaded, so it appears only for
     * first activation.
     */
    private void updateTagLayout() {
        linearLayoutTag = getView().findViewById(R.id.linearLayoutTag);
        if ("N".equals(Env.TAG_ON)) {
            linearLayoutTag.setVisibility(View.GONE);
        } else {
            linearLayoutTag.setVisibility(Env.agent == null ? View.VISIBLE : View.GONE);
        }

        txtTag = getView().findViewById(R.id.txt_tag);
    }

    /**
     * Chooses the request type. It is a login only when a loaded agent has a non-empty loginId and
     * its agentName matches the login field. Every other case is an activation.
     */
    private void doActivationOrLogin() {

        if (Env.agent != null && StringUtils.isNotEmpty(Env.agent.getLoginId())) {

            // updateLoginIdField puts agentName into the disabled field, so with a restored agent
            // this normally matches and a login is sent.
            if (Env.agent.getAgentName().equals(txtLoginId.getText().toString())) {
                executeActivationOrLoginAsyncTask("login");
            } else {
                executeActivationOrLoginAsyncTask("activation");
            }
        } else {
            executeActivationOrLoginAsyncTask("activation");
        }

    }

    /**
     * With a known agent name, the field is filled, locked, and focus moves to the password.
     * Otherwise the field is unlocked for typing.
     */
    private void updateLoginIdField() {
        if (Env.agent != null && StringUtils.isNotEmpty(Env.agent.getAgentName())) {
            txtLoginId.setText(Env.agent.getAgentName());
            txtLoginId.setEnabled(false);
            txtPassword.requestFocus();
        } else {
            txtLoginId.setEnabled(true);
            txtLoginId.requestFocus();
        }
    }

    /**
     * Spinner positions 0, 1 and 2 stand for en, zh and th, both when preselecting from the static
     * locale and when reading a new choice. Any other stored language leaves the default
     * selection.
     */
    private void initSpinnerLocale() {

        ArrayAdapter<CharSequence> dataAdapter = ArrayAdapter.createFromResource(
                getContext(), R.array.locale_list, android.R.layout.simple_spinner_item);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner spnLocale = getView().findViewById(R.id.spn_locale);
        spnLocale.setAdapter(dataAdapter);

        if ("en".equals(locale.getLanguage())) {
            spnLocale.setSelection(0);
        } else if ("zh".equals(locale.getLanguage())) {
            spnLocale.setSelection(1);
        } else if ("th".equals(locale.getLanguage())) {
            spnLocale.setSelection(2);
        }

        spnLocale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Any position outside 0 to 2 keeps the previous locale, but the activity still
                // restarts.
                if (!initApp) {
                    switch (position) {
                        case 0:
                            locale = new Locale("en");
                            break;
                        case 1:
                            locale = new Locale("zh");
                            break;
                        case 2:
                            locale = new Locale("th");
                            break;
                    }

                    // Changes the default locale and the resource configuration, then finishes and
                    // restarts the activity with its own intent, so every string reloads in the
                    // new language.
                    Configuration config = getResources().getConfiguration();

                    Locale.setDefault(locale);
                    config.locale = locale;
                    getContext().getResources().updateConfiguration(config, null);

                    Intent intent = getActivity().getIntent();
                    getActivity().finish();
                    startActivity(intent);
                }
                initApp = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Validation errors come back as exceptions, whose messages are shown in a dialog, and no task
     * is started.
     */
    private void executeActivationOrLoginAsyncTask(String action) {

        try {
            loginValidation();

            userLoginTask = new UserLoginTask(action);
            userLoginTask.execute((String)null);

        } catch (Exception e) {
            DialogHandler.showDialogBox(getActivity(), e.getMessage());
        }
    }

    /**
     * Checks run in this order: login id, password, then tag (only when the tag row is visible).
     * The first empty field gets focus and its message is thrown. When all pass, the global
     * service domain and URL are set as a side effect, and onPostExecute later saves that domain.
     */
    private void loginValidation() throws Exception {

        if (StringUtils.isEmpty(txtLoginId.getText().toString())) {
            txtLoginId.requestFocus();
            throw new ServiceException(getResources().getString(R.string.err_msg_loginid));
        }
        if (StringUtils.isEmpty(txtPassword.getText().toString())) {
            txtPassword.requestFocus();
            throw new ServiceException(getResources().getString(R.string.err_msg_pwd));
        }

        if (isShowingTagField()) {
            if (StringUtils.isEmpty(txtTag.getText().toString())) {
                txtTag.requestFocus();
                throw new ServiceException(getResources().getString(R.string.err_msg_tag));
            }
        }

        // An empty domain field falls back to the domain from the properties file. Otherwise the
        // typed domain is used as is. Either way the URL is built as URL_HTTP + domain +
        // URL_SERVICE_REQUEST_SERVLET.
        if (StringUtils.isEmpty(txtDomain.getText().toString())) {
            Env.URL_SERVICE_REQUEST_DOMAIN = prop.getProperty("url_service_request_domain");
            Env.URL_SERVICE_REQUEST = Env.URL_HTTP + Env.URL_SERVICE_REQUEST_DOMAIN + Env.URL_SERVICE_REQUEST_SERVLET;
        } else {
            Env.URL_SERVICE_REQUEST_DOMAIN = txtDomain.getText().toString();
            Env.URL_SERVICE_REQUEST = Env.URL_HTTP + Env.URL_SERVICE_REQUEST_DOMAIN + Env.URL_SERVICE_REQUEST_SERVLET;
        }
    }

    /**
     * Reads the current visibility, so it follows updateTagLayout. The validation, the request
     * body and the error message choice all depend on it.
     */
    private boolean isShowingTagField() {
        return linearLayoutTag.getVisibility() != View.GONE;
    }

    /**
     * Represents an asynchronous login/registration task used to authenticate
     * the user.
     */
    class UserLoginTask extends AsyncTask<String, String, String> {

        /**
         * Either "activation" or "login". It picks the request to send and how the "Success" reply
         * is rewritten.
         */
        private final String mAction;
        /**
         * Set when doInBackground caught an exception, so an exception message containing "Fail"
         * is shown as it is rather than as a wrong-credentials message.
         */
        private boolean failed;

        UserLoginTask(String action) {
            mAction = action;
        }

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(getContext(), getResources().getString(R.string.msg_logging_in));
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                StringBuilder reqStr = new StringBuilder();
                // The activation body is password, two empty fields, the tag flag, then the tag.
                // For example, "pw,,,true,T1" is sent with the typed login id.
                if ("activation".equals(mAction)) {
                    reqStr.append(txtPassword.getText().toString())
                            .append(",")
                            .append(",")
                            .append(",")
                            .append(isShowingTagField())
                            .append(",")
                            .append(txtTag.getText().toString());

                    return HttpRequester.sendPostRequest(getContext(),
                            getResources().getString(R.string.func_activation)
                            , txtLoginId.getText().toString()
                            , reqStr.toString());
                } else {
                    // A login sends the loginId stored in Env.agent rather than the field text,
                    // together with the typed password.
                    return HttpRequester.sendPostRequest(getContext(),
                            getResources().getString(R.string.func_login_dual)
                            , Env.agent.getLoginId()
                            , txtPassword.getText().toString());
                }

            } catch(Exception e) {
                e.printStackTrace();
                failed = true;
                // A null exception message makes the result null, so onPostExecute shows the
                // service-unavailable message.
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(final String result) {
            // Cleared first so a later button press can build a fresh task.
            userLoginTask = null;
            if (result != null) {
                // Any reply containing "Success" counts as success. A reply containing "Fail" gets
                // a wrong-credentials message, and any other text, including an exception message,
                // is shown raw.
                if (result.contains("Success")) {
                    try {
                        String s = null;
                        if ("activation".equals(mAction)) {
                            // Every "Success" is replaced, so local fields come before the
                            // server's fields. For activation, "Success,x,y" becomes
                            // "domain,pw,x,y", and x becomes the loginId. For login, the stored
                            // loginId is inserted as well, so the server fields start at
                            // agentName.
                            s = result.replace("Success", Env.URL_SERVICE_REQUEST_DOMAIN + "," + txtPassword.getText().toString());
                        } else {
                            s = result.replace("Success", Env.URL_SERVICE_REQUEST_DOMAIN + "," + txtPassword.getText().toString() + "," + Env.agent.getLoginId());
                        }

                        // Parsing comes before writing, so a reply that fails to parse is never
                        // saved. Saving comes before navigation, so the next start can restore the
                        // accounts.
                        setDualAccountInfo(s);

                        readWriteActivationFile(s);

                        moveToMenuOrUserAccountActivity();

                    } catch (Exception e) {
                        DialogHandler.showDialogBox(getContext(), e.getMessage());
                    }
                } else if (!failed && result.contains("Fail")) {
                    if ("activation".equals(mAction)) {
                        DialogHandler.showDialogBox(getContext(), getResources().getString(isShowingTagField() ? R.string.err_msg_wrong_login_password_tag : R.string.err_msg_wrong_login_password));
                    } else {
                        DialogHandler.showDialogBox(getContext(), getResources().getString(R.string.err_msg_wrong_login_password));
                    }
                } else {
                    // Reached for exception messages and for replies with neither "Success" nor
                    // "Fail".
                    DialogHandler.showDialogBox(getContext(), result);
                }
            } else {
                DialogHandler.showDialogBox(getContext(), getResources().getString(R.string.err_msg_service_unavailable));
            }

            // Runs after every branch, including after navigation has finished the activity.
            DialogHandler.dismissProgressDialog();
        }

        @Override
        protected void onCancelled() {
            userLoginTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }

    /**
     * A single account has its fields copied into the static AgentInfo fields and goes to the
     * menu. Several accounts go to UserAccountActivity for selection.
     */
    private void moveToMenuOrUserAccountActivity() {
        Class<?> c = MenuActivity.class;

        if (Env.otherAccounts == null || Env.otherAccounts.isEmpty()) {
            AgentInfo.LOGIN_ID = Env.agent.getLoginId();
            AgentInfo.AGENT_NAME = Env.agent.getAgentName();
            AgentInfo.PASSWORD = Env.agent.getPassword();
            AgentInfo.DOMAIN = Env.agent.getDomain();
            AgentInfo.ORDER_TYPE = Env.agent.getOrderType();
            AgentInfo.INFORMAT = Env.agent.getInformat();
        } else {
            c = UserAccountActivity.class;
        }

        Intent intent = new Intent(getActivity(), c);
        // The current activity is finished after the start, so Back does not return to the login
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * MODE_PRIVATE replaces any earlier file. A FileNotFoundException is ignored, so navigation
     * still happens, but nothing is saved for the next start.
     */
    private void readWriteActivationFile(String result) throws Exception {

        FileOutputStream out = null;
        try {
            out = getActivity().openFileOutput(Env.ACTIVATION_FILE_DUAL, Context.MODE_PRIVATE);

            out.write(result.getBytes(StandardCharsets.UTF_8));
            out.close();
            out = null;

        } catch (FileNotFoundException fe) {
            //ignore
        } catch (Exception e) {
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
