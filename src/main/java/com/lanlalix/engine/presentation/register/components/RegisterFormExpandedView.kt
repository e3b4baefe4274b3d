/*
 * Lays out the registration form for wide screens as a single column with a heading over owner
 * fields and one over business fields. Fields sit three to a row, each taking an equal share of
 * the width. Every field composable gets the same RegisterViewModel and reads and updates form
 * state through it. Only the zip field is given a send action, which dispatches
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

/**
 * Has no state of its own, so each recomposition rebuilds the form from whatever the view model
 * holds.
 */
@Composable
fun RegisterFormExpandedView(registerViewModel: RegisterViewModel) {
    // The 8.dp spacing applies between each heading and row, so the headings are not spaced apart
    // from their fields in any other way.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.owner_information),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6
        )
        // Three weight(1f) children split the row width left after the two 8.dp gaps into equal
        // thirds.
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
            OwnerPhoneTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
        }

        Text(
            text = stringResource(R.string.business_information),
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
            AddressTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
        }
        // Continues the business address fields in the same three-column grid, so each field lines
        // up under the one above.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Address2TextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel
            )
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
            verticalAlignment = Alignment.Top,
        ) {
            // Zip is the last field in the form, so its keyboard send action submits the form with
            // Confirm.
            ZipTextField(
                modifier = Modifier.weight(1f),
                registerViewModel = registerViewModel,
                onSendAction = { registerViewModel.onEvent(RegisterFormEvent.Confirm) }
            )
            // These two weighted spacers take the remaining two thirds, keeping the zip field at
            // one third width and aligned with the column above it.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.weight(1f))

        }
    }

}
