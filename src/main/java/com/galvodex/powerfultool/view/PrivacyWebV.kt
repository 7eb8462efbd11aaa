/*
 * Activity that shows a web page in a WebView with a back icon. It installs plain client objects
 * and puts the page address into the ErrorViewModel's message LiveData.
 */
package com.galvodex.powerfultool.view

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.core.BaseBindingActivity
import ui.binding.ViewBindingBase
import com.galvodex.powerfultool.R
import app.ui.onClickGoBack
import je.ErrorViewModel

class PrivacyWebV : BaseBindingActivity<ViewBindingBase, ErrorViewModel>(
    R.layout.activity_privacy_web,
    ErrorViewModel::class.java
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding.apply {
            iconView.onClickGoBack()
            // With a WebViewClient set, tapped links load inside this WebView instead of being
            // handed to another app.
            webView.webViewClient = WebClient()
            webView.webChromeClient = ChromeClient()
            model.message.value = "https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit"
        }
    }

    class ChromeClient : WebChromeClient()
    class WebClient : WebViewClient()
}
