/*
 * Shows a menu of order screens read from the order_list string array and opens the matching order
 * activity when a row is tapped. Row 0 opens the simple order form and row 1 the advanced one,
 * each with CLEAR_TOP so activities above an existing instance are closed instead of stacking
 * another copy. Any exception while building the list is shown in a dialog.
 */
package com.selmetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetix.util.DialogHandler;

public class OrderActivity extends AppCompatActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(R.string.title_order);
        
        try {
            String[] list = getResources().getStringArray(R.array.order_list);
            ListView orderLabelList = findViewById(R.id.listv_label);
            orderLabelList.setAdapter(new ArrayAdapter<>(
                    this, android.R.layout.simple_list_item_1, list));
            orderLabelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    Intent intent = null;
                    // Positions follow the entry order of R.array.order_list, so reordering that
                    // array changes which screen a row opens; rows past index 1 do nothing.
                    switch (position) {
                    case 0:
                        intent = new Intent(OrderActivity.this, OrderSimpleActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(OrderActivity.this, OrderAdvanceActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    }
                }
            });
        } catch (Exception e) {
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }
    
}
