/*
 * Renders HTML passed in the intent: the "title" extra fills the title bar, and the "content"
 * extra is loaded as a UTF-8 text/html page with no base URL.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvimex.user.R;
import com.jalvimex.user.base.BaseActivity;

/**
 * Shows the "title" extra and the "content" extra as an HTML page.
 */
public class WebActivity extends BaseActivity {

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.appTitle)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
    }
}
