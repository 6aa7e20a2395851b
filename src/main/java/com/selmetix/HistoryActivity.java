/*
 * Lists the history search kinds from a string array resource and opens the search screen for the
 * tapped one. The array is picked by Env.OPERATOR. A tap passes a mapped position and the row's
 * label to HistorySearchActivity. Any exception during setup is printed and shown in a dialog.
 */
package com.selmetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;
import com.selmetix.util.CommonUtils;
import com.selmetix.util.DialogHandler;

public class HistoryActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		setTitle(R.string.title_history);
		
		try {
			
			String[] historyList = getResources().getStringArray(R.array.history_list);
			
			// An operator matching neither constant keeps the default history_list array.
			if (CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR)) {
				historyList = getResources().getStringArray(R.array.history_list_lao);
			}else if (CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
				historyList = getResources().getStringArray(R.array.history_list_lao);
			}
			// Get and set ListView element
			ListView historyLabelList = findViewById(R.id.listv_label);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(HistoryActivity.this, android.R.layout.simple_list_item_1, historyList);
			historyLabelList.setAdapter(adapter);
			historyLabelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
				    Bundle bundle = new Bundle();
				    // The clicked row is passed through CommonUtils.getHistoryPosition, and
				    // HistorySearchActivity picks its fields and request function from that value.
				    bundle.putInt("position", CommonUtils.getHistoryPosition(position));
				    // The row's label becomes the title that the search screen shows after the
				    // history title.
				    bundle.putString("title", parent.getItemAtPosition(position).toString());
					
					Intent intent = new Intent(HistoryActivity.this, HistorySearchActivity.class);
					// With CLEAR_TOP, a search screen already in this task has the activities
					// above it removed rather than another one being stacked on top.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(bundle);
					HistoryActivity.this.startActivity(intent);
				}
			});

		} catch (Exception e) {
            e.printStackTrace();
			DialogHandler.showDialogBox(HistoryActivity.this, e.getMessage());
		}

	}
	
}
