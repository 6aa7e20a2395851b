/*
 * Lets the agent type a free-form order, turns it into one comma-separated payload and submits it
 * with TaskSubmitOrder, which is given this activity as its AsyncTaskListener so the reply arrives
 * in onTaskComplete. The order button hides the keyboard, validateOrder rejects empty text with a
 * dialog, and getOrderData joins the date field, the order tokens and a trailing "APK". A reply
 * flagged by HttpRequester.checkCommonPostResult is shown as a message and the form stays. Any
 * other reply is split on ';' into result text and invoice number, handed to OrderResultActivity,
 * and this screen closes.
 */
package com.selmetix;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.AsyncTaskListener;
import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;
import com.selmetix.common.TaskSubmitOrder;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;
import com.selmetix.util.OrderUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderAdvanceActivity extends BaseActivity implements AsyncTaskListener {
    
    private TextView _txtvInformat, _txtvDateFormat;
    private EditText _txtDate, _txtOrder;
    private Spinner _spnPlayer;
    private Button _btnOrder, _btnClear;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_advance);
        setTitle(R.string.title_order);
        
        try {
            initUIElement();
        } catch (Exception e) {
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }
    
    private void initUIElement() {
        addItemOnSpnPlayer();
        
        _txtvInformat = findViewById(R.id.txtv_informat);
        // When no example is returned the label keeps its layout text; otherwise it shows
        // AgentInfo.INFORMAT with the example in parentheses.
        String orderTypeEg = OrderUtil.getOrderTypeEg(this, AgentInfo.ORDER_TYPE);
        if (orderTypeEg != null) {
            _txtvInformat.setText(AgentInfo.INFORMAT + " (" + orderTypeEg + ")");
        }
        
        // Only the first space-separated word of the order-type text is shown as the date format,
        // e.g. text "A B C" shows "A".
        String[] orderType = OrderUtil.getOrderTypeTxt(this, AgentInfo.ORDER_TYPE)
                .split(" ");
        _txtvDateFormat = findViewById(R.id.txtv_date_format);
        _txtvDateFormat.setText(orderType[0]);
        _txtDate = findViewById(R.id.txt_date);
        
        // For the Laos and Thai operators the date label and field are hidden, but getOrderData
        // still reads the field, so an empty one makes the payload start with a comma.
        if (CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR) || CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
            _txtvDateFormat.setVisibility(View.GONE);
            _txtDate.setVisibility(View.GONE);
        }
        
        _txtOrder = findViewById(R.id.txt_order);
        // setRawInputType asks for the phone keypad while changing only the input type value, not
        // the rest of the field's state.
        _txtOrder.setRawInputType(InputType.TYPE_CLASS_PHONE);
        
        _btnClear = findViewById(R.id.btn_clear);
        _btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                _txtOrder.setText(null);
            }
        });
        
        _btnOrder = findViewById(R.id.btn_order);
        _btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the soft keyboard first keeps it from covering the dialog or screen that
                // follows.
                InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(_btnOrder.getWindowToken(), 0);
                
                actionOrder();
            }
        });
    } // end initUIElement
    
    // add items into spinner dynamically
    private void addItemOnSpnPlayer() {
        _spnPlayer = findViewById(R.id.spn_player);
        List<String> list = new ArrayList<>();
        // The spinner has a single entry: the logged-in agent's id and name joined by a space.
        list.add(AgentInfo.LOGIN_ID + " " + AgentInfo.AGENT_NAME);
        
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _spnPlayer.setAdapter(dataAdapter);
    }
    
    // validate order
    private boolean validateOrder() {
        // StringUtils.isEmpty does not trim, so text made only of spaces or newlines passes.
        if (!StringUtils.isEmpty(_txtOrder.getText().toString())) {
            return true;
        }
        
        // The message is thrown and caught at once so a missing resource and the empty-order error
        // both end in the same dialog; returning false stops the submit.
        try {
            throw new ServiceException(getResources()
                    .getString(R.string.err_msg_empty_order));
        } catch (Resources.NotFoundException e) {
            DialogHandler.showDialogBox(this, e.getMessage());
        } catch (ServiceException e) {
            DialogHandler.showDialogBox(this, e.getMessage());
        }
        return false;
    }
    
    // get order data
    private String getOrderData() {
        StringBuilder sb = new StringBuilder();
        sb.append(_txtDate.getText().toString());
        
        // Newlines become spaces and each run of spaces one comma before trimming, e.g. empty date
        // and "12 34\n56" give ",12,34,56,APK"; a leading space becomes a leading comma that trim
        // keeps, so " 12" yields an empty token and ",,12,APK", while trailing empties are dropped
        // by split.
        String[] orders = _txtOrder.getText().toString().replaceAll("\\n", " ")
                .replaceAll("( )+", ",").trim().split(",");
        for (int i = 0 ; i < orders.length ; i++) {
            sb.append(",").append(orders[i]);
        }
        
        sb.append(",").append("APK");
        return sb.toString();
    }
    
    private void actionOrder() {
        if (validateOrder()) {
            new TaskSubmitOrder(this).execute(getOrderData());
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T> void onTaskComplete(T serverResult) {
        // The cast means the submit task must deliver a String.
        String result = (String) serverResult;
        // The else branch reads element 1 of the ';' split, so it relies on a reply with at least
        // one ';'; e.g. "OK|SMS;INV9" gives result "OK|SMS" and invNo "INV9", and any later ';'
        // parts are dropped.
        if (HttpRequester.checkCommonPostResult(result)) {
            DialogHandler.showDialogBox(this, result);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("result", result.split(";")[0]);
            bundle.putString("invNo", result.split(";")[1]);
            // The advanced type makes the result screen's next button reopen this form.
            bundle.putString("type", CommonConstant.RESULT_TYPE_ORDER_ADVANCED);
            Intent intent = new Intent(this, OrderResultActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing this form means back from the result screen does not return to the
            // submitted input.
            finish();
        }
    }
    
}
