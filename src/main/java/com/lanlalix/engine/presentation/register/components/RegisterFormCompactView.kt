/*
 * Lays out the registration form as one full-width column with two headed sections: owner name,
 * email and phone, then business name, phone, two address lines, city, state and zip. Every field
 * is given the same view model instance. Only the zip field is also given an action, which sends
 * RegisterFormEvent.Confirm to that view model.
 */
package com.lanlalix.engine.presentation.register.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.register.RegisterFormEvent
import com.lanlalix.engine.presentation.register.RegisterViewModel

@Composable
fun RegisterFormCompactView(registerViewModel: RegisterViewModel) {
    // spacedBy(4.dp) puts the same 4 dp gap between every pair of children, headings included, so
    // section breaks get no extra spacing from this column.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.owner_information),
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onSurface
        )
        OwnerNameTextField(registerViewModel = registerViewModel)
        OwnerEmailTextField(registerViewModel = registerViewModel)
        OwnerPhoneTextField(registerViewModel = registerViewModel)

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.business_information),
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onSurface
        )
        BusinessNameTextField(registerViewModel = registerViewModel)
        PhoneTextField(registerViewModel = registerViewModel)
        AddressTextField(registerViewModel = registerViewModel)
        Address2TextField(registerViewModel = registerViewModel)
        CityTextField(registerViewModel = registerViewModel)
        StateTextField(registerViewModel = registerViewModel)
        // The trailing lambda is the only action any field receives here, so Confirm is sent from
        // the last field of the form.
        ZipTextField(registerViewModel = registerViewModel) { registerViewModel.onEvent(RegisterFormEvent.Confirm) }
    }
}
