package com.selmetix;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the help text that MenuActivity requested, handed on as the "result" extra.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitle(R.string.title_help);

        TextView txtvResult = findViewById(R.id.txtv_result);
        // Callers must put the "result" extra, and it is shown as given.
        txtvResult.setText(getIntent().getExtras().getString("result"));
    }
}
