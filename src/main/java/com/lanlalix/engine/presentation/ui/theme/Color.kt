/*
 * Holds fixed color constants; Theme.kt builds its palettes from Primary, PrimaryDark, TealBlue
 * and Straw.
 */
package com.lanlalix.engine.presentation.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val PrussianBlue = Color(0xFF27364B)
val TealBlue = Color(0xFF2A849F)

val Primary = Color(0xFF00A8E2)
val PrimaryDark = Color(0xFF0077A0)
val Straw = Color(0XFFD6D274)
