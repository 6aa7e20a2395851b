/*
 * Only inflates the activity_view_auto_ticket layout and sets no title, listeners or data of its
 * own.
 */
package com.selmetix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ViewAutoTicketActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_auto_ticket);
    }
}
