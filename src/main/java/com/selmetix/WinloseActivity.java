/*
 * Lets the user pick a from date and a to date, sends them with the login ID to the server
 * function named by R.string.func_winlose in the background, and then either shows the reply on
 * this screen or passes it to OrderResultActivity. Both date fields start at the current date,
 * formatted by the inherited DATE_FORMAT. Picking a date rewrites a field as day, month and
 * two-digit year. The submit button hides the keyboard, checks that neither field is empty and
 * starts a WinloseTask. That task's failed flag, or the word "Sorry" in the reply, keeps the text
 * on this screen.
 */
package com.selmetix;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.CommonConstant;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class WinloseActivity extends BaseActivity {

    private EditText _txtFromDate;
    private EditText _txtToDate;
    private TextView _txtvResult;
    private Button _btnSummit;
    private WinloseTask winloseTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winlose);
        setTitle(R.string.title_winlose);
        try {
            initUIElement();
        } catch (Exception e) {
            e.printStackTrace();
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }

    private void initUIElement() throws Exception{

        // The date is captured once, when the screen is built, so every picker opens on that day
        // rather than on the date already in the field.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        final int mYear = cal.get(Calendar.YEAR);
        final int mMonth = cal.get(Calendar.MONTH);
        final int mDay = cal.get(Calendar.DAY_OF_MONTH);

        _txtFromDate = findViewById(R.id.txt_from_date);
        _txtFromDate.setText(DATE_FORMAT.format(cal.getTime()));
        _txtFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                DatePickerDialog datePicker = new DatePickerDialog(WinloseActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Day, then month, then two-digit year, each padded to two digits; the
                        // month is zero-based, so one is added: day 7, month index 2, year 2031
                        // gives "07" + "03" + "31" = "070331".
                        StringBuilder sb = new StringBuilder();
                        if(dayOfMonth<10)sb.append("0");
                        sb.append(dayOfMonth);
                        if(monthOfYear<9)sb.append("0");
                        sb.append(monthOfYear+1);
                        sb.append(String.valueOf(year).substring(2, 4));
                        _txtFromDate.setText(sb.toString());
                    }
                }, mYear, mMonth, mDay);
                datePicker.show();
            }
        });

        _txtToDate = findViewById(R.id.txt_to_date);

        _txtToDate.setText(DATE_FORMAT.format(cal.getTime()));
        _txtToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                DatePickerDialog datePicker = new DatePickerDialog(WinloseActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        StringBuilder sb = new StringBuilder();
                        if(dayOfMonth<10)sb.append("0");
                        sb.append(dayOfMonth);
                        if(monthOfYear<9)sb.append("0");
                        sb.append(monthOfYear+1);
                        sb.append(String.valueOf(year).substring(2, 4));
                        _txtToDate.setText(sb.toString());
                    }
                }, mYear, mMonth, mDay);
                datePicker.show();
            }
        });

        _txtvResult = findViewById(R.id.txtv_result);

        _btnSummit = findViewById(R.id.btn_summit);
        _btnSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                InputMethodManager mgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden using the button's window token before the request
                // starts.
                mgr.hideSoftInputFromWindow(_btnSummit.getWindowToken(), 0);
                actionWinlose();
            }
        });

    }

    protected void actionWinlose() {
        try {
            // An empty field raises ServiceException, whose message is shown as is; any other
            // exception is printed as well before being shown.
            if(StringUtils.isEmpty(_txtFromDate.getText().toString()))throw new ServiceException(getResources().getString(R.string.err_msg_from_date));
            if(StringUtils.isEmpty(_txtToDate.getText().toString()))throw new ServiceException(getResources().getString(R.string.err_msg_to_date));
            winloseTask = new WinloseTask();
            winloseTask.execute((String)null);
        } catch (ServiceException e) {
            DialogHandler.showDialogBox(this, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }

    class WinloseTask extends AsyncTask<String, String, String> {

        /**
         * Set only when the request throws, so onPostExecute can tell a caught error from a server
         * reply.
         */
        private boolean failed;

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(WinloseActivity.this, getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... arg) {
            try {
                // The payload is both dates joined with fixed fields, e.g.
                // "070331,080331,own,,END"; the extra comma leaves an empty field between "own"
                // and "END".
                return HttpRequester.sendPostRequest(WinloseActivity.this, getResources().getString(R.string.func_winlose), AgentInfo.LOGIN_ID
                        , (_txtFromDate.getText().toString()+","+_txtToDate.getText().toString()+",own,"+","+"END"));

            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
                // Falls back to the exception's toString when it has no message, so the returned
                // text is not null.
                return StringUtils.defaultString(e.getMessage(), e.toString());
            }
        }

        @Override
        protected void onPostExecute(final String strResponse) {
            // Clearing the field first keeps it null once the task has finished.
            winloseTask = null;
            // A failed request is shown here like a "Sorry" reply.
            if(failed || strResponse.contains("Sorry")){
                _txtvResult.setText(strResponse);
            }else{
                // Any other reply goes to OrderResultActivity under "result" with type
                // RESULT_TYPE_OTHER; CLEAR_TOP drops activities above an existing instance of it.
                Bundle b = new Bundle();
                b.putString("result", strResponse);
                b.putString("type", CommonConstant.RESULT_TYPE_OTHER);
                Intent myIntent = new Intent(WinloseActivity.this, OrderResultActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myIntent.putExtras(b);
                WinloseActivity.this.startActivity(myIntent);
            }
            // Runs after either branch.
            DialogHandler.dismissProgressDialog();
        }

        @Override
        protected void onCancelled() {
            winloseTask = null;
            DialogHandler.dismissProgressDialog();
        }
    }
}
