/*
 * Reuses the operation action screen to show a history result as editable order text, with only
 * the order button left visible.
 */
package com.selmetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selmetix.util.DialogHandler;

public class HistoryEditOrderActivity extends OperationActionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_operation_action);
		
		try{
			initUIElement();

			String txtContent = getIntent().getExtras().getString("result");

			_position = 1;
			// Each comma in the passed result becomes a line break, giving one entry per line.
			_txtEditOrder.setText(txtContent.replace(",", "\n"));

			_btnOrder.setVisibility(View.VISIBLE);
			_svOperation.setVisibility(View.GONE);
			_txtNum.setVisibility(View.GONE);
			_txtName.setVisibility(View.GONE);
			_btnSummit.setVisibility(View.GONE);
			_listTicket.setVisibility(View.GONE);

		}catch(Exception e) {
			DialogHandler.showDialogBox(HistoryEditOrderActivity.this, e.getMessage());
		}
	}
	
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	    // Any returning result, whatever its request or result code, closes this screen as well.
	    finish();
	}

}
