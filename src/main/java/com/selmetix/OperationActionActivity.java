/*
 * Runs one operation screen whose mode comes from the launching intent's "position" extra. Mode 0
 * loads auto tickets into a list, and mode 1 submits a name and number form. SubmitTask sends the
 * mode's request and parses the reply for that mode. Tapping a ticket stores its text in
 * selectedResult and opens option dialog 1. Its first option opens password dialog 2, and a
 * correct password runs OrderTask(2) to delete that ticket and restart the screen. The order
 * button runs OrderTask(-1), which normalises the edit box into a comma list and opens
 * OrderResultActivity. Dialogs go through the managed showDialog, onCreateDialog and
 * onPrepareDialog calls.
 */
package com.selmetix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmetix.common.AgentInfo;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;
import com.selmetix.util.OrderUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OperationActionActivity extends BaseActivity {

    /**
     * Set from the "position" extra. It selects the mode in onCreate, in SubmitTask's request and
     * in its result handling. Modes 0 and 1 change the views, while 2 and any other value leave
     * them as laid out.
     */
    protected int _position;
    protected String _title;

    protected EditText _txtName;
    protected EditText _txtNum;
    protected EditText _txtEditOrder;

    protected Button _btnSummit;
    protected Button _btnOrder;

    protected TextView _txtvResult;
    protected ScrollView _svOperation;
    protected ListView _listTicket;
    protected LinearLayout _llOperationForm;

    private SubmitTask submitTask;
    private OrderTask orderTask;
    /**
     * Set when a ticket row is tapped. Option 2 reads it, and so does OrderTask case 2, which
     * takes the ticket number from it.
     */
    private String selectedResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_operation_action);

        try {
            // Missing extras make getExtras() return null. The exception is caught below and its
            // message is shown, and initUIElement is skipped.
            _position = this.getIntent().getExtras().getInt("position");
            _title = this.getIntent().getExtras().getString("title");
            this.setTitle(_title);

            initUIElement();

            // Mode 0 hides the form, the result area and the order box, then loads tickets at
            // once. Mode 1 hides the ticket list, the order box and the order button, and sets the
            // field hints.
            switch (_position) {
                case 0:
                    _llOperationForm.setVisibility(View.GONE);
                    _svOperation.setVisibility(View.GONE);
                    _txtEditOrder.setVisibility(View.GONE);
                    actionSubmit();
                    break;
                case 1:
                    _txtEditOrder.setVisibility(View.GONE);
                    _listTicket.setVisibility(View.GONE);
                    _btnOrder.setVisibility(View.GONE);
                    _txtName.setHint(getResources().getString(R.string.lbl_hint_name));
                    _txtNum.setHint(getResources().getString(R.string.lbl_hint_num));
                    break;
                case 2:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogHandler.showDialogBox(OperationActionActivity.this, ex.getMessage());
        }
    }

    protected void initUIElement() throws Exception {
        _txtName = findViewById(R.id.txt_name);
        _txtNum = findViewById(R.id.txt_num);
        _txtEditOrder = findViewById(R.id.txt_edit_order);
        // setRawInputType offers a phone keypad without changing how the field filters or displays
        // its text, so spaces and newlines typed some other way still reach OrderTask.
        _txtEditOrder.setRawInputType(InputType.TYPE_CLASS_PHONE);
        _txtvResult = findViewById(R.id.txtv_result);
        _svOperation = findViewById(R.id.sv_operation);
        _listTicket = findViewById(R.id.listv_ticket);
        _llOperationForm = findViewById(R.id.ll_operation_form);

        _btnSummit = findViewById(R.id.btn_summit);
        _btnSummit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hide keypad
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Any view in the window gives the same window token, so using _btnOrder's token
                // also hides the keyboard for the submit button.
                mgr.hideSoftInputFromWindow(_btnOrder.getWindowToken(), 0);

                actionSubmit();
            }
        });

        _btnOrder = findViewById(R.id.btn_order);
        _btnOrder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hide keypad
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(_btnOrder.getWindowToken(), 0);

                // -1 takes OrderTask's default branch, which sends the typed orders rather than
                // deleting a ticket.
                actionOrder(-1);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(int id) {
        LayoutInflater inflater = LayoutInflater.from(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogview;

        switch (id) {
            // Dialogs 0 and 2 share the password layout. They differ only in the position that
            // onPrepareDialog passes to actionOrder.
            case 0: // Submit password dialog
            case 2:
                // Inflate a layout
                dialogview = inflater.inflate(R.layout.popup_password, null);
                builder.setTitle(R.string.title_keyin_password);
                // Set layout to AlertDialog
                builder.setView(dialogview);
                break;
            case 1: // Option dialog
                dialogview = inflater.inflate(R.layout.popup_option, null);
                builder.setTitle("Options");
                builder.setView(dialogview);
                break;
            // Any other id gets a dialog with no title or view.
            default:
                break;
        }

        // The host's showDialog runs onPrepareDialog before it shows (and so creates) the dialog:
        // creating it here puts the layout's views in place for onPrepareDialog.
        Dialog dialog = builder.create();
        dialog.create();
        return dialog;
    }

    @Override
    public void onPrepareDialog(int id, final Dialog dialog) {

        switch (id) {
            case 0: // Submit password dialog
            case 2:
                // onPrepareDialog runs before every showing, so a new holder and listener replace
                // the previous ones each time the dialog opens.
                holder = new SubmitPswdHolder();
                holder.txtPassword = dialog.findViewById(R.id.txt_password);
                holder.btnSubmitPswd = dialog.findViewById(R.id.btn_submit_pswd);

                // Check the entered password before running the order task
                holder.btnSubmitPswd.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        try {
                            String password = holder.txtPassword.getText().toString();
                            if (StringUtils.isEmpty(password)) {
                                throw new ServiceException(getResources().getString(
                                        R.string.err_msg_pwd));
                            } else if (!password.trim().equalsIgnoreCase(AgentInfo.PASSWORD)) {
                                throw new ServiceException(getResources().getString(
                                        R.string.err_msg_pwd_notmatch));
                            }

                            // Managed dialogs are reused, so the field is cleared to make the next
                            // showing start empty.
                            holder.txtPassword.setText("");
                            // Dissmiss alert dialog
                            dialog.dismiss();

                            // Call order task
                            actionOrder(id != 2 ? -1 : id);
                        } catch (ServiceException ex) {
                            DialogHandler.showDialogBox(OperationActionActivity.this, ex.getMessage());
                        } catch (Exception ex) {
                            DialogHandler.showDialogBox(OperationActionActivity.this, ex.getMessage());
                        }
                    }
                });
                break;
            case 1: // Option dialog
                // Only the first two rows of option_list_3 act. Tapping any further row leaves the
                // dialog open.
                String[] options = getResources().getStringArray(R.array.option_list_3);
                ListView lv = dialog.findViewById(R.id.listv_option);
                lv.setAdapter(new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_1, options));
                lv.setOnItemClickListener(new ListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: // Option1
                                dialog.dismiss();
                                showDialog(2);
                                break;
                            case 1: // Option2
                                dialog.dismiss();
                                actionSendToOtherApp(selectedResult, null);
                                break;
                            default:
                                break;
                        }

                    }
                });
                break;
            default:
                break;
        }
    }

    private void actionSubmit() {
        // Each call starts a new task, because an AsyncTask executes only once.
        submitTask = new SubmitTask();
        submitTask.execute((String[]) null);
    }

    private void actionOrder(int position) {
        orderTask = new OrderTask(position);
        orderTask.execute((String[]) null);
    }

    /**
     * Represents an asynchronous task submitting operation.
     */
    class SubmitTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(OperationActionActivity.this,
                    getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... args) {

            String result;
            try {
                String reqStr = _txtNum.getText().toString();
                String func = null;
                switch (_position) {
                    case 0:
                        func = getResources().getString(R.string.func_auto_ticket);
                        break;
                    case 1:
                        func = getResources().getString(R.string.func_pekkong);
                        // Mode 1 sends the name and number joined by a comma, so "AB" and "12"
                        // give "AB,12". Mode 0 sends the number field alone.
                        reqStr = _txtName.getText().toString() + "," + reqStr;
                        break;
                    // In mode 2 and any other value, func stays null and is still passed to
                    // sendPostRequest.
                    case 2:
                        break;
                    default:
                        break;
                }

                result = HttpRequester.sendPostRequest(OperationActionActivity.this,
                        func, AgentInfo.LOGIN_ID, reqStr);
            } catch (Exception ex) {
                ex.printStackTrace();
                // If the exception has no message, toString is used instead, so mode 1's
                // result.split in onPostExecute receives a non-null string.
                result = StringUtils.defaultString(ex.getMessage(), ex.toString());
            }

            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            submitTask = null;

            switch (_position) {
                case 0:
                    if (StringUtils.isEmpty(result)) {
                        // The message is inside sv_operation, which mode 0 hides.
                        _svOperation.setVisibility(View.VISIBLE);
                        _txtvResult.setText(getResources().
                                getString(R.string.err_msg_no_auto_ticket));
                    } else {
                        // Lines build up until a "***" line, and each non-empty block is trimmed
                        // and added as one ticket. For example, "A\nB\n***\nC\n***\nD" gives
                        // ["A\nB", "C"]. Lines after the last "***" are dropped, and back-to-back
                        // markers add nothing.
                        String[] lines = result.split("\\n");
                        final List<String> list = new ArrayList<String>();
                        StringBuilder sb = new StringBuilder();
                        if (result.length() > 0) {
                            for (int i = 0; i < lines.length; i++) {
                                String s = lines[i];
                                // Ticket end
                                if (s.equals("***")) {
                                    if (StringUtils.isNotEmpty(sb.toString())) {
                                        list.add(sb.toString().trim());
                                    }
                                    sb = new StringBuilder();
                                } else {
                                    sb.append(s).append("\n");
                                }
                            }
                        }
                        // Each ticket is shown in the txtv_item view of the
                        // activity_operation_item row layout.
                        _listTicket.setAdapter(new ArrayAdapter<String>(OperationActionActivity.this,
                                R.layout.activity_operation_item, R.id.txtv_item, list));
                        _listTicket.setOnItemClickListener(new ListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The list is final so the listener can capture it. Row positions
                                // match list indexes because the adapter was built from this same
                                // list.
                                selectedResult = list.get(position);
                                showDialog(1); // Show option dialog
                            }
                        });
                    }
                    break;
                case 1:
                    // Only the text before the first ';' is shown, so "OK;123" shows "OK", and a
                    // reply with no ';' is shown whole. Both fields are then cleared for the next
                    // entry.
                    _txtvResult.setText(result.split(";")[0]);
                    _txtNum.setText(null);
                    _txtName.setText(null);
                    break;
                case 2:
                    break;
                default:
                    break;
            }

            // This runs for every mode, so the dialog from onPreExecute always closes.
            DialogHandler.dismissProgressDialog();
        }

        @Override
        protected void onCancelled() {
            submitTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }

    /**
     * Represents an asynchronous task sending an order or deleting an auto ticket.
     */
    class OrderTask extends AsyncTask<String, String, String> {

        /**
         * 2 deletes the ticket in selectedResult, and any other value sends the typed orders.
         */
        private int position;

        public OrderTask(int position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(OperationActionActivity.this,
                    getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... args) {
            String result;

            try {
                switch (position) {
                    case 2:
                        // Get ticket no
                        String autoticket = StringUtils.defaultIfEmpty(selectedResult, StringUtils.EMPTY);
                        String lastElement;
                        // The ticket number is the text after the first '#' on the last line. For
                        // "Line1\nNo#4567", index is 2, so "4567" is sent. A one-line ticket, or a
                        // last line with no '#' or with '#' at index 0, sends an empty string.
                        List<String> arrList = Arrays.asList(autoticket.split("\\r?\\n"));
                        if (arrList.size() > 1) {
                            lastElement = arrList.get(arrList.size() - 1);
                            // Get auto ticket number
                            int index = lastElement.indexOf("#");
                            if (index > 0) {
                                autoticket = StringUtils.substring(lastElement, index + 1);
                            } else {
                                autoticket = StringUtils.EMPTY;
                            }
                        } else {
                            autoticket = StringUtils.EMPTY;
                        }
                        result = HttpRequester.sendPostRequest(OperationActionActivity.this,
                                getResources().getString(R.string.func_delete_auto_ticket),
                                AgentInfo.LOGIN_ID, autoticket);
                        break;
                    default:
                        StringBuilder sb = new StringBuilder();
                        // Newlines become spaces, and each run of spaces becomes one comma. The
                        // first match of the order-type text from OrderUtil, used as a regular
                        // expression, is removed, and the result is trimmed. Example: "12 34\n56"
                        // becomes "12,34,56".
                        String orders = _txtEditOrder.getText().toString().replaceAll("\\n", " ")
                                .replaceAll("( )+", ",")
                                .replaceFirst("(" + OrderUtil.getOrderTypeTxt(OperationActionActivity.this,
                                        AgentInfo.ORDER_TYPE) + ")", "")
                                .trim();

                        // Splitting and rejoining drops trailing empty items, so "12,34,," is sent
                        // as "12,34". The builder always gets at least one comma, even for empty
                        // input ("" splits to [""]), so the substring below is never negative, and
                        // empty input sends "".
                        String[] ordArray = orders.split(",");
                        for (int i = 0; i < ordArray.length; i++) {
                            String curOrd = ordArray[i];
                            sb.append(curOrd).append(",");
                        }

                        result = HttpRequester.sendPostRequest(OperationActionActivity.this, getResources()
                                .getString(R.string.func_order), AgentInfo.LOGIN_ID,
                                sb.substring(0, sb.length() - 1));
                        break;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                result = ex.getMessage();
            }

            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            orderTask = null;

            // These case-sensitive checks route matching replies to a dialog instead of handling
            // them; for example, "Error 5" matches through "Err". A null result is shown here too.
            if (result == null || result.contains("Exception") || result.contains("Err") ||
                    result.contains("Sorry") || result.contains("Announcement")) {
                DialogHandler.showDialogBox(OperationActionActivity.this, result);
            } else {
                switch (position) {
                    case 2:
                        // These phrases match ignoring case, and a matching reply is shown instead
                        // of reloading.
                        if (StringUtils.containsIgnoreCase(result, "please contact")
                                || StringUtils.containsIgnoreCase(result, "not found")){
                            DialogHandler.showDialogBox(OperationActionActivity.this, result);
                        } else {
                            // Run the same intent again to refresh auto ticket
                            OperationActionActivity.this.finish();
                            // Finishing and restarting with the same intent keeps the position and
                            // title extras, so mode 0 reloads the ticket list without the deleted
                            // ticket.
                            startActivity(OperationActionActivity.this.getIntent());
                        }
                        break;
                    default:
                        // Default
                        _txtEditOrder.setVisibility(View.GONE);
                        _svOperation.setVisibility(View.VISIBLE);
                        _txtvResult.setText(null);
                        _txtEditOrder.setText(null);

                        Bundle bundle = new Bundle();
                        bundle.putString("result", result);
                        bundle.putString("type", "editOrder");
                        Intent intent = new Intent(OperationActionActivity.this, OrderResultActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(bundle);
                        // The result screen receives the reply as "result" and the marker
                        // "editOrder" as "type", and it is started with request code 0.
                        startActivityForResult(intent, 0);
                        break;
                }
            }

            DialogHandler.dismissProgressDialog();
        }

        @Override
        protected void onCancelled() {
            orderTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }

    /**
     * The submit listener reads this field at click time, so it refers to the holder built by the
     * latest onPrepareDialog call.
     */
    private SubmitPswdHolder holder;

    /**
     * Holds the views of the password dialog.
     */
    class SubmitPswdHolder {
        public EditText txtPassword;
        public Button btnSubmitPswd;
    }
}
