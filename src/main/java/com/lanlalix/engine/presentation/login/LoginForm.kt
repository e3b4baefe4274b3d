/*
 * Renders an email-only login form and connects it to a Hilt-provided LoginViewModel. LoginForm
 * reads email, error and loading values from the model's state and passes them, with callbacks, to
 * the stateless LoginFormView. Typing and login requests go back to the model as LoginFormEvent
 * values through onEvent. A launched effect collects the model's validation events and navigates
 * on success, while the sign-up button goes straight to the register route.
 */
package com.lanlalix.engine.presentation.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.common.components.CustomTextField
import com.lanlalix.engine.presentation.common.layouts.FormBase
import com.lanlalix.engine.presentation.util.Screen

private val signupTextButtonContent: (@Composable RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.not_account_signup),
    )
}

/**
 * A null content description marks the icon as decorative, so accessibility services skip it.
 */
private val emailIcon =
    @Composable {
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = null,
        )
    }

private val loginTextButtonContent: (@Composable RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.login),
    )
}

@Composable
fun LoginForm(navController: NavController) {
    val model: LoginViewModel = hiltViewModel()
    val state = model.state
    val context = LocalContext.current

    // On successful validation, continue to the OTP screen for the entered email
    LaunchedEffect(key1 = context) {
        // Keyed on the context, so collection starts once and restarts only if the context
        // changes; Success is the only event type handled here.
        model.getValidationEvents().collect { event ->
            when (event) {
                is LoginViewModel.ValidationEvent.Success -> {
                    navController.navigate(
                        Screen.OtpScreen.route +
                                "/${event.email}"
                    )
                }
            }
        }
    }

    // The view gets plain values and lambdas only, so it never touches the view model directly.
    LoginFormView(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        email = state.email,
        emailError = state.emailError,
        onEmailChange = { model.onEvent(LoginFormEvent.EmailChanged(it)) },
        isLoading = state.isLoading,
        onSignUpClick = {
            navController.navigate(Screen.RegisterScreen.route)
        },
        onLoginClick = {
            model.onEvent(LoginFormEvent.Login)
        }
    )
}

@Composable
private fun LoginFormView(
    modifier: Modifier = Modifier,
    email: String,
    emailError: String? = null,
    onEmailChange: (String) -> Unit,
    isLoading: Boolean = false,
    onSignUpClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    FormBase(
        modifier = modifier,
        bottomContent = {
            TextButton(onClick = onSignUpClick, content = signupTextButtonContent)
        }
    ) {
        // The keyboard's Done action calls the same onLoginClick as the button, so both send
        // LoginFormEvent.Login.
        CustomTextField(
            label = stringResource(R.string.enter_your_email),
            value = email,
            onValueChange = onEmailChange,
            leadingIcon = emailIcon,
            isError = emailError != null,
            errorMessage = emailError,
            isLoading = isLoading,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            keyboardActions = KeyboardActions(onDone = { onLoginClick() }),
        )
        // Disabled while isLoading is true, so tapping again cannot send another Login event until
        // loading ends.
        Button(
            onClick = onLoginClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
            content = loginTextButtonContent
        )
    }
}
