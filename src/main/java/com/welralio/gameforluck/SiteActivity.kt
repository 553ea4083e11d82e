/*
 * Shows a full-screen WebView with JavaScript enabled and loads the URL passed in the "settings"
 * intent extra; without that extra nothing is loaded and the view stays blank.
 */
package com.welralio.gameforluck

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity

class SiteActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        intent.getStringExtra("settings")?.let(webView::loadUrl)
    }
}
