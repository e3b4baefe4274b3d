/*
 * Sealed set of navigation destinations, each a singleton holding its route string.
 */
package com.lanlalix.engine.presentation.util

sealed class Screen(val route: String) {
    object LoginScreen : Screen("login_screen")
    object OtpScreen: Screen("otp_screen")
    object ManagerScreen: Screen("manager_screen")
    object RegisterScreen: Screen("register_screen")
}
