/*
 * Shows the outcome of an order or follow-up request and lets the agent print it, share it, or,
 * when an invoice number came with it, edit or cancel that order. The intent extras "type",
 * "invNo" and "result" drive the screen: result is split on '|' into a shown part and an optional
 * extra, type sets printType and where the next button goes, and a non-empty invNo turns the first
 * button into an options dialog. Edit starts HistorySearchTask directly, cancel only after
 * password dialog 1 accepts; the task posts to the server and opens HistoryEditOrderActivity or a
 * new instance of this screen with the reply. onActivityResult stores the Bluetooth device picked
 * for printing and then prints.
 */
package com.selmetix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;

import org.apache.commons.lang3.StringUtils;

public class OrderResultActivity extends PrintActivity {
    
    /**
     * _results is _result split on '|': with two or more parts element 0 is shown and element 1 is
     * passed as the share extra.
     */
    private String _type, _result, _invNo;
    private String[] _results;
    private TextView _tvResult;
    private Button _btnSend, _btnNext;
    
    /**
     * Holds the running history request; onPostExecute sets it back to null.
     */
    private HistorySearchTask historySearchTask;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_result);
        setTitle(R.string.title_result);
        
        try {
            initUIElement();
            initPrintButton();
        } catch (Exception e) {
            e.printStackTrace();
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }
    
    private void initUIElement() throws Exception {
        // The launching intent must carry extras and a non-null "result"; HistorySearchTask puts
        // no "invNo", so screens it opens get null here and their first button shares instead of
        // showing options.
        _type = getIntent().getExtras().getString("type");
        _invNo = getIntent().getExtras().getString("invNo");
        _result = getIntent().getExtras().getString("result");
        // split takes a regex, and the class "[|]" matches a literal pipe, e.g. "Done|SMS" becomes
        // ["Done", "SMS"] and shows "Done", while "Done" stays one part and is shown whole.
        _results = _result.split("[|]");
        // printType belongs to PrintActivity and tells it what kind of result is printed.
        printType = _type; // print action
        
        _tvResult = findViewById(R.id.txtv_result);
        if (_results.length <= 1) {
            _tvResult.setText(_result);
        } else {
            _tvResult.setText(_results[0]);
        }
        
        // The print text is the displayed text, so with several '|' parts only the first is
        // printed.
        setPrintMsg(_tvResult.getText().toString());
        
        // The field names and view ids are crossed: _btnSend is the btn_search view and _btnNext
        // the btn_send view.
        _btnSend = findViewById(R.id.btn_search);
        if (StringUtils.isNotEmpty(_invNo)) {
            _btnSend.setText(R.string.btn_option);
        }
        _btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // With an invoice number the button opens options dialog 0; otherwise it shares
                // the displayed text, adding the second '|' part when there is one.
                if (StringUtils.isNotEmpty(_invNo)) {
                    showDialog(0);
                } else {
                    if (_results.length <= 1) {
                        actionSendToOtherApp(_tvResult.getText().toString(), null);
                    } else {
                        actionSendToOtherApp(_tvResult.getText().toString(), _results[1]);
                    }
                }
            }
        });
        
        _btnNext = findViewById(R.id.btn_send);
        // Any type other than simple or advanced order relabels the button Back.
        if (!CommonConstant.RESULT_TYPE_ORDER_SIMPLE.equals(_type) && !CommonConstant.RESULT_TYPE_ORDER_ADVANCED.equals(_type)) {
            _btnNext.setText(getResources().getString(R.string.btn_back));
        }
        _btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = null;
                if (CommonConstant.RESULT_TYPE_ORDER_SIMPLE.equals(_type)) {
                    intent = new Intent(OrderResultActivity.this, OrderSimpleActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (CommonConstant.RESULT_TYPE_ORDER_ADVANCED.equals(_type)) {
                    intent = new Intent(OrderResultActivity.this, OrderAdvanceActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                // This runs for every type, so results of other types just close this screen and
                // return to what is beneath.
                finish();
            }
        });
    }
    
    @Override
    public Dialog onCreateDialog(int id) {
        LayoutInflater inflater = LayoutInflater.from(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView;
        
        // Id 0 builds the options list and id 1 the password prompt; any other id gets a dialog
        // with neither.
        switch (id) {
        case 0:
            dialogView = inflater.inflate(R.layout.popup_option, null);
            builder.setView(dialogView);
            builder.setTitle("Options");
            break;
        case 1:
            dialogView = inflater.inflate(R.layout.popup_password, null);
            builder.setView(dialogView);
            builder.setTitle(R.string.title_keyin_password);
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
        case 0:
            // Managed dialogs are created once per id but prepared on every show, so the adapter
            // and listener are set again each time; rows are 0 edit, 1 password then cancel, 2
            // share.
            String[] options = getResources().getStringArray(R.array.option_list_2);
            ListView lv = dialog.findViewById(R.id.listv_option);
            lv.setAdapter(new ArrayAdapter<>(
                    this, android.R.layout.simple_list_item_1, options));
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    switch (position) {
                    case 0:
                        dialog.dismiss();
                        // Position 0 here is the edit request in doInBackground.
                        actionHistorySearch(position);
                        break;
                    case 1:
                        dialog.dismiss();
                        showDialog(1);
                        break;
                    case 2:
                        dialog.dismiss();
                        actionSendToOtherApp(_tvResult.getText().toString(), null);
                        break;
                    }
                }
            });
            break;
        case 1:
            // Empty input is refused, and otherwise the trimmed text must match AgentInfo.PASSWORD
            // ignoring case before the cancel request runs.
            final EditText txtPassword = dialog.findViewById(R.id.txt_password);
            Button btnSubmitPswd = dialog.findViewById(R.id.btn_submit_pswd);
            btnSubmitPswd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String password = txtPassword.getText().toString();
                        if (StringUtils.isEmpty(password)) {
                            throw new ServiceException(getResources()
                                    .getString(R.string.err_msg_pwd));
                        } else if (!password.trim().equalsIgnoreCase(AgentInfo.PASSWORD)) {
                            throw new ServiceException(getResources()
                                    .getString(R.string.err_msg_pwd_notmatch));
                        }
                        
                        // The dialog object is reused on the next show, so the field is cleared
                        // before it is dismissed.
                        txtPassword.setText("");
                        dialog.dismiss();
                        // 1 selects the cancel-order function in doInBackground.
                        actionHistorySearch(1);
                    } catch (ServiceException e) {
                        DialogHandler.showDialogBox(OrderResultActivity.this, e.getMessage());
                    } catch (Exception e) {
                        DialogHandler.showDialogBox(OrderResultActivity.this, e.getMessage());
                    }
                }
            });
            break;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_CODE_PRINT returns the chosen Bluetooth device; it is stored globally and written
        // to file so later prints reuse it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case CommonConstant.REQUEST_CODE_PRINT:
                try {
                    // get the device MAC address
                    String address = data.getExtras().getString(CommonConstant.EXTRA_DEVICE_ADDRESS);
                    // getRemoteDevice throws on a malformed address, and a missing data intent
                    // also throws; both land in the catch below and are shown as a dialog.
                    Env.bluetoothDevice = Env.bluetoothAdapter.getRemoteDevice(address);
                    writeBluetoothFile(address);
                    
                    if (requestCode == CommonConstant.REQUEST_CODE_PRINT) {
                        doPrintJob();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogHandler.showDialogBox(this, e.getMessage());
                }
                break;
            }
        }
    }
    
    // HISTORY SEARCH
    private void actionHistorySearch(int position) {
        // An AsyncTask can execute only once, so every request builds a new task.
        historySearchTask = new HistorySearchTask(position);
        // No parameters are passed; doInBackground uses only position and _invNo.
        historySearchTask.execute((String[]) null);
    }
    
    class HistorySearchTask extends AsyncTask<String, String, String> {
        private int position;
        
        public HistorySearchTask(int position) {
            this.position = position;
        }
        
        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(OrderResultActivity.this, getResources().getString(R.string.msg_loading));
        }
        
        @Override
        protected String doInBackground(String... arg0) {
            try {
                String func = "";
                // Only 0 and 1 are ever passed in, so func is always one of these two function
                // names.
                switch (position) {
                case 0:
                    func = getResources().getString(R.string.func_edit_order);
                    break;
                case 1:
                    func = getResources().getString(R.string.func_cancel_order);
                    break;
                }
                
                // The function name, login id and invoice number are posted; an exception's
                // message is returned as the result, so onPostExecute always has text to show.
                return HttpRequester.sendPostRequest(OrderResultActivity.this, func, AgentInfo.LOGIN_ID, _invNo);
            } catch (Exception e) {
                e.printStackTrace();
                return e.getMessage();
            }
        }
        
        @Override
        protected void onPostExecute(String result) {
            historySearchTask = null;
            DialogHandler.dismissProgressDialog();
            
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            // The OTHER type and missing invNo make the next screen show a Back button and a plain
            // share button.
            bundle.putString("type", CommonConstant.RESULT_TYPE_OTHER);
            Intent intent;
            
            switch (position) {
            case 0: // Edit Order
                intent = new Intent(OrderResultActivity.this, HistoryEditOrderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
            default:
                // Cancel reopens this activity class; with CLEAR_TOP and the default launch mode
                // an existing instance in the task is finished and recreated, showing the server
                // reply.
                intent = new Intent(OrderResultActivity.this, OrderResultActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
            }
        }
    } // end HistorySearchTask
    
}
