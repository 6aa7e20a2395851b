/*
 * Shows the operation menu and opens OperationActionActivity for the clicked row, passing the row
 * index as "position" and its label as "title".
 */
package com.selmetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists R.array.operation_list; a row opens OperationActionActivity in the mode of its position.
 */
public class OperationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation);
        setTitle(R.string.title_operation);

        // Declared final so the listener can read it; row positions index this array directly.
        final String[] list = getResources().getStringArray(R.array.operation_list);
        ListView lvLabel = findViewById(R.id.listv_label);
        lvLabel.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
        lvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OperationActivity.this, OperationActionActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("title", list[position]);
                // If an OperationActionActivity is already in the task, the activities above it
                // are cleared instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}
