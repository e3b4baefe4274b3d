/*
 * Picks a light or dark color palette and wraps content in MaterialTheme, together with the shared
 * Typography and Shapes.
 */
package com.lanlalix.engine.presentation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * onPrimary is set to white here; any slot not listed keeps the darkColors default.
 */
private val DarkColorPalette = darkColors(
    primary = PrimaryDark,
    primaryVariant = TealBlue,
    secondary = Straw,
    onPrimary = Color.White
)

/**
 * onPrimary is not set, so the light palette uses the lightColors default for it.
 */
private val LightColorPalette = lightColors(
    primary = Primary,
    primaryVariant = TealBlue,
    secondary = Straw,
)

@Composable
fun LanlaLixEngineTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    // By default darkTheme follows the system setting, and a caller can force either palette.
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
