/*
 * Root composable: it picks the start screen from whether an account of the app's type exists,
 * then maps each route to its screen using one shared nav controller.
 */
package com.lanlalix.engine.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lanlalix.engine.domain.use_case.account_manager.GetAccountsByType
import com.lanlalix.engine.presentation.login.LoginForm
import com.lanlalix.engine.presentation.manager.ManagerForm
import com.lanlalix.engine.presentation.otp.OtpForm
import com.lanlalix.engine.presentation.register.RegisterForm
import com.lanlalix.engine.presentation.ui.theme.LanlaLixEngineTheme
import com.lanlalix.engine.presentation.util.Screen

/**
 * Opens on the manager screen when an account is signed in, else on the login screen.
 */
@Composable
fun LanlaLixEngineApp() {
    LanlaLixEngineTheme {
        // The controller is remembered, so the back stack survives recomposition.
        val navController = rememberNavController()
        // The account check runs once per entry into composition. Signing in or out afterwards
        // doesn't change the start destination; only navigation moves between screens.
        val signedIn = remember { GetAccountsByType().invoke("com.lanlalix.engine").isNotEmpty() }

        NavHost(
            navController = navController,
            startDestination = if (signedIn) Screen.ManagerScreen.route else Screen.LoginScreen.route
        ) {
            composable(Screen.LoginScreen.route) {
                LoginForm(navController)
            }
            // The e-mail travels as a path segment after the OTP route. A missing argument reaches
            // OtpForm as null.
            composable(Screen.OtpScreen.route + "/{email}") { entry ->
                OtpForm(navController, entry.arguments?.getString("email"))
            }
            composable(Screen.ManagerScreen.route) {
                ManagerForm(navController)
            }
            composable(Screen.RegisterScreen.route) {
                RegisterForm(navController)
            }
        }
    }
}
