/*
 * Shows a registration web page inside a Compose screen, with a back button in a bottom bar and a
 * thin progress bar drawn over the page. The web view reports its loading progress into a
 * remembered state, and that state sets the bar's height and fill. Back presses step back through
 * the web history before leaving the screen. Meanwhile a collector on the view model's validation
 * events navigates to the login screen when one reports success.
 */
package com.lanlalix.engine.presentation.register

import android.util.Log
import android.webkit.WebSettings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lanlalix.engine.component.CustomWebView
import com.lanlalix.engine.presentation.util.Screen

@Composable
fun RegisterForm(
    navController: NavController
) {
    val TAG = "REGISTER_FORM"
    val model = hiltViewModel<RegisterViewModel>()
    val ctx = LocalContext.current

    // Keyed on the context, so collection starts once and restarts only if the context changes; it
    // runs for as long as this composable stays in the composition.
    LaunchedEffect(key1 = ctx) {
        model.validationEvents.collect { event ->
            if (event is RegisterViewModel.ValidationEvent.Success) {
                navController.navigate(Screen.LoginScreen.route)
            }
        }
    }

    // Starts at -1 until the web view first reports progress; only a value of exactly 100
    // collapses the bar, so at 99 it stays 5 dp tall with a fill of 0.99.
    val state = remember { mutableStateOf(-1) }

    Scaffold(
        bottomBar = {
            BottomAppBar() {
                // Leaves the screen directly, skipping any web history, unlike the system back
                // handling below.
                Button(
                    onClick = {
                        navController.popBackStack()
                    }, modifier = Modifier
                        .fillMaxWidth()
                        .shadow(0.dp)
                        .background(Color.Transparent),
                    content = {
                        Text("Назад")

                    },
                )
            }
        }) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier,
        ) {

            CustomWebView(
                modifier = Modifier.fillMaxSize(),
                url = "www.shop.example/redirect?dest=pos-register",
                onBackPressed = { webView ->
                    if (webView != null && webView.canGoBack()) {
                        // Steps back a page in the web view while it has history, so back presses
                        // stay inside the site first.
                        webView.goBack()
                    } else {
                        // Reached when the web view is null or has no earlier page.
                        navController.popBackStack()
                    }
                },
                onProgressChanged = { progress ->
                    state.value = progress
                },
                onSetField = { settings ->
                    if (settings != null) {
                        // Applied only when the web view passes non-null settings; with caching
                        // off, each visit reloads the page from the network.
                        settings.javaScriptEnabled = true
                        settings.useWideViewPort = true
                        settings.loadWithOverviewMode = true
                        settings.javaScriptCanOpenWindowsAutomatically = true
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    }
                },
                onError = { error ->
                    Log.d("${TAG}_ERROR", error?.description.toString())
                }
            )

            // The bar is hidden once loading has finished
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (state.value == 100) 0.dp else 5.dp),
                progress = state.value * 1f / 100f,
                color = Color.Gray
            )
        }
    }
}
