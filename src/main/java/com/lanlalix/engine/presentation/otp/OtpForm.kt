/*
 * Shows the screen where the user enters a one-time code. OtpForm gets an OtpViewModel from Hilt,
 * passes its current state into the stateless OtpFormView, and turns typing and Confirm into
 * OtpFormEvent calls. It also collects the view model's validation events and moves to the manager
 * screen on success. The view only draws the values it receives and reports clicks through its
 * lambdas, so it holds no state of its own.
 */
package com.lanlalix.engine.presentation.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.common.components.CustomTextField
import com.lanlalix.engine.presentation.common.layouts.FormBase
import com.lanlalix.engine.presentation.util.Screen

@Composable
private fun OtpFormView(
    modifier: Modifier = Modifier,
    otp: String,
    onOtpChange: (String) -> Unit,
    error: String? = null,
    isLoading: Boolean = false,
    onBackClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {}
) {
    FormBase(
        modifier = modifier
    ) {
        // The field shows an error whenever error is non-null, and the keyboard's Done action
        // calls the same onConfirmClick as the Confirm button.
        CustomTextField(
            value = otp,
            onValueChange = onOtpChange,
            label = stringResource(id = R.string.enter_otp_code),
            isError = error != null,
            errorMessage = error,
            isLoading = isLoading,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onConfirmClick()
                }
            ),
            singleLine = true
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Button(
                modifier = Modifier.weight(1f),
                onClick = onBackClick
            ) {
                Text(text = stringResource(R.string.back))
            }
            // Confirm is disabled while isLoading is true, so this button cannot send another
            // Confirm until loading ends.
            Button(
                modifier = Modifier.weight(1f),
                enabled = !isLoading,
                onClick = onConfirmClick
            ) {
                Text(text = stringResource(R.string.confirm))
            }
        }
    }
}

@Composable
fun OtpForm(
    navController: NavController,
    email: String?
) {
    val viewModel = hiltViewModel<OtpViewModel>()
    val state = viewModel.state
    val context = LocalContext.current

    // Keyed on context, so collection starts when this enters composition and restarts only if the
    // context changes. It is cancelled when the form leaves composition.
    LaunchedEffect(context) {
        viewModel.validationEvents.collect { event ->
            when (event) {
                is OtpViewModel.ValidationEvent.Success -> {
                    navController.navigate(Screen.ManagerScreen.route){
                        // popUpTo(0) clears the whole back stack, so pressing back on the manager
                        // screen does not return here.
                        popUpTo(0)
                    }
                }
            }
        }
    }

    OtpFormView(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        otp = state.otpCode,
        onOtpChange = {
            viewModel.onEvent(OtpFormEvent.OtpCodeChanged(it))
        },
        error = state.otpCodeError,
        isLoading = state.isLoading,
        onBackClick = {
            navController.popBackStack()
        },
        onConfirmClick = {
            viewModel.onEvent(OtpFormEvent.Confirm(email))
        }
    )
}
