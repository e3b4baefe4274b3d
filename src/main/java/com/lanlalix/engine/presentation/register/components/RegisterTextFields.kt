/*
 * Builds the registration form's input fields, each a composable that wraps CustomTextField and
 * binds it to one property of the RegisterViewModel state. The displayed text is always read from
 * the view model's state, and each edit is sent back as a RegisterFormEvent through onEvent, so
 * the view model owns the text and the field never keeps its own copy. The three owner fields also
 * read a matching error from state and are marked required. The business fields pass neither.
 * Every field's IME action is Next except zip, which uses Send and hands that key press to a
 * callback from the caller.
 */
package com.lanlalix.engine.presentation.register.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.common.components.CustomTextField
import com.lanlalix.engine.presentation.register.RegisterFormEvent
import com.lanlalix.engine.presentation.register.RegisterViewModel

// --------------------------------------------------------------------------
// Owner Fields
// --------------------------------------------------------------------------
@Composable
fun OwnerNameTextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
) {
    // The field is in error exactly when ownerNameError is non-null, and that same string is the
    // message shown, so clearing the error in the view model removes both the error styling and
    // the text together.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.ownerName,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.OwnerNameChanged(it)) },
        label = stringResource(id = R.string.owner_name),
        isError = registerViewModel.state.ownerNameError != null,
        singleLine = true,
        isRequired = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        errorMessage = registerViewModel.state.ownerNameError
    )
}

@Composable
fun OwnerEmailTextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
) {
    // The Email keyboard type only changes the soft keyboard layout and does not check the input,
    // so any format check has to happen where the view model handles OwnerEmailChanged.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.ownerEmail,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.OwnerEmailChanged(it)) },
        label = stringResource(id = R.string.owner_email),
        isError = registerViewModel.state.ownerEmailError != null,
        singleLine = true,
        isRequired = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        errorMessage = registerViewModel.state.ownerEmailError
    )
}

@Composable
fun OwnerPhoneTextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
) {
    // As with email, the Phone keyboard type shapes the keyboard but does not restrict what can be
    // typed or pasted.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.ownerPhone,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.OwnerPhoneChanged(it)) },
        label = stringResource(id = R.string.owner_phone),
        isError = registerViewModel.state.ownerPhoneError != null,
        singleLine = true,
        isRequired = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next
        ),
        errorMessage = registerViewModel.state.ownerPhoneError
    )
}

// --------------------------------------------------------------------------
// Business Fields
// --------------------------------------------------------------------------
@Composable
fun BusinessNameTextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
) {
    // No isError or errorMessage is passed here, so this field has no way to show a validation
    // error from the view model, and isRequired is left at CustomTextField's default.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.businessName,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.BusinessNameChanged(it)) },
        label = stringResource(id = R.string.business_name),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
    )
}

@Composable
fun PhoneTextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
) {
    // This writes state.phone through PhoneChanged, a different property and event from
    // ownerPhone, so the two phone fields never share a value.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.phone,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.PhoneChanged(it)) },
        label = stringResource(id = R.string.phone),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next
        )
    )
}

@Composable
fun AddressTextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
) {
    // No keyboard type is given, so it stays at the KeyboardOptions default and only the IME
    // action is set.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.address,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.AddressChanged(it)) },
        label = stringResource(id = R.string.address),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
    )
}

@Composable
fun Address2TextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
) {
    // address2 has its own state property and event, separate from address, so editing one never
    // changes the other.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.address2,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.Address2Changed(it)) },
        label = stringResource(id = R.string.address2),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
    )
}

@Composable
fun CityTextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
) {
    // City sets only the IME action, like the other business text fields.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.city,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.CityChanged(it)) },
        label = stringResource(id = R.string.city),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
    )
}

@Composable
fun StateTextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
) {
    // The label resource and the state property are both named state, which is separate from the
    // view model's state object that holds it.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.state,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.StateChanged(it)) },
        label = stringResource(id = R.string.state),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
    )
}

/**
 * onSendAction defaults to an empty lambda, so a caller that omits it gets a Send key that does
 * nothing.
 */
@Composable
fun ZipTextField(
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel,
    onSendAction: () -> Unit = {},
) {
    // Zip is the only field with ImeAction.Send and a keyboardActions handler, so pressing Send
    // here is the one keyboard path in this file that reaches the caller's onSendAction.
    CustomTextField(
        modifier = modifier,
        value = registerViewModel.state.zip,
        onValueChange = { registerViewModel.onEvent(RegisterFormEvent.ZipChanged(it)) },
        label = stringResource(id = R.string.zip),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Send
        ),
        keyboardActions = KeyboardActions(
            onSend = { onSendAction() }
        ),
    )
}
