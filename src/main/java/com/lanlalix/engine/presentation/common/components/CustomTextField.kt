/*
 * Builds a Material text field with extra states. While loading, a spinner replaces the leading
 * icon and the input becomes read-only. An error or helper line can appear beneath, input can be
 * masked, and required fields get an asterisk. HelperText draws the line under the field, and
 * LoadingIcon supplies the spinner. CustomTextField stacks the TextField and the optional line in
 * a column spaced 8dp apart.
 */
package com.lanlalix.engine.presentation.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Draws a full-width caption line indented 8dp from the start. It is used for both the error line
 * and the helper line under the field.
 */
@Composable
fun HelperText(
    text: String,
    color: Color = Color.Unspecified, // Color.Unspecified will automatically use the current content color.
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp),
        color = color,
        style = MaterialTheme.typography.caption
    )
}

@Composable
fun LoadingIcon(
) {
    CircularProgressIndicator()
}


/**
 * The caller's modifier is applied to the surrounding Column, so it sizes the whole group. The
 * TextField itself always gets its own full-width modifier.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    errorMessage: String? = null,
    isLoading: Boolean = false,
    showHelper: Boolean = false,
    helperMessage: String = "",
    hideInput: Boolean = false,
    singleLine: Boolean = false,
    isRequired: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isFocusTarget: Boolean = true,
) {
    val baseModifier = Modifier.fillMaxWidth()
    // While loading, the leading icon is replaced by a progress indicator.
    val baseLeadingIcon: (@Composable () -> Unit)? = when {
        isLoading -> {
            { LoadingIcon() }
        }

        else -> leadingIcon
    }
    // When isFocusTarget is true, focusTarget() adds a focus node to the TextField's modifier.
    val finalModifier = if (isFocusTarget) baseModifier.focusTarget() else baseModifier
    val visualTransformation: VisualTransformation =
        if (hideInput) PasswordVisualTransformation() else VisualTransformation.None


    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // While isLoading is true the value is still shown but cannot be edited. The label gets a
        // trailing asterisk when isRequired is set, so "Email" becomes "Email*".
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = finalModifier,
            readOnly = isLoading,
            label = { Text(text = if (isRequired) "$label*" else label) },
            leadingIcon = baseLeadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine
        )
        // The error line wins over the helper line. If isError is true but errorMessage is null,
        // this falls through to the helper line when showHelper is set; otherwise nothing is drawn
        // under the field.
        when {
            isError && errorMessage != null -> HelperText(
                text = errorMessage,
                color = MaterialTheme.colors.error
            )

            // The helper line uses onSurface at medium alpha, so it appears muted next to the red
            // error line.
            showHelper -> HelperText(
                text = helperMessage,
                color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
            )
        }
    }
}
