/*
 * Shows the page named by the "gdBetUrl" extra in an embedded WebView with JavaScript turned on.
 */
package com.selmetix;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens a GDLOTTO account's betting site, the "gdBetUrl" extra, inside the app.
 */
public class GDWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdweb_view);

        WebView gdWebView = findViewById(R.id.gdWebView);
        gdWebView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links load inside this WebView instead of opening a
        // browser.
        gdWebView.setWebViewClient(new WebViewClient());
        gdWebView.loadUrl(getIntent().getExtras().getString("gdBetUrl"));
    }
}
