/*
 * Runs one kind of history query, chosen by the position integer passed in the intent, and routes
 * the server's reply. onCreate reads position and title. initUIElement wires the date field,
 * number field and submit button. initView hides fields, shows a note and, for draw-date searches,
 * starts GetDrawDateTask to prefill the date. A submit goes through actionHistorySearch, which
 * checks the fields that position needs and picks a function string. HistorySearchTask then posts
 * getRequestStr() with AgentInfo.LOGIN_ID. The reply is shown in place or passed with the request
 * details to OrderResultActivity or ResultListActivity. Both tasks wrap their work in the shared
 * progress dialog.
 */
package com.selmetix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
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

public class HistorySearchActivity extends BaseActivity {
	
	/**
	 * A CommonConstant.HISTORY_POS_* value read once in onCreate. It decides which fields show,
	 * which are required, which function is called and how getRequestStr lays out the request.
	 */
	private int position;
    /**
     * The tapped row's label; it is appended to the screen title and forwarded to the result
     * screens.
     */
    private String title;
	/**
	 * Each holds its running task and is set back to null in that task's onPostExecute or
	 * onCancelled.
	 */
	private HistorySearchTask historySearchTask;
	private GetDrawDateTask getDrawDateTask;
	
	private EditText txtDate;
	private EditText txtNum;
	private TextView tvResult;
	private Button btnSubmit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_search);
		
		try{
		    
		    // getExtras() is null when the activity is started without extras. The exception then
		    // lands in the catch below and the fields stay unset.
		    position = getIntent().getExtras().getInt("position");
		    title = getIntent().getExtras().getString("title");
		    setTitle(getResources().getString(R.string.title_history) + " - " + title);
		    
		    // initUIElement must run before initView, because initView uses the txtNum, txtDate
		    // and tvResult views it looks up.
		    initUIElement();
         	initView();

		}catch(Exception e) {
            e.printStackTrace();
			DialogHandler.showDialogBox(HistorySearchActivity.this, e.getMessage());
		}
	}
	
	private void initUIElement() throws Exception {
		txtDate = findViewById(R.id.txt_date);
		// The field starts on today's date in DATE_FORMAT; a draw-date fetch may later overwrite
		// it.
		txtDate.setText(DATE_FORMAT.format(new Date()));
		
		// Search by date and number uses only the day and month part
		if (CommonConstant.HISTORY_POS_NUMBER == position) {
			// Keeps the first four characters of the formatted date. The picker below likewise
			// leaves out the year for this position.
			txtDate.setText(txtDate.getText().toString().substring(0, 4));
		}
		txtDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The picker always opens on today, not on the date already in the field.
				Calendar cal = Calendar.getInstance();
            	cal.setTime(new Date());
            	int year = cal.get(Calendar.YEAR);
            	int month = cal.get(Calendar.MONTH);
            	int day = cal.get(Calendar.DAY_OF_MONTH);
				
				DatePickerDialog dialogDate = new DatePickerDialog(HistorySearchActivity.this, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
						
						StringBuilder dateStr = new StringBuilder();
						
						// Builds day and month padded to two digits, then the year. monthOfYear is
						// zero-based, so values below 9 are months 1 to 9 and need a leading zero.
						// Example: 5 March 2024 gives day 5 and monthOfYear 2, so "05" + "03" +
						// "24" = "050324", or "0503" for the number search.
						if (dayOfMonth < 10) {
							dateStr.append("0");
						} 
						dateStr.append(dayOfMonth);
						if (monthOfYear < 9) {
							dateStr.append("0");
						}
						dateStr.append((monthOfYear + 1));
						
						if (CommonConstant.HISTORY_POS_NUMBER != position) {
							// substring(2, 4) takes the last two digits of a four-digit year, such
							// as "24" from 2024.
							dateStr.append(String.valueOf(year).substring(2, 4));
						}
						
						txtDate.setText(dateStr.toString());
					}
				}, year, month, day);

				dialogDate.show();
				
			}
		});
		
		txtNum = findViewById(R.id.txt_num);
		txtNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only a key event carrying ENTER starts a search; an editor action delivered with
				// a null event does nothing. Returning false leaves the default handling in place.
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					actionHistorySearch();
				}
				return false;
			}
		});
		
		tvResult = findViewById(R.id.txtv_result);
		
		btnSubmit = findViewById(R.id.btn_summit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				InputMethodManager mgr = (InputMethodManager) HistorySearchActivity.this.getSystemService(INPUT_METHOD_SERVICE);
				mgr.hideSoftInputFromWindow(btnSubmit.getWindowToken(), 0);
				
				actionHistorySearch();
		    }
		});
	}
	
	private void initView() throws Exception {
		
		// Position is the CommonConstant.HISTORY_POS_* search. Date-only searches hide the number
		// field, positions 2 and 3 hide the date field, and position 4 keeps both.
		switch (position) {
        // These positions share one branch. The note in the result area depends on position, with
        // the generic date note for the rest.
        case CommonConstant.HISTORY_POS_INVLIST:
        case CommonConstant.HISTORY_POS_DATE:
        
        case CommonConstant.HISTORY_POS_DRAW:
        case CommonConstant.HISTORY_POS_MEND:
        case CommonConstant.HISTORY_POS_MEND_SNV:
        case CommonConstant.HISTORY_POS_VOID:
        case CommonConstant.HISTORY_POS_SO:
        case CommonConstant.HISTORY_POS_AUTO:
        case CommonConstant.HISTORY_POS_MULTI:
        	txtNum.setVisibility(View.GONE);
        	String noteStr = null;
        	if (CommonConstant.HISTORY_POS_MEND == position || CommonConstant.HISTORY_POS_MEND_SNV == position) {
                // Each note joins two string resources on separate lines.
                noteStr = getResources().getString(R.string.msg_history_mso) + "\n" + getResources().getString(R.string.msg_history_mso_zh);
            } else if (CommonConstant.HISTORY_POS_SO == position) {
                noteStr = getResources().getString(R.string.msg_history_so) + "\n" + getResources().getString(R.string.msg_history_so_zh);
            } else if (CommonConstant.HISTORY_POS_MULTI == position) {
                noteStr = getResources().getString(R.string.msg_history_multi) + "\n" + getResources().getString(R.string.msg_history_multi_zh);
            } else {
                noteStr = getResources().getString(R.string.msg_history_date) + "\n" + getResources().getString(R.string.msg_history_date_zh);
            }
            tvResult.setText(noteStr);

        	// These searches start from the default draw date
        	switch (position) {
            case CommonConstant.HISTORY_POS_DRAW:
            case CommonConstant.HISTORY_POS_MEND:
            case CommonConstant.HISTORY_POS_MEND_SNV:
            case CommonConstant.HISTORY_POS_VOID:
            case CommonConstant.HISTORY_POS_SO:
            case CommonConstant.HISTORY_POS_MULTI:
            	getDrawDateTask = new GetDrawDateTask();
            	// The fetched date arrives later and replaces the date set in initUIElement.
            	getDrawDateTask.execute((String)null);
            	break;
            default:
                break;
            }
        	
            break;
        case CommonConstant.HISTORY_POS_LAST:
        	txtDate.setVisibility(View.GONE);
        	tvResult.setText(getResources().getString(R.string.msg_history_last_ticket) + "\n" + getResources().getString(R.string.msg_history_last_ticket_zh));
        	// The number field is prefilled with 1 for this search.
        	txtNum.setText("1");
            break;
        case CommonConstant.HISTORY_POS_INVNO:
        	txtDate.setVisibility(View.GONE);
        	tvResult.setText(getResources().getString(R.string.msg_history_inv) + "\n" + getResources().getString(R.string.msg_history_inv_zh));
        	break;
        }
	}
	
	private void actionHistorySearch() {
		String tmpFunc = null;
    	try{
    		// Date searches need a date, the last-ticket and invoice-number searches need a
    		// number, and HISTORY_POS_NUMBER needs both. An empty required field throws before any
    		// request starts.
    		switch (position) {
            case CommonConstant.HISTORY_POS_INVLIST:
            case CommonConstant.HISTORY_POS_DATE:
            case CommonConstant.HISTORY_POS_DRAW:
            case CommonConstant.HISTORY_POS_MEND:
            case CommonConstant.HISTORY_POS_MEND_SNV:
            case CommonConstant.HISTORY_POS_VOID:
            case CommonConstant.HISTORY_POS_SO:
            case CommonConstant.HISTORY_POS_AUTO:
            case CommonConstant.HISTORY_POS_MULTI:
            	if (StringUtils.isEmpty(txtDate.getText().toString())) {
                    // A ServiceException is shown in the dialog below by its message alone,
                    // without a stack trace, and no task is started.
                    throw new ServiceException(getResources().getString(R.string.err_msg_date));
                }
            	
            	switch (position) {
                case CommonConstant.HISTORY_POS_INVLIST:
                    tmpFunc = getResources().getString(R.string.func_history_invoice_list);
                    break;
                case CommonConstant.HISTORY_POS_DATE:
                    tmpFunc = getResources().getString(R.string.func_history);
                    break;
                case CommonConstant.HISTORY_POS_DRAW:
                	tmpFunc = getResources().getString(R.string.func_history_draw_date);
                    break;
                case CommonConstant.HISTORY_POS_MEND:
                	tmpFunc = getResources().getString(R.string.func_history_draw_date_resendso);
                    break;
                case CommonConstant.HISTORY_POS_MEND_SNV:
                	tmpFunc = getResources().getString(R.string.func_history_draw_date_resendsnv);
                    break;
                case CommonConstant.HISTORY_POS_VOID:
                	tmpFunc = getResources().getString(R.string.func_history_draw_date_void);
                    break;
                case CommonConstant.HISTORY_POS_SO:
                	tmpFunc = getResources().getString(R.string.func_history_draw_date_so);
                    break;
                case CommonConstant.HISTORY_POS_AUTO:
                	tmpFunc = getResources().getString(R.string.func_history_draw_date_autoticket);
                    break;
                case CommonConstant.HISTORY_POS_MULTI:
                	tmpFunc = getResources().getString(R.string.func_history_draw_date_multidate);
                    break;
                }
            	
                break;
            case CommonConstant.HISTORY_POS_LAST:
            case CommonConstant.HISTORY_POS_INVNO:
            	if (StringUtils.isEmpty(txtNum.getText().toString())) {
                    throw new ServiceException(getResources().getString(R.string.err_msg_number));
                }
            	tmpFunc = getResources().getString(R.string.func_history);
                break;
            case CommonConstant.HISTORY_POS_NUMBER:
            	if (StringUtils.isEmpty(txtDate.getText().toString())) {
                    throw new ServiceException(getResources().getString(R.string.err_msg_date));
                }
            	if (StringUtils.isEmpty(txtNum.getText().toString())) {
                    throw new ServiceException(getResources().getString(R.string.err_msg_number));
                }
            	tmpFunc = getResources().getString(R.string.func_history);
                break;
            }
    		
    		// Each accepted submit builds a new task with the chosen function and stores it in
    		// historySearchTask.
    		historySearchTask = new HistorySearchTask(tmpFunc);
    		historySearchTask.execute((String)null);
    		
    	}catch(ServiceException se){
            DialogHandler.showDialogBox(HistorySearchActivity.this, se.getMessage());
        }catch(Exception e){
            e.printStackTrace();
            DialogHandler.showDialogBox(HistorySearchActivity.this, e.getMessage());
        }
	}
	
	private String getRequestStr() {
		// Leading commas place the value in a later comma-separated slot. With number "45",
		// HISTORY_POS_LAST gives ",45" and HISTORY_POS_INVNO gives ",,45". HISTORY_POS_NUMBER with
		// date "0503" gives ",,,0503#45". Every other position sends the date text alone, such as
		// "050324".
		StringBuilder tmpStr = new StringBuilder();
    	if (CommonConstant.HISTORY_POS_LAST == position) {
        	tmpStr.append(",").append(txtNum.getText().toString());
        } else if (CommonConstant.HISTORY_POS_INVNO == position) {
        	tmpStr.append(",,").append(txtNum.getText().toString());
        } else if (CommonConstant.HISTORY_POS_NUMBER == position) {
        	tmpStr.append(",,,").append(txtDate.getText().toString()).append("#").append(txtNum.getText().toString());
        } else {
            tmpStr.append(txtDate.getText().toString());
        }
    	
    	return tmpStr.toString();
	}
	
	class HistorySearchTask extends AsyncTask<String, String, String> {
		
		/**
		 * function is the resource string chosen in actionHistorySearch and sent as the request
		 * function. failed is set in doInBackground and read in onPostExecute.
		 */
		private String function;
		private boolean failed;
		
		public HistorySearchTask(String function) {
			this.function = function;
		}
		
		@Override
		protected void onPreExecute() {
			// Every path through onPostExecute and onCancelled dismisses this dialog.
			DialogHandler.showProgressDialog(HistorySearchActivity.this, getResources().getString(R.string.msg_loading));
		}
		
		@Override
		protected String doInBackground(String... str) {
			try {
				
				// Errors are returned as the exception message, and failed tells them from a
				// server reply.
				return HttpRequester.sendPostRequest(HistorySearchActivity.this, function, AgentInfo.LOGIN_ID, getRequestStr());
				
			} catch (Exception e){
                e.printStackTrace();
				failed = true;
				// A null message falls back to the exception's toString, so a failure still yields
				// text for tvResult.
				return StringUtils.defaultString(e.getMessage(), e.toString());
			} 
		}
		
		@Override
		protected void onPostExecute(String result) {
			
			historySearchTask = null;

			// A failed request or a reply containing "Sorry" is shown in place on this screen; any
			// other reply opens a result screen.
			if (failed || result.contains("Sorry")) {
				// The check is a case-sensitive substring match on the whole reply.
				tvResult.setText(result);
			} else {
		    	
				Bundle bundle = new Bundle();
				bundle.putString("result", result);
		    	bundle.putString("type", CommonConstant.RESULT_TYPE_OTHER);
		    	bundle.putInt("position", position);
		    	bundle.putString("title", title);
		    	// The request string is rebuilt from the fields as they are now, so edits made
		    	// while the request ran show up here.
		    	bundle.putString("reqStr", getRequestStr());
		    	
		    	// Position 3 opens the order result screen, and position 0 is marked as an invoice
		    	// list.
		    	switch (position) {
	            case CommonConstant.HISTORY_POS_INVLIST:
	            	// Only the type changes; the break leads on to the ResultListActivity launch
	            	// below.
	            	bundle.putString("type", CommonConstant.RESULT_TYPE_HISTORY_INV_LIST);
	                
	            	break;
	            case CommonConstant.HISTORY_POS_INVNO:
	            	bundle.putString("invNo", txtNum.getText().toString());
	            	
	            	Intent i = new Intent(HistorySearchActivity.this, OrderResultActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtras(bundle);
					HistorySearchActivity.this.startActivity(i);
					// The return skips the dismiss at the end of the method, so it is done here.
					DialogHandler.dismissProgressDialog();
					return;
	            case CommonConstant.HISTORY_POS_DATE:
	            case CommonConstant.HISTORY_POS_LAST:
	            case CommonConstant.HISTORY_POS_NUMBER:
	            case CommonConstant.HISTORY_POS_DRAW:
	            case CommonConstant.HISTORY_POS_MEND:
	            case CommonConstant.HISTORY_POS_MEND_SNV:
	            case CommonConstant.HISTORY_POS_VOID:
	            case CommonConstant.HISTORY_POS_SO:
	            case CommonConstant.HISTORY_POS_AUTO:
	            case CommonConstant.HISTORY_POS_MULTI:
	            	break;
                default:
                    // A position with no case opens no screen; only the dialog is closed.
                    DialogHandler.dismissProgressDialog();
                    return;
	        	}
		    	
		    	Intent intent = new Intent(HistorySearchActivity.this, ResultListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtras(bundle);
				HistorySearchActivity.this.startActivity(intent);
			}
		    
			DialogHandler.dismissProgressDialog();
		}

		@Override
		protected void onCancelled() {
			// A cancelled search shows nothing; it only clears the reference and closes the
			// dialog.
			historySearchTask = null;
			DialogHandler.dismissProgressDialog();
		}
	}
	
	/**
	 * Fetches the default draw date to prefill txtDate. Its request uses the func_default_drawdate
	 * resource with an empty parameter string.
	 */
	class GetDrawDateTask extends AsyncTask<String, String, String> {
		
		private boolean failed;
		
		@Override
		protected void onPreExecute() {
			DialogHandler.showProgressDialog(HistorySearchActivity.this, getResources().getString(R.string.msg_loading));
		}
		
		@Override
		protected String doInBackground(String... str) {
			try {
				
				return HttpRequester.sendPostRequest(HistorySearchActivity.this, getResources().getString(R.string.func_default_drawdate), AgentInfo.LOGIN_ID, "");
				
			} catch (Exception e){
                e.printStackTrace();
				failed = true;
				// Same fallback as in HistorySearchTask: the message, or toString when the message
				// is null.
				return StringUtils.defaultString(e.getMessage(), e.toString());
			} 
		}
		
		@Override
		protected void onPostExecute(String result) {
			getDrawDateTask = null;
			
			// A failed request is shown in a dialog and, like an empty reply, leaves the date that
			// was already in the field.
			if (failed) {
				DialogHandler.showDialogBox(HistorySearchActivity.this, result);
			} else if (StringUtils.isNotEmpty(result)) {
				txtDate.setText(result);
			}
			
			DialogHandler.dismissProgressDialog();
		}

		@Override
		protected void onCancelled() {
			// A cancelled fetch leaves the date field as it was.
			getDrawDateTask = null;
			DialogHandler.dismissProgressDialog();
		}
	}
}
