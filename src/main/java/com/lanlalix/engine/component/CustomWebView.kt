/*
 * Compose wrapper around a platform WebView that forwards page errors, loading progress and back
 * presses to the caller. The WebView is built once and kept in state so that the back handler can
 * reach it.
 */
package com.lanlalix.engine.component

import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A WebView in Compose: its settings go to onSetField before url loads, and system back goes to
 * onBackPressed with the WebView.
 */
@Composable
fun CustomWebView(
    modifier: Modifier = Modifier,
    url: String,
    onBackPressed: (WebView?) -> Unit,
    onProgressChanged: (Int) -> Unit = {},
    onSetField: (WebSettings?) -> Unit = {},
    onError: (WebResourceError?) -> Unit = {},
) {
    // This stays null until the factory runs, so a back press before then passes null to
    // onBackPressed.
    var webView by remember { mutableStateOf<WebView?>(null) }

    // While this composable is shown, it takes every system back press, and the caller decides
    // whether to go back in the page or leave.
    BackHandler {
        onBackPressed(webView)
    }

    // The factory runs only when the view is created. A later url, or later callbacks, don't reach
    // this WebView, because the clients keep the lambdas from the first composition.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        onError(error)
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        onProgressChanged(newProgress)
                    }
                }
                // Settings are applied before loadUrl, so the first page already loads with them.
                onSetField(settings)
                loadUrl(url)
                webView = this
            }
        }
    )
}
