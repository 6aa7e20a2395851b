/*
 * Builds an order-entry screen where the user fills up to ten rows of counter letters, a number
 * and up to five amounts, then submits them as one comma- and #-delimited string. On create it
 * builds a 10 by 7 grid of EditTexts and, depending on Env.OPERATOR, fetches either one draw date
 * (Laos and Thai) or a list of draw days with their counters. Those replies decide which counter
 * buttons show and the default counter of every row. The focused cell, kept in _selectedEditText,
 * is the target of the counter and box buttons, and focus changes copy amounts down into rows left
 * blank. Confirm serializes the grid through getOrderData and sends it with TaskSubmitOrder;
 * onTaskComplete either shows the reply or opens OrderResultActivity with its result and invoice
 * number.
 */
package com.selmetix;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.AsyncTaskListener;
import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;
import com.selmetix.common.Informat;
import com.selmetix.common.TaskSubmitOrder;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderSimpleActivity extends AppCompatActivity implements AsyncTaskListener {
    /**
     * Background fetches in flight; each is created in onCreate and reset to null in its own
     * onPostExecute or onCancelled.
     */
    private GetDrawDateTask getDrawDateTask;
    private GetDrawDayListTask getDrawDayListTask;
    /**
     * _txtDate is used only for the Laos and Thai operators and _spnDay only for the others;
     * onCreate hides the unused one.
     */
    private EditText _txtDate;
    private Spinner _spnDay;
    /**
     * Parallel lists from the day-list reply: _day.get(i) is the raw day value and _counter.get(i)
     * the counter letters for that day. Both stay null until that reply arrives, and neither is
     * filled for Laos or Thai.
     */
    private List<String> _day;
    private List<String> _counter;
    private EditText _txtMobile;
    /**
     * The three box buttons rewrite the star marks of a column-2 number cell; the seven letter
     * buttons below toggle counter letters in a column-1 cell.
     */
    private Button _btn4DBox;
    private Button _btn4DiBox;
    private Button _btn4DS;
    private Button _btnM;
    private Button _btnK;
    private Button _btnT;
    private Button _btnS;
    private Button _btnW;
    private Button _btnB;
    private Button _btnD;
    private Button _btnConfirm;
    private TableLayout _tblOrder;
    private Button _btnHelp;
    /**
     * Header labels over the amount columns, filled from the Informat constant chosen in
     * setOrderInformat.
     */
    private TextView _txtSO1;
    private TextView _txtSO2;
    private TextView _txtSO3;
    private TextView _txtSO4;
    private TextView _txtSO5;

    /**
     * Maps a row number (1 to 10) to a map from column number (1 to 7) to that cell's EditText.
     * The columns are counter, number, then the five amounts B, S, A, Abc and Fa.
     */
    private Map<Integer, Map<Integer, EditText>> _editMap;
    /**
     * Column map of the row being built. createEditText stores each new cell here, so
     * initUIElement must replace it before each row; after setup it still points to row 10's map.
     */
    private Map<Integer, EditText> _editTexts;

    /**
     * Last cell that gained focus, starting as row 1 column 1. Counter and box buttons edit only
     * this cell, and only when it is in the column they expect.
     */
    private EditText _selectedEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_simple);
        setTitle(R.string.title_order);

        // Any failure while building the screen is shown as a dialog instead of ending the
        // activity.
        try {
            initUIElement();
            // Laos and Thai get a single draw date from the server; the other operators pick a
            // draw day from a list, and the spinner selection then decides the counter buttons.
            if(CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR) || CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
                _spnDay.setVisibility(View.GONE);
                getDrawDateTask = new GetDrawDateTask();
                getDrawDateTask.execute();
            } else {
                _txtDate.setVisibility(View.GONE);
                getDrawDayListTask = new GetDrawDayListTask();
                getDrawDayListTask.execute();
                // The task's onPostExecute runs on the main thread after onCreate returns, so this
                // listener is in place before the spinner gets its adapter.
                addItemOnSpnDay();
            }
        } catch (Exception e) {
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }

    /**
     * Binds the views, wires every button, builds the order grid and fills the column labels. It
     * runs before either fetch starts, so the grid exists when a reply arrives.
     */
    private void initUIElement() throws Exception {
        _txtDate = findViewById(R.id.txt_date);
        _spnDay = findViewById(R.id.spn_day);
        _txtMobile = findViewById(R.id.txt_mobile_no);
        _btn4DBox = findViewById(R.id.btn_4dbox);
        // Each box button passes a type string that onBoxClickListener matches: "box", "ibox", or
        // anything else for the trailing-star mode.
        _btn4DBox.setOnClickListener(onBoxClickListener("box"));
        _btn4DiBox = findViewById(R.id.btn_4dibox);
        _btn4DiBox.setOnClickListener(onBoxClickListener("ibox"));
        _btn4DS = findViewById(R.id.btn_4ds);
        _btn4DS.setOnClickListener(onBoxClickListener("4ds"));

        _btnM = findViewById(R.id.btn_M);
        _btnK = findViewById(R.id.btn_K);
        _btnT = findViewById(R.id.btn_T);
        _btnS = findViewById(R.id.btn_S);
        _btnW = findViewById(R.id.btn_W);
        _btnB = findViewById(R.id.btn_B);
        _btnD = findViewById(R.id.btn_D);

        // The letter passed here is the one toggled in the counter cell, tested by
        // changeCounterBackground and mapped to a digit by convertCounter.
        _btnM.setOnClickListener(onCounterClickListener("M"));
        _btnK.setOnClickListener(onCounterClickListener("K"));
        _btnT.setOnClickListener(onCounterClickListener("T"));
        _btnS.setOnClickListener(onCounterClickListener("S"));
        _btnW.setOnClickListener(onCounterClickListener("W"));
        _btnB.setOnClickListener(onCounterClickListener("B"));
        _btnD.setOnClickListener(onCounterClickListener("D"));

        _btnConfirm = findViewById(R.id.btn_summit);
        _btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionOrder();
            }
        });

        _btnHelp = findViewById(R.id.btn_help);
        _btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHandler.showDialogBox(OrderSimpleActivity.this, getResources().getString(R.string.msg_simple_order_help));
            }
        });

        _tblOrder = findViewById(R.id.tbl_order);
        _editMap = new HashMap<>();
        // Builds ten rows of seven cells, and only row 1 column 1 asks for focus. Column 1 takes 7
        // characters, column 2 takes 8 and each amount 5. A width of -2 is WRAP_CONTENT, and the
        // weight 1.0 spreads the cells across the row.
        for(int rowId = 1; rowId <= 10; rowId++) {
            // A fresh map must be in place before this row's createEditText calls, because they
            // store into _editTexts.
            _editTexts = new HashMap<>();
            TableRow row = new TableRow(this);
            row.addView(createEditText(rowId, 1, -2, 130, 7, rowId == 1));
            row.addView(createEditText(rowId, 2, -2, 130, 8, false));
            row.addView(createEditText(rowId, 3, -2, 130, 5, false));
            row.addView(createEditText(rowId, 4, -2, 130, 5, false));
            row.addView(createEditText(rowId, 5, -2, 130, 5, false));
            row.addView(createEditText(rowId, 6, -2, 130, 5, false));
            row.addView(createEditText(rowId, 7, -2, 130, 5, false));
            _tblOrder.addView(row);
            _editMap.put(rowId, _editTexts);
        }

        _txtSO1 = findViewById(R.id.txt_so1);
        _txtSO2 = findViewById(R.id.txt_so2);
        _txtSO3 = findViewById(R.id.txt_so3);
        _txtSO4 = findViewById(R.id.txt_so4);
        _txtSO5 = findViewById(R.id.txt_so5);

        setOrderInformat();
    }

    /**
     * Copies the five column labels of the first Informat constant, in the order checked below,
     * that AgentInfo.INFORMAT contains. If none matches, the labels are left untouched.
     */
    private void setOrderInformat() {
        if(AgentInfo.INFORMAT.contains(Informat.BS4AAC.toString())) {
            _txtSO1.setText(Informat.BS4AAC.getTxt1());
            _txtSO2.setText(Informat.BS4AAC.getTxt2());
            _txtSO3.setText(Informat.BS4AAC.getTxt3());
            _txtSO4.setText(Informat.BS4AAC.getTxt4());
            _txtSO5.setText(Informat.BS4AAC.getTxt5());
        } else if(AgentInfo.INFORMAT.contains(Informat.BS4ACA.toString())) {
            _txtSO1.setText(Informat.BS4ACA.getTxt1());
            _txtSO2.setText(Informat.BS4ACA.getTxt2());
            _txtSO3.setText(Informat.BS4ACA.getTxt3());
            _txtSO4.setText(Informat.BS4ACA.getTxt4());
            _txtSO5.setText(Informat.BS4ACA.getTxt5());
        } else if(AgentInfo.INFORMAT.contains(Informat.BSCA4A.toString())) {
            _txtSO1.setText(Informat.BSCA4A.getTxt1());
            _txtSO2.setText(Informat.BSCA4A.getTxt2());
            _txtSO3.setText(Informat.BSCA4A.getTxt3());
            _txtSO4.setText(Informat.BSCA4A.getTxt4());
            _txtSO5.setText(Informat.BSCA4A.getTxt5());
        } else if(AgentInfo.INFORMAT.contains(Informat.BSAC4A.toString())) {
            _txtSO1.setText(Informat.BSAC4A.getTxt1());
            _txtSO2.setText(Informat.BSAC4A.getTxt2());
            _txtSO3.setText(Informat.BSAC4A.getTxt3());
            _txtSO4.setText(Informat.BSAC4A.getTxt4());
            _txtSO5.setText(Informat.BSAC4A.getTxt5());
        } else if(AgentInfo.INFORMAT.contains(Informat.SB4AAC.toString())) {
            _txtSO1.setText(Informat.SB4AAC.getTxt1());
            _txtSO2.setText(Informat.SB4AAC.getTxt2());
            _txtSO3.setText(Informat.SB4AAC.getTxt3());
            _txtSO4.setText(Informat.SB4AAC.getTxt4());
            _txtSO5.setText(Informat.SB4AAC.getTxt5());
        } else if(AgentInfo.INFORMAT.contains(Informat.SB4ACA.toString())) {
            _txtSO1.setText(Informat.SB4ACA.getTxt1());
            _txtSO2.setText(Informat.SB4ACA.getTxt2());
            _txtSO3.setText(Informat.SB4ACA.getTxt3());
            _txtSO4.setText(Informat.SB4ACA.getTxt4());
            _txtSO5.setText(Informat.SB4ACA.getTxt5());
        } else if(AgentInfo.INFORMAT.contains(Informat.SBCA4A.toString())) {
            _txtSO1.setText(Informat.SBCA4A.getTxt1());
            _txtSO2.setText(Informat.SBCA4A.getTxt2());
            _txtSO3.setText(Informat.SBCA4A.getTxt3());
            _txtSO4.setText(Informat.SBCA4A.getTxt4());
            _txtSO5.setText(Informat.SBCA4A.getTxt5());
        } else if(AgentInfo.INFORMAT.contains(Informat.SBAC4A.toString())) {
            _txtSO1.setText(Informat.SBAC4A.getTxt1());
            _txtSO2.setText(Informat.SBAC4A.getTxt2());
            _txtSO3.setText(Informat.SBAC4A.getTxt3());
            _txtSO4.setText(Informat.SBAC4A.getTxt4());
            _txtSO5.setText(Informat.SBAC4A.getTxt5());
        }
    }

    /**
     * Builds a listener that toggles one counter letter in the selected column-1 cell and copies
     * the result to the counter cells of all later rows. Cell ids end in the column digit, so
     * endsWith("1") picks column 1. Example: with row 3 (id 31) holding "M", pressing K gives "MK"
     * in row 3 and in rows 4 to 10 (ids 41 to 101), while rows 1 and 2 stay as they were.
     */
    private View.OnClickListener onCounterClickListener(final String counter) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(_selectedEditText !=  null && String.valueOf(_selectedEditText.getId()).endsWith("1")) {
                    StringBuilder sb = new StringBuilder();
                    // Removing uses replace, so every copy of the letter goes. Adding appends at
                    // the end, so letters keep press order rather than M-K-T order.
                    if(_selectedEditText.getText().toString().contains(counter)) {
                        sb.append(_selectedEditText.getText().toString().replace(counter, ""));
                    } else {
                        sb.append(_selectedEditText.getText().toString()).append(counter);
                    }
                    _selectedEditText.setText(sb.toString());
                    // Moves the caret to the end so further typing appends.
                    _selectedEditText.setSelection(sb.toString().length());
                    for(int row = 1; row <= _editMap.size(); row++) {
                        Map<Integer, EditText> editTextMap = _editMap.get(row);
                        // Ids grow with the row number (11, 21, ... 101), so a larger id means a
                        // later row.
                        if(editTextMap.get(1).getId() > _selectedEditText.getId()) {
                            editTextMap.get(1).setText(sb.toString());
                        }
                    }
                    // Brings the button highlights in line with the new counter text.
                    changeCounterBackground(sb.toString());
                }
            }
        };
    }

    /**
     * Builds a listener that cycles the star marks of the selected column-2 number cell. "box"
     * toggles one leading star (x to *x, *x to x, **x to *x). "ibox" toggles two (x to **x, *x to
     * **x, **x to x). Any other type toggles a trailing "**". Example: "1234" with box gives
     * "*1234", then ibox gives "**1234".
     */
    private View.OnClickListener onBoxClickListener(final String type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(_selectedEditText !=  null && String.valueOf(_selectedEditText.getId()).endsWith("2")) {
                    StringBuilder sb = new StringBuilder();
                    // orgNo keeps the unchanged text so it can be restored if the edit grows too
                    // long.
                    String orgNo = _selectedEditText.getText().toString();
                    String newNo = orgNo;
                    if("box".equals(type)) {
                        if(newNo.startsWith("**")) {
                            newNo = newNo.substring(2);
                            sb.append("*").append(newNo);
                        } else if(newNo.startsWith("*")) {
                            newNo = newNo.substring(1);
                            sb.append(newNo);
                        } else {
                            sb.append("*").append(newNo);
                        }
                    } else if("ibox".equals(type)) {
                        if(newNo.startsWith("**")) {
                            newNo = newNo.substring(2);
                            sb.append(newNo);
                        } else if(newNo.startsWith("*")) {
                            newNo = newNo.substring(1);
                            sb.append("**").append(newNo);
                        } else {
                            sb.append("**").append(newNo);
                        }
                    } else {
                        if(newNo.endsWith("**")) {
                            newNo = newNo.substring(0, newNo.length() - 2);
                            sb.append(newNo);
                        } else {
                            sb.append(newNo).append("**");
                        }
                    }

                    // Column 2 holds at most 8 characters, so a longer result is dropped and the
                    // original text kept. For example, 4ds on "**12345" would give 9 characters
                    // and is ignored.
                    if(sb.length() > 8) {
                        sb = new StringBuilder();
                        sb.append(orgNo);
                    }
                    _selectedEditText.setText(sb.toString());
                    _selectedEditText.setSelection(sb.toString().length());
                }
            }
        };
    }

    /**
     * Resets all seven counter buttons to grey, then highlights each button whose letter occurs
     * anywhere in c. Other characters, such as digits, light nothing.
     */
    private void changeCounterBackground(String c) {
        _btnM.setBackgroundResource(R.drawable.grey_button);
        _btnK.setBackgroundResource(R.drawable.grey_button);
        _btnT.setBackgroundResource(R.drawable.grey_button);
        _btnS.setBackgroundResource(R.drawable.grey_button);
        _btnW.setBackgroundResource(R.drawable.grey_button);
        _btnB.setBackgroundResource(R.drawable.grey_button);
        _btnD.setBackgroundResource(R.drawable.grey_button);
        if(c.contains("M")) {
            _btnM.setBackgroundResource(R.drawable.button_ctr_m);
        }
        if(c.contains("K")) {
            _btnK.setBackgroundResource(R.drawable.button_ctr_k);
        }
        if(c.contains("T")) {
            _btnT.setBackgroundResource(R.drawable.button_ctr_t);
        }
        if(c.contains("S")) {
            _btnS.setBackgroundResource(R.drawable.button_ctr_s);
        }
        if(c.contains("W")) {
            _btnW.setBackgroundResource(R.drawable.button_ctr_w);
        }
        if(c.contains("B")) {
            _btnB.setBackgroundResource(R.drawable.button_ctr_b);
        }
        if(c.contains("D")) {
            _btnD.setBackgroundResource(R.drawable.button_ctr_d);
        }
    }

    private boolean validateOrder() {
        boolean result = false;
        String preField = null;
        String counter = null;
        String number = null;
        String amountB = null;
        String amountS = null;
        String amountA = null;
        String amountAbc = null;
        String amountFa = null;
        for(int i = 0; i < _editTexts.size(); i++) {
            String name = String.valueOf(_editTexts.get(i).getId());
            name = name.substring(name.length() - 1, name.length());
            if(preField != null && name.equals("1")
                    && !(StringUtils.isNotEmpty(counter) && StringUtils.isNotEmpty(number)
                    && (StringUtils.isNotEmpty(amountB) || StringUtils.isNotEmpty(amountS) || StringUtils.isNotEmpty(amountA)
                    || StringUtils.isNotEmpty(amountAbc) || StringUtils.isNotEmpty(amountFa)))
                    && !(StringUtils.isEmpty(number)
                    && (StringUtils.isEmpty(amountB) && StringUtils.isEmpty(amountS) && StringUtils.isEmpty(amountA)
                    && StringUtils.isEmpty(amountAbc) && StringUtils.isEmpty(amountFa)))) {
                result = true;
                break;
            } else {
                if("1".equals(name)) {
                    counter = _editTexts.get(i).getText().toString();
                } else if("2".equals(name)) {
                    number = _editTexts.get(i).getText().toString();
                } else if("3".equals(name)) {
                    amountB = _editTexts.get(i).getText().toString();
                } else if("4".equals(name)) {
                    amountS = _editTexts.get(i).getText().toString();
                } else if("5".equals(name)) {
                    amountA = _editTexts.get(i).getText().toString();
                } else if("6".equals(name)) {
                    amountAbc = _editTexts.get(i).getText().toString();
                } else if("7".equals(name)) {
                    amountFa = _editTexts.get(i).getText().toString();
                }
            }
            preField = name;
        }

        if(result) {
            try {
                throw new ServiceException(getResources().getString(R.string.err_msg_entry_order));
            } catch (Resources.NotFoundException e) {
                DialogHandler.showDialogBox(this, e.getMessage());
            } catch (ServiceException e) {
                DialogHandler.showDialogBox(this, e.getMessage());
            }
            return false;
        }

        return true;
    }

    /**
     * Serializes the screen into one order string. It holds the draw date or day, then one comma
     * part per complete row with the number (and, except for Laos and Thai, the counter digits)
     * followed by #-prefixed amounts, then the optional mobile number and a final APK tag. A row
     * counts only if it has a counter, a number and at least one amount.
     */
    private String getOrderData() {
        // Copies amounts down into rows that have a counter and number but no amounts, before they
        // are read; -1 means no row is skipped.
        fillAmount(-1);
        StringBuilder sb = new StringBuilder();
        // _day holds the raw day values, without the " Day" suffix shown in the spinner. The fixed-date
        // operators have no day list: their draw date is the date field's.
        sb.append(CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR) || CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR) ? _txtDate.getText().toString()
                : _day.get(_spnDay.getSelectedItemPosition()));
        for(int row = 1; row <= _editMap.size(); row++) {
            Map<Integer, EditText> editTextMap = _editMap.get(row);
            String counter = editTextMap.get(1).getText().toString();
            String number = editTextMap.get(2).getText().toString();
            String amountB = editTextMap.get(3).getText().toString();
            String amountS = editTextMap.get(4).getText().toString();
            String amountA = editTextMap.get(5).getText().toString();
            String amountAbc = editTextMap.get(6).getText().toString();
            String amountFa = editTextMap.get(7).getText().toString();
            // Stars are box marks, so numLength is the digit count. Several blank amounts become
            // "#0" only for 4-digit numbers.
            int numLength = number.replace("*", "").length();
            if((StringUtils.isNotEmpty(counter) && StringUtils.isNotEmpty(number))
                    && (StringUtils.isNotEmpty(amountB) || StringUtils.isNotEmpty(amountS) || StringUtils.isNotEmpty(amountA)
                    || StringUtils.isNotEmpty(amountAbc) || StringUtils.isNotEmpty(amountFa))) {

                // Laos and Thai rows carry no counter part, since their counter cell holds only
                // the fixed label.
                if(CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR) || CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
                    sb.append(",").append(number);
                } else {
                    sb.append(",").append(convertCounter(counter)).append(",").append(number);
                }

                // Amounts are positional: a blank one becomes "#0" when the number has 4 digits
                // and is otherwise left out, with the per-format exceptions below. Example for
                // another operator, day 3, BS4AAC, counter "MK", number "1234", B 2 and the rest
                // blank: "3,12,1234#2#0#0#0#0,APK". With number "123" the row part is
                // ",12,123#2#0#0".
                if(StringUtils.isNotEmpty(amountB)) {
                    sb.append("#").append(amountB);
                } else if(numLength == 4) {
                    sb.append("#0");
                }

                if(StringUtils.isNotEmpty(amountS)) {
                    sb.append("#").append(amountS);
                } else if(numLength == 4) {
                    sb.append("#0");
                }

                // In these four formats A follows the 4-digit rule, while Abc and Fa always write
                // "#0" when blank.
                if(AgentInfo.INFORMAT.contains(Informat.BS4AAC.toString())
                    || AgentInfo.INFORMAT.contains(Informat.BS4ACA.toString())
                    || AgentInfo.INFORMAT.contains(Informat.SB4AAC.toString())
                    || AgentInfo.INFORMAT.contains(Informat.SB4ACA.toString())) {
                    if(StringUtils.isNotEmpty(amountA)) {
                        sb.append("#").append(amountA);
                    } else if(numLength == 4) {
                        sb.append("#0");
                    }

                    if(StringUtils.isNotEmpty(amountAbc)) {
                        sb.append("#").append(amountAbc);
                    } else {
                        sb.append("#0");
                    }

                    if(StringUtils.isNotEmpty(amountFa)) {
                        sb.append("#").append(amountFa);
                    } else {
                        sb.append("#0");
                    }
                } else if(AgentInfo.INFORMAT.contains(Informat.BSCA4A.toString())
                        || AgentInfo.INFORMAT.contains(Informat.BSAC4A.toString())
                        || AgentInfo.INFORMAT.contains(Informat.SBCA4A.toString())
                        || AgentInfo.INFORMAT.contains(Informat.SBAC4A.toString())) {
                    // In these four formats A and Abc always write "#0" when blank, and Fa follows
                    // the 4-digit rule. A format in neither group sends only B and S.
                    if(StringUtils.isNotEmpty(amountA)) {
                        sb.append("#").append(amountA);
                    } else {
                        sb.append("#0");
                    }

                    if(StringUtils.isNotEmpty(amountAbc)) {
                        sb.append("#").append(amountAbc);
                    } else {
                        sb.append("#0");
                    }
                    if(StringUtils.isNotEmpty(amountFa)) {
                        sb.append("#").append(amountFa);
                    } else if(numLength == 4) {
                        sb.append("#0");
                    }
                }
            }
        }

        // The mobile part is added only when a number was entered, so it may be absent.
        if(StringUtils.isNotEmpty(_txtMobile.getText().toString())) {
            sb.append(",").append(_txtMobile.getText().toString());
        }

        sb.append(",").append("APK");

        System.out.println("order = " + sb.toString());

        return sb.toString();
    }

    /**
     * Maps counter letters to digits in the fixed order M=1, K=2, T=3, S=4, W=5, B=6, D=7,
     * whatever the input order; for example "TM" gives "13". Repeated or unknown letters add
     * nothing, and input without any of these letters gives "".
     */
    private String convertCounter(String counter) {
        String result = "";

        if(counter.contains("M")) {
            result += "1";
        }

        if(counter.contains("K")) {
            result += "2";
        }

        if(counter.contains("T")) {
            result += "3";
        }

        if(counter.contains("S")) {
            result += "4";
        }

        if(counter.contains("W")) {
            result += "5";
        }

        if(counter.contains("B")) {
            result += "6";
        }

        if(counter.contains("D")) {
            result += "7";
        }

        return result;
    }

    /**
     * Creates one grid cell, limits its length, links its "next" focus and registers it in the
     * current row map _editTexts. Ids stay distinct because the column is a single digit: row 1
     * column 1 is 11 and row 10 column 7 is 107.
     */
    private EditText createEditText(int rowId, int id, int width, int height, int maxLength, boolean isFocus) throws Exception {
        final EditText etxTmp = new EditText(this);
        final TableRow.LayoutParams txtLayout = new TableRow.LayoutParams(width, height, 1.0f);
        final InputFilter[] fArray = {new InputFilter.LengthFilter(maxLength)};
        // view id is the row number followed by the column number
        final int etxId = Integer.parseInt("" + rowId + id);
        etxTmp.setId(etxId);
        etxTmp.setLayoutParams(txtLayout);
        etxTmp.setFilters(fArray);
        etxTmp.setTextSize(16);
        etxTmp.setGravity(Gravity.CENTER);
        etxTmp.setBackgroundResource(R.drawable.txt_field);
        etxTmp.setClickable(true);
        etxTmp.setFocusable(true);
        etxTmp.setFocusableInTouchMode(true);
        etxTmp.setInputType(InputType.TYPE_CLASS_PHONE);
        // Down focus runs left to right, then to column 1 of the next row; row 10 column 7 wraps
        // to row 1 column 1 (id 11).
        if(id == 7) {
            if(rowId == 10) {
                etxTmp.setNextFocusDownId(Integer.parseInt("" + 1 + 1));
            } else {
                etxTmp.setNextFocusDownId(Integer.parseInt("" + (rowId + 1) + 1));
            }
        } else {
            etxTmp.setNextFocusDownId(Integer.parseInt("" + rowId + (id + 1)));
        }

        if(id == 1) {
            etxTmp.setEms(12);
            // The counter column is meant to be filled through the letter buttons. The touch is
            // still passed to the view so it gains focus, then the soft keyboard is hidden and the
            // event consumed.
            etxTmp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.onTouchEvent(event);
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
            });
        } else if(id == 2) {
            etxTmp.setEms(11);
        } else {
            etxTmp.setEms(10);
        }

        // On focus the cell becomes the button target, blank amounts in every other row are filled
        // from the rows above them, and the counter highlights follow the cell's text.
        etxTmp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    _selectedEditText = (EditText) view;
                    // The keyboard is hidden here as well because column 1 can also be reached by
                    // focus moves, not only by touch.
                    if(id == 1) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // The focused row is skipped so its own blank amounts are not overwritten
                    // while it is being edited.
                    fillAmount(rowId);
                    changeCounterBackground(_selectedEditText.getText().toString());
                }
            }
        });

        // Only row 1 column 1 is created with isFocus, so it is the target before any focus event.
        if(isFocus) {
            etxTmp.requestFocus();
            _selectedEditText = etxTmp;
        }

        // Relies on the caller having set _editTexts to this row's map.
        _editTexts.put(id, etxTmp);
        return etxTmp;
    }

    /**
     * Walks rows 1 to 10 in order, carrying the amounts of the last row that had any. A row with a
     * counter and number but no amounts gets the carried amounts. Row 1 has nothing to inherit, so
     * its B cell gets focus and an error dialog is shown instead. tmpRowId is a row to leave out
     * entirely, neither filled nor used as a source; -1 leaves none out. Example: row 1 "1234"
     * with B 2 and row 2 "5678" blank gives row 2 a B of 2.
     */
    private void fillAmount(int tmpRowId) {
        String preB = null;
        String preS = null;
        String preA = null;
        String preAbc = null;
        String preFa = null;
        for(int row = 1; row <= _editMap.size(); row++) {
            Map<Integer, EditText> editTextMap = _editMap.get(row);
            String counter = editTextMap.get(1).getText().toString();
            String number = editTextMap.get(2).getText().toString();
            String amountB = editTextMap.get(3).getText().toString();
            String amountS = editTextMap.get(4).getText().toString();
            String amountA = editTextMap.get(5).getText().toString();
            String amountAbc = editTextMap.get(6).getText().toString();
            String amountFa = editTextMap.get(7).getText().toString();
            // Rows missing a counter or number are ignored and do not reset the carried amounts.
            if((row != tmpRowId || tmpRowId == -1) && (StringUtils.isNotEmpty(counter) && StringUtils.isNotEmpty(number))) {
                if(!(StringUtils.isEmpty(amountB) && StringUtils.isEmpty(amountS) && StringUtils.isEmpty(amountA)
                        && (StringUtils.isEmpty(amountAbc) && StringUtils.isEmpty(amountFa)))) {
                    preB = amountB;
                    preS = amountS;
                    preA = amountA;
                    preAbc = amountAbc;
                    preFa = amountFa;
                } else {
                    if(row == 1) {
                        editTextMap.get(3).requestFocus();
                        DialogHandler.showDialogBox(this, getResources().getString(R.string.err_msg_entry_order));
                    } else {
                        editTextMap.get(3).setText(preB);
                        editTextMap.get(4).setText(preS);
                        editTextMap.get(5).setText(preA);
                        editTextMap.get(6).setText(preAbc);
                        editTextMap.get(7).setText(preFa);
                    }
                }
            }
        }
    }

    /**
     * Makes visible the button of each letter in counters. It relabels and disables the fixed
     * counter for Laos (M) and Thai (T), then sets every row's default counter. An empty or null
     * string changes nothing, and buttons are only shown here; the day spinner listener hides
     * them.
     */
    private void showCounter(String counters) {
        if(StringUtils.isNotEmpty(counters)) {
            if(counters.contains("M")) {
                _btnM.setVisibility(View.VISIBLE);
                if (CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR)) {
                    _btnM.setText("Lao");
                    _btnM.setEnabled(false);
                }
            }
            if(counters.contains("K")) {
                _btnK.setVisibility(View.VISIBLE);
            }
            if(counters.contains("T")) {
                _btnT.setVisibility(View.VISIBLE);
                if (CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
                    _btnT.setText("Thai");
                    _btnT.setEnabled(false);
                }
            }
            if(counters.contains("S")) {
                _btnS.setVisibility(View.VISIBLE);
            }
            if(counters.contains("W")) {
                _btnW.setVisibility(View.VISIBLE);
            }
            if(counters.contains("B")) {
                _btnB.setVisibility(View.VISIBLE);
            }
            if(counters.contains("D")) {
                _btnD.setVisibility(View.VISIBLE);
            }
            setDefaultCounter(counters);
        }
    }

    /**
     * Writes the first letter of ctr into every row's counter cell, or the label Lao or Thai for
     * those operators. It then highlights that letter's button without greying the others.
     * Example: "KT" puts K in all ten rows. ctr must be non-empty, which showCounter ensures.
     */
    private void setDefaultCounter(String ctr) {
        ctr = ctr.substring(0, 1);
        for(int row = 1; row <= _editMap.size(); row++) {
            Map<Integer, EditText> editTextMap = _editMap.get(row);
            editTextMap.get(1).setText(ctr);
            if (CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR)) {
                editTextMap.get(1).setText("Lao");
            } else if (CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
                editTextMap.get(1).setText("Thai");
            }
        }

        if(ctr.equals("M")) {
            _btnM.setBackgroundResource(R.drawable.button_ctr_m);
        } else if(ctr.equals("K")) {
            _btnK.setBackgroundResource(R.drawable.button_ctr_k);
        } else if(ctr.equals("T")) {
            _btnT.setBackgroundResource(R.drawable.button_ctr_t);
        } else if(ctr.equals("S")) {
            _btnS.setBackgroundResource(R.drawable.button_ctr_s);
        } else if(ctr.equals("W")) {
            _btnW.setBackgroundResource(R.drawable.button_ctr_w);
        } else if(ctr.equals("B")) {
            _btnB.setBackgroundResource(R.drawable.button_ctr_b);
        } else if(ctr.equals("D")) {
            _btnD.setBackgroundResource(R.drawable.button_ctr_d);
        }
    }

    /**
     * Registers the day spinner listener. Selecting position i hides all counter buttons, then
     * shows the union of the counters of days 0 through i, built in M-K-T-S-W-B-D order. Example:
     * days with counters "M", "KT" and "S" at position 1 give "MKT", so M becomes every row's
     * default counter.
     */
    private void addItemOnSpnDay() {
        _spnDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                _btnM.setVisibility(View.INVISIBLE);
                _btnT.setVisibility(View.INVISIBLE);
                _btnK.setVisibility(View.INVISIBLE);
                _btnS.setVisibility(View.INVISIBLE);
                _btnW.setVisibility(View.INVISIBLE);
                _btnB.setVisibility(View.INVISIBLE);
                _btnD.setVisibility(View.INVISIBLE);

                boolean isM = false;
                boolean isK = false;
                boolean isT = false;
                boolean isS = false;
                boolean isW = false;
                boolean isB = false;
                boolean isD = false;
                // The loop stops once j reaches i, so later days add nothing.
                for(int j = 0; j < _day.size(); j++) {
                    String ctr = _counter.get(j);
                    if(ctr.contains("M")) {
                        isM = true;
                    }
                    if(ctr.contains("K")) {
                        isK = true;
                    }
                    if(ctr.contains("T")) {
                        isT = true;
                    }
                    if(ctr.contains("S")) {
                        isS = true;
                    }
                    if(ctr.contains("W")) {
                        isW = true;
                    }
                    if(ctr.contains("B")) {
                        isB = true;
                    }
                    if(ctr.contains("D")) {
                        isD = true;
                    }
                    if(j == i) {
                        break;
                    }
                }

                String ctr = "";
                if(isM) {
                    ctr += "M";
                }
                if(isK) {
                    ctr += "K";
                }
                if(isT) {
                    ctr += "T";
                }
                if(isS) {
                    ctr += "S";
                }
                if(isW) {
                    ctr += "W";
                }
                if(isB) {
                    ctr += "B";
                }
                if(isD) {
                    ctr += "D";
                }
                // showCounter also resets every row's counter cell to the first letter of ctr.
                showCounter(ctr);
                // Highlights are then redrawn from the selected cell's current text, which
                // replaces the single highlight set by setDefaultCounter.
                changeCounterBackground(_selectedEditText.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Building the order string also fills blank amounts in the grid, and the reply comes back
     * through onTaskComplete.
     */
    private void actionOrder() {
        TaskSubmitOrder taskSubmitOrder = new TaskSubmitOrder(this);
        taskSubmitOrder.execute(getOrderData());
    }

    /**
     * Receives the submit reply. When HttpRequester.checkCommonPostResult returns true, the reply
     * is shown as a message. Otherwise it must have at least two ";" parts, read as result and
     * invoice number, which are passed to OrderResultActivity.
     */
    @Override
    public <T> void onTaskComplete(T result) {
        String serverResult = (String) result;
        if (HttpRequester.checkCommonPostResult(serverResult)) {
            DialogHandler.showDialogBox(this, serverResult);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("result", serverResult.split(";")[0]);
            bundle.putString("invNo", serverResult.split(";")[1]);
            bundle.putString("type", CommonConstant.RESULT_TYPE_ORDER_SIMPLE);
            Intent nextIntent = new Intent(this, OrderResultActivity.class);
            // finish() removes this order screen, so going back does not return to the submitted
            // form.
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextIntent.putExtras(bundle);
            startActivity(nextIntent);
            OrderSimpleActivity.this.finish();
        }
    }

    /**
     * Fetches the single draw date for Laos and Thai under a progress dialog and passes the
     * reply's counter part to showCounter.
     */
    class GetDrawDateTask extends AsyncTask<String, String, String> {

        /**
         * Set on the background thread when the request throws, and read in onPostExecute, which
         * runs after doInBackground returns.
         */
        private boolean failed;

        protected void onPreExecute() {
            DialogHandler.showProgressDialog(OrderSimpleActivity.this, getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                // Posts the login id with an empty payload to the function named by a string
                // resource.
                result = HttpRequester.sendPostRequest(OrderSimpleActivity.this, getResources().getString(R.string.func_default_drawdate_info), AgentInfo.LOGIN_ID, "");
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
                // Falls back to toString when the exception has no message, so the dialog always
                // has text.
                result = StringUtils.defaultString(e.getMessage(), e.toString());
            }
            return result;
        }

        /**
         * The reply is read as "date,counters". Only the first two comma parts are used. A failed
         * request is shown as a message instead.
         */
        protected void onPostExecute(final String postResult) {
            getDrawDateTask = null;
            if (failed) {
                DialogHandler.showDialogBox(OrderSimpleActivity.this, postResult);
            } else if (StringUtils.isNotEmpty(postResult)) {
                String[] temp = postResult.split(",");
                _txtDate.setText(temp[0]);
                showCounter(temp[1]);
            }

            // The progress dialog is dismissed on every path, including failure and an empty
            // reply.
            DialogHandler.dismissProgressDialog();
        }

        @Override
        protected void onCancelled() {
            // Cancelling also clears the reference and the progress dialog, so neither outlives
            // the task.
            getDrawDateTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }

    /**
     * Fetches the draw-day list for the other operators and fills the day spinner; the spinner
     * listener then drives the counter buttons.
     */
    class GetDrawDayListTask extends AsyncTask<String, String, String> {

        private boolean failed;

        protected void onPreExecute() {
            DialogHandler.showProgressDialog(OrderSimpleActivity.this, getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                result = HttpRequester.sendPostRequest(OrderSimpleActivity.this, getResources().getString(R.string.func_default_drawday_list), AgentInfo.LOGIN_ID, "");
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
                // An exception without a message falls back to toString here too.
                result = StringUtils.defaultString(e.getMessage(), e.toString());
            }
            return result;
        }

        /**
         * The reply is read as "days#counters", each a comma list. A failed request or any reply
         * containing "Sorry" is shown as a message instead.
         */
        protected void onPostExecute(final String postResult) {
            getDrawDayListTask = null;
            // Here the progress dialog is dismissed first, before any error dialog is shown.
            DialogHandler.dismissProgressDialog();
            if (StringUtils.isNotEmpty(postResult)) {
                if (failed || postResult.contains("Sorry")) {
                    DialogHandler.showDialogBox(OrderSimpleActivity.this, postResult);
                } else {
                    String[] temp = postResult.split("#");
                    List<String> tempList = Arrays.asList(temp[0].split(","));
                    if (tempList.size() > 0) {
                        // _day is copied before the " Day" suffix is added, because tempList is
                        // the list the spinner shows and is changed in place.
                        _day = new ArrayList<>(tempList);
                        // _counter is matched to _day by index. Example: reply "1,2#MK,KT" gives
                        // days 1 and 2, shown as "1 Day" and "2 Day", with counters MK and KT.
                        _counter = Arrays.asList(temp[1].split(","));
                        for (int i = 0; i < tempList.size(); i++) {
                            tempList.set(i, tempList.get(i) + " Day");
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(OrderSimpleActivity.this, android.R.layout.simple_spinner_item, tempList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        _spnDay.setAdapter(dataAdapter);
                    }
                }
            }
        }

        @Override
        protected void onCancelled() {
            // Cancelling also clears the reference and the progress dialog, so neither outlives
            // the task.
            getDrawDayListTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }
}
