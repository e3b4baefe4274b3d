/*
 * Draws a top app bar with a back icon button, a title from the create_your_account string, and an
 * outlined confirm button showing a check icon. The bar keeps no state of its own. The two click
 * lambdas are passed straight to the buttons, so the caller decides what back and confirm do.
 * Every color is read from the current MaterialTheme, so the bar follows whichever palette
 * LanlaLixEngineTheme supplies.
 */
package com.lanlalix.engine.presentation.register.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanlalix.engine.R

@Composable
fun TopBar(onBackClick: () -> Unit, onConfirmClick: () -> Unit) {
    // Setting contentColor to onPrimary gives children a default color, but each child below also
    // sets its own tint or color to onPrimary.
    TopAppBar(
        contentColor = MaterialTheme.colors.onPrimary,
        backgroundColor = MaterialTheme.colors.primary,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The back button calls onBackClick directly, and its icon uses full-strength
                // onPrimary, the same as the title.
                IconButton(
                    onClick = onBackClick,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back),
                            tint = MaterialTheme.colors.onPrimary,
                            contentDescription = null
                        )
                    }
                )
                // weight(1f) gives the title all the width left after both buttons and the two 8dp
                // gaps, which pushes the confirm button to the far end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.create_your_account),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h6
                )
                // The button is filled with primary, so only its outline stands out from the bar.
                // The border uses onPrimary at 0.4 alpha and the check icon at 0.6, making both
                // fainter than the back icon.
                OutlinedButton(
                    onClick = onConfirmClick,
                    border = BorderStroke(
                        1.dp,
                        MaterialTheme.colors.onPrimary.copy(alpha = 0.4f)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.onPrimary
                    ),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check),
                            tint = MaterialTheme.colors.onPrimary.copy(alpha = 0.6f),
                            contentDescription = null
                        )
                    }
                )
            }
        }
    )
}
