package com.selmetix;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;

/**
 * Base for screens that send dates to the server or share text with other apps.
 */
public class BaseActivity extends AppCompatActivity {

    /** Dates as the server takes them: ddMMyy. */
    protected static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("ddMMyy");

    /**
     * Shares the text, followed by the extra part where there is one, with another app.
     */
    protected void actionSendToOtherApp(String text, String extra) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With no extra the text goes alone, so no trailing newline is added.
        intent.putExtra(Intent.EXTRA_TEXT, extra == null ? text : text + "\n" + extra);
        // A null title lets the chooser use its own default heading.
        startActivity(Intent.createChooser(intent, null));
    }
}
