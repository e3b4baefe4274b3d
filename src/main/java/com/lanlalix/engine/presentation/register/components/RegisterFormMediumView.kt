/*
 * Lays out the registration form in two columns, with an owner section and a business section,
 * each under an h6 heading taken from string resources. The same registerViewModel is passed to
 * every input composable, so form state and events go through that one view model and not through
 * this layout. Fields are paired in Rows with equal weights, and a row holding one field fills its
 * other half with a weighted Spacer. Only the zip field gets a send action, and that action sends
 * RegisterFormEvent.Confirm to the view model.
 */
package com.lanlalix.engine.presentation.register.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.register.RegisterFormEvent
import com.lanlalix.engine.presentation.register.RegisterViewModel

@Composable
fun RegisterFormMediumView(registerViewModel: RegisterViewModel){
    // The 8dp spacing puts equal gaps between the headings and the rows. fillMaxWidth gives each
    // Row the full width, which the weights then divide.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ){
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.owner_information),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6
        )
        // Two weight-1f children split the width that is left after the 8dp gap. In a 408dp row,
        // each field gets (408 - 8) / 2 = 200dp. Top alignment keeps the tops of both fields level
        // if their heights differ.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            OwnerNameTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
            OwnerEmailTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ){
            OwnerPhoneTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
            // The Spacer takes the second half of the row, so the phone field stays as wide as the
            // paired fields around it instead of stretching across the whole row.
            Spacer(modifier = Modifier.weight(1f))
        }
        Text(
            text = stringResource(id = R.string.business_information),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            BusinessNameTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
            PhoneTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ){
            AddressTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
            Address2TextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ){
            CityTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
            StateTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ){
            ZipTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel,
                onSendAction = { registerViewModel.onEvent(RegisterFormEvent.Confirm) }
            )
            // This Spacer keeps the zip field at half width, the same as the single phone field
            // above.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
