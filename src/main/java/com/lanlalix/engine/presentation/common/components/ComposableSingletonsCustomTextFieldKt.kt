/*
 * Keeps one shared composable lambda that shows the loading icon.
 */
package com.lanlalix.engine.presentation.common.components

import androidx.compose.runtime.Composable

object ComposableSingletonsCustomTextFieldKt {
    internal val loadingIcon: @Composable () -> Unit = {
        LoadingIcon()
    }
}
