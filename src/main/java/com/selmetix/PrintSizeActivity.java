/*
 * Lists the print sizes with the current AgentInfo.PRINT_SIZE checked. A click applies the new
 * size at once and saves its enum name under PREF_PRINT_SIZE in the PREFS preferences.
 * MainActivity.initPrintSize reads that name back with valueOf.
 */
package com.selmetix;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.PrintSize;
import com.selmetix.util.DialogHandler;

/**
 * Picks the print size; the choice is kept for MainActivity.initPrintSize() at the next start.
 */
public class PrintSizeActivity extends AppCompatActivity {

    /**
     * Package-private so that MainActivity reads the same preferences file and key.
     */
    static final String PREFS = "setting";
    static final String PREF_PRINT_SIZE = "print_size";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_size);
        setTitle(R.string.title_print_size);

        ListView lvLabel = findViewById(R.id.listv_label);
        lvLabel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvLabel.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.print_size_list)));
        // Rows map to sizes through the PrintSize helpers, so print_size_list must keep the order
        // those helpers use.
        lvLabel.setItemChecked(PrintSize.getPositionBySize(AgentInfo.PRINT_SIZE), true);
        lvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AgentInfo.PRINT_SIZE = PrintSize.getSizeByPosition(position);
                getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                        .putString(PREF_PRINT_SIZE, AgentInfo.PRINT_SIZE.name()).apply();
                DialogHandler.showDialogBox(PrintSizeActivity.this, getResources().getString(R.string.msg_change_print_size_success));
            }
        });
    }
}
