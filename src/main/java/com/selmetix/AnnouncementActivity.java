package com.selmetix;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the announcement that MenuActivity requested, handed on as the "result" extra.
 */
public class AnnouncementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        setTitle(R.string.title_announcement);

        TextView txtvResult = findViewById(R.id.txtv_result);
        // Callers must put the "result" extra, and it is shown exactly as given, with no
        // formatting.
        txtvResult.setText(getIntent().getExtras().getString("result"));
    }
}
