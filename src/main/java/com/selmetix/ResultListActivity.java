/*
 * Shows the text of a history query as a list of entries, lets the user act on one entry, and
 * reloads the list when a started screen returns. The launching intent supplies the raw text, a
 * type, a position and the request string to replay. getResultList cuts the text into ResultInfo
 * entries, and the adapters render them. Item clicks either fetch that invoice's history at once
 * or open an options popup through the deprecated showDialog callbacks. HistorySearchTask posts
 * edit, cancel or history requests off the UI thread and opens a result screen; ActivityResultTask
 * reruns the query and swaps in the new text.
 */
package com.selmetix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.CommonConstant;
import com.selmetix.common.ResultInfo;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ResultListActivity extends PrintActivity {

	private ListView listResult;
	private Button btnSend;
	private HistorySearchTask historySearchTask;
	private ActivityResultTask activityResultTask;
	/**
	 * Entry picked in the main list, stored before showDialog(0) because the popup's option
	 * listeners and the password submit read it when tapped.
	 */
	private ResultInfo resultInfo;
	private String type;
	private String result;
	/**
	 * Request body from the intent, sent again unchanged by ActivityResultTask each time the list
	 * reloads.
	 */
	private String reqStr;
	/**
	 * Screen position from the intent: it picks the parsing rule in getResultList, the option list
	 * in the popup, the direct-print path for option 2 and the reload function. Nested listeners
	 * shadow it with their own position parameters.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_list);

		// add label on activity title
		String title = getIntent().getExtras().getString("title");
		setTitle(getResources().getString(R.string.title_history) + " - " + title);

		try {
			// initial UI elements
			initUIElement();
			// initUIElement must run before setPrintMsg because it is what loads the result field
			// from the intent.
			initPrintButton();
			// set display string for printing
			setPrintMsg(result);
		} catch (Exception e) {
			e.printStackTrace();
			DialogHandler.showDialogBox(ResultListActivity.this, e.getMessage());
		}
	}

	private void initUIElement() {
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		type = getIntent().getExtras().getString("type");
		result = getIntent().getExtras().getString("result");
		position = getIntent().getExtras().getInt("position");
		reqStr = getIntent().getExtras().getString("reqStr");

		listResult = findViewById(R.id.list_result);
		// String.split drops trailing empty strings, so text made only of newlines gives no
		// elements and the list gets no adapter or click listener, while an empty string gives one
		// empty element.
		final String[] results = result.split("\n");

		if (results.length > 0) {

			final List<ResultInfo> list = getResultList(results);

			listResult.setAdapter(new ArrayAdapter<ResultInfo>(this, R.layout.activity_history_item, list) {

				@Override
				public View getView(final int position, View convertView, final ViewGroup parent) {
					// convertView is not reused, so every row is inflated anew.
					View view = inflater.inflate(R.layout.activity_history_item, null);
					String text = list.get(position).getText();
					TextView txtv = view.findViewById(R.id.txtv_item);
					txtv.setText(text);

					// highlight voided or cancelled entries
					if (text.contains(" V ") || text.contains("CANCELLED")) {
						txtv.setTextColor(Color.BLUE);
					}

					return view;
				}
			});

			listResult.setOnItemClickListener(new OnItemClickListener() {

				@Override
				@SuppressWarnings("deprecation")
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// the first row is a header
					if (position != 0) {
						// On an invoice-list screen a tap fetches that invoice's history directly
						// with fromOption false; other types open the options popup for the tapped
						// entry.
						if (CommonConstant.RESULT_TYPE_HISTORY_INV_LIST.equals(type)) {
							actionHistorySearch((ResultInfo) parent.getItemAtPosition(position), false, 0);
						} else {
							resultInfo = (ResultInfo) parent.getItemAtPosition(position);

							showDialog(0);
						}
					}
				}
			});

		}

		btnSend = findViewById(R.id.btn_send);
		btnSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Sends the current field, which ActivityResultTask replaces after a reload, not
				// necessarily the text the screen opened with.
				actionSendToOtherApp(result, null);
			}
		});
	}

	@Override
	@SuppressWarnings("deprecation")
	public Dialog onCreateDialog(int id) {

		LayoutInflater factory = LayoutInflater.from(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		final View dialogView;
		// Id 0 is the options popup and id 1 the password prompt; any other id yields a dialog
		// with no layout and no title.
		switch (id) {

		case 0:
			dialogView = factory.inflate(R.layout.popup_option, null);
			builder.setView(dialogView);
			builder.setTitle("Options");
			break;

		case 1:
			dialogView = factory.inflate(R.layout.popup_password, null);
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

		// Managed dialogs are created once per id but prepared on every showDialog, so the
		// listeners are bound again each time and act on the current resultInfo.
		switch (id) {
		case 0:
			String[] options = getResources().getStringArray(R.array.option_list_1);
			// The void screen swaps in its own option list, and its option 2 prints directly
			// instead of asking for the password.
			if (position == CommonConstant.HISTORY_POS_VOID) {
				options = getResources().getStringArray(R.array.option_list_4);
			}

			ListView lv = dialog.findViewById(R.id.listv_option);
			lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, options));

			lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// This position is the tapped option and shadows the field: 0 edits the order,
					// 1 sends the entry text, 2 prints on the void screen or else asks for the
					// password before cancelling, and 3 prints.
					switch (position) {
					case 0:
						dialog.dismiss();
						// position is 0 here, which HistorySearchTask maps to the edit-order
						// function and HistoryEditOrderActivity.
						actionHistorySearch(resultInfo, true, position);
						break;
					case 1:
						dialog.dismiss();
						actionSendToOtherApp(resultInfo.getText(), null);
						break;
					case 2:
						if (ResultListActivity.this.position == CommonConstant.HISTORY_POS_VOID) {
							dialog.dismiss();
							actionPrint(resultInfo.getText());
						} else {
							dialog.dismiss();
							showDialog(1);
						}
						break;
					case 3:
						dialog.dismiss();
						actionPrint(resultInfo.getText());
						break;
					}
				}
			});

			break;

		case 1:
			final EditText txtPassword = dialog.findViewById(R.id.txt_password);
			Button btnSubmitPswd = dialog.findViewById(R.id.btn_submit_pswd);

			btnSubmitPswd.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						String password = txtPassword.getText().toString();
						if (StringUtils.isEmpty(password)) {
							throw new ServiceException(getResources().getString(R.string.err_msg_pwd));
						}

						// Surrounding spaces are trimmed and case is ignored before comparing with
						// AgentInfo.PASSWORD; an empty or wrong entry shows an error box and
						// leaves the prompt open.
						if (!password.trim().equalsIgnoreCase(AgentInfo.PASSWORD)) {
							throw new ServiceException(getResources().getString(R.string.err_msg_pwd_notmatch));
						}

						// The same dialog instance comes back on the next showDialog(1), so the
						// typed text is cleared before dismissing.
						txtPassword.setText("");
						dialog.dismiss();
						// Option index 1 makes HistorySearchTask post the cancel-order function
						// and open OrderResultActivity.
						actionHistorySearch(resultInfo, true, 1);
					} catch (ServiceException e) {
						DialogHandler.showDialogBox(ResultListActivity.this, e.getMessage());
					} catch (Exception e) {
						DialogHandler.showDialogBox(ResultListActivity.this, e.getMessage());
					}
				}
			});
			break;
		}
	}

	private void actionHistorySearch(ResultInfo resultInfo, boolean fromOption, int position) {
		// Each call replaces the field with a fresh task; the task clears the field again when it
		// finishes or is cancelled.
		historySearchTask = new HistorySearchTask(resultInfo, fromOption, position);
		historySearchTask.execute((String) null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// the printer chosen for a print: PrintActivity keeps it and prints
		if (requestCode == CommonConstant.REQUEST_CODE_PRINT) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		String tmpFunc = null;
		try {
			// This runs for any other returning activity and any result code. It repeats the original
			// query with reqStr, using the function that matches the position extra. Positions 2
			// to 4 share the plain history function. Any other position leaves tmpFunc null.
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
			case CommonConstant.HISTORY_POS_NUMBER:
				tmpFunc = getResources().getString(R.string.func_history);
				break;
			}

			// The task starts even when tmpFunc stayed null, and it always replays reqStr, the
			// request behind the current list.
			activityResultTask = new ActivityResultTask(tmpFunc);
			activityResultTask.execute((String) null);
		} catch (Exception e) {
			e.printStackTrace();
			DialogHandler.showDialogBox(ResultListActivity.this, e.getMessage());
		}
	}

	private void resetArrayAdapter(String result) {
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Unlike initUIElement there is no length check: an empty array gives an empty list from
		// getResultList and so an empty list view.
		String[] results = result.split("\n");

		final List<ResultInfo> list = getResultList(results);

		// This replaces the adapter and its row list; the click listener from initUIElement reads
		// the clicked entry from the adapter, so it follows the new list.
		listResult.setAdapter(new ArrayAdapter<ResultInfo>(this, R.layout.activity_history_item, list) {
			@Override
			public View getView(final int position, View convertView, final ViewGroup parent) {
				View view = inflater.inflate(R.layout.activity_history_item, null);
				String text = list.get(position).getText();
				TextView txtv = view.findViewById(R.id.txtv_item);
				txtv.setText(text);

				if (text.contains(" V ") || text.contains("CANCELLED")) {
					txtv.setTextColor(Color.BLUE);
				}

				return view;
			}
		});
	}

	private List<ResultInfo> getResultList(String[] results) {
		List<ResultInfo> resultList = new ArrayList<ResultInfo>();
		StringBuilder sb = new StringBuilder();
		String invNo = "";
		String s;
		// Reads the position field, so the same text is cut one line per entry on an invoice-list
		// screen and into multi-line blocks elsewhere.
		switch (position) {
		case CommonConstant.HISTORY_POS_INVLIST:
			// one entry per line, optionally prefixed with "(invNo)"
			for (int i = 0; i < results.length; i++) {
				s = results[i];
				if (StringUtils.isNotEmpty(s)) {
					ResultInfo info = new ResultInfo();
					if (s.startsWith("(")) {
						// For "(A12) Paid" the invoice number is "A12" and the text " Paid",
						// keeping the space after the bracket; a line without a leading bracket
						// keeps its whole text and sets no invoice number.
						info.setInvNo(s.substring(1, s.indexOf(")")));
						info.setText(s.substring(s.indexOf(")") + 1));
					} else {
						info.setText(s);
					}
					resultList.add(info);
				}
			}
			break;
		default:
			// entries span several lines, separated by "(invNo)" lines
			for (int i = 0; i < results.length; i++) {
				s = results[i];
				if (StringUtils.isNotEmpty(s)) {
					// Lines are trimmed, so indentation inside an entry is lost, and a bracketed
					// line with surrounding spaces still counts as a marker.
					s = s.trim();
					// A newline goes before each non-empty line after index 0, marker lines
					// included; the trims on flushing remove the extra newline at either end of an
					// entry.
					if (i > 0) {
						sb.append("\n");
					}
					// A marker closes the pending entry under the previous marker's number, which
					// is empty before the first marker. Trace: HEADER, (7), a, b, (8), c gives
					// ("", HEADER), ("7", "a\nb"), ("8", c). The first entry is the header row
					// that clicks skip, with empty text if the text opens with a marker.
					if (s.startsWith("(") && s.endsWith(")")) {
						ResultInfo info = new ResultInfo();
						info.setInvNo(invNo);
						info.setText(sb.toString().trim());
						resultList.add(info);

						sb = new StringBuilder();
						invNo = s.replace("(", "").replace(")", "");
					} else {
						sb.append(s);
					}

					// The last line flushes the pending entry; a trailing marker therefore adds an
					// entry with its number and empty text.
					if (i == results.length - 1) {
						ResultInfo info = new ResultInfo();
						info.setInvNo(invNo);
						info.setText(sb.toString().trim());
						resultList.add(info);
					}
				}
			}
			break;
		}

		return resultList;
	}

	/**
	 * Its fields shadow the activity's resultInfo and position; here position is the option index,
	 * not the screen position.
	 */
	class HistorySearchTask extends AsyncTask<String, String, String> {

		private boolean fromOption = false;
		private ResultInfo resultInfo;
		private int position;

		public HistorySearchTask(ResultInfo resultInfo, boolean fromOption, int position) {
			this.resultInfo = resultInfo;
			this.fromOption = fromOption;
			this.position = position;
		}

		@Override
		protected void onPreExecute() {
			DialogHandler.showProgressDialog(ResultListActivity.this, getResources().getString(R.string.msg_loading));
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {

				// Option 0 posts the edit-order function and option 1 the cancel-order function,
				// each with the bare invoice number as the request.
				if (fromOption) {
					String func = "";
					switch (position) {
					case 0:
						func = getResources().getString(R.string.func_edit_order);
						break;
					case 1:
						func = getResources().getString(R.string.func_cancel_order);
						break;
					}

					return HttpRequester.sendPostRequest(ResultListActivity.this, func, AgentInfo.LOGIN_ID,
							resultInfo.getInvNo());
				}

				// A direct tap asks for history with the invoice number as the third
				// comma-separated field and the first two left empty.
				return HttpRequester.sendPostRequest(ResultListActivity.this,
						getResources().getString(R.string.func_history), AgentInfo.LOGIN_ID, "," + "," + resultInfo.getInvNo());
			} catch (Exception e) {
				// The exception message becomes the result, and onPostExecute passes it on to the
				// next screen like a normal response.
				e.printStackTrace();
				return e.getMessage();
			}
		}

		@Override
		protected void onPostExecute(final String result) {
			historySearchTask = null;
			DialogHandler.dismissProgressDialog();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			bundle.putString("type", CommonConstant.RESULT_TYPE_OTHER);

			Intent intent;
			// Option 0 opens the edit screen, and any other option or a direct tap opens
			// OrderResultActivity. All of them start with request code 0, and each passes the
			// response as the result extra with the other type.
			if (fromOption) {
				switch (position) {
				case 0:
					intent = new Intent(ResultListActivity.this, HistoryEditOrderActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(bundle);
					startActivityForResult(intent, 0);
					break;
				default:
					intent = new Intent(ResultListActivity.this, OrderResultActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(bundle);
					startActivityForResult(intent, 0);
					break;
				}
			} else {
				// Only a direct tap passes the invoice number as an extra.
				bundle.putString("invNo", resultInfo.getInvNo());
				intent = new Intent(ResultListActivity.this, OrderResultActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
			}
		}

		@Override
		protected void onCancelled() {
			// Clears the field and the spinner without opening any screen.
			historySearchTask = null;
			DialogHandler.dismissProgressDialog();
		}
	}

	class ActivityResultTask extends AsyncTask<String, String, String> {

		private String function;
		/**
		 * Set on the worker thread when the request throws; onPostExecute reads it to pick between
		 * an error box and replacing the list.
		 */
		private boolean failed;

		public ActivityResultTask(String function) {
			this.function = function;
		}

		@Override
		protected void onPreExecute() {
			DialogHandler.showProgressDialog(ResultListActivity.this, getResources().getString(R.string.msg_loading));
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				return HttpRequester.sendPostRequest(ResultListActivity.this, function, AgentInfo.LOGIN_ID, reqStr);
			} catch (Exception e) {
				e.printStackTrace();
				failed = true;
				// Falls back to the exception's toString so the error box gets a message even when
				// getMessage is null.
				return StringUtils.defaultString(e.getMessage(), e.toString());
			}
		}

		@Override
		protected void onPostExecute(final String result) {
			activityResultTask = null;
			DialogHandler.dismissProgressDialog();
			// A failed request is shown and leaves the list as it is.
			if (failed) {
				DialogHandler.showDialogBox(ResultListActivity.this, result);
				return;
			}
			// The response replaces the list, and it is parsed with the same position rules as on
			// create. It is also the text that Send and Print use from now on.
			ResultListActivity.this.result = result;
			setPrintMsg(result);
			resetArrayAdapter(result);
		}

		@Override
		protected void onCancelled() {
			activityResultTask = null;
			DialogHandler.dismissProgressDialog();
		}
	}
}
