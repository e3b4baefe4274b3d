/*
 * Card for one installable app, showing its icon, its name and a single action button. The
 * button's enabled state and colour come from the caller's flags.
 */
package com.lanlalix.engine.presentation.manager.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * An app's icon and name with one action button, which is disabled while loading or when the
 * action can't be taken, and takes the secondary colour when an update is needed.
 */
@Composable
fun ExternalLinkCard(
    modifier: Modifier = Modifier,
    appIcon: Painter,
    appName: String,
    actionButtonTitle: String,
    isLoading: Boolean = false,
    actionButtonDisabled: Boolean = false,
    actionButtonUpdateNeeded: Boolean = false,
    onClick: () -> Unit,
) {
    Card(modifier = modifier) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services skip the icon, and the name
            // below is read instead.
            Image(painter = appIcon, contentDescription = null, modifier = Modifier.size(64.dp))
            Text(text = appName, style = MaterialTheme.typography.h6)
            // Either flag disables the button: for example, isLoading false with
            // actionButtonDisabled true still gives enabled false. The update flag only swaps the
            // enabled background to the secondary colour; a disabled button keeps the default
            // disabled colours.
            Button(
                onClick = onClick,
                enabled = !isLoading && !actionButtonDisabled,
                colors = if (actionButtonUpdateNeeded) {
                    ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
                } else {
                    ButtonDefaults.buttonColors()
                }
            ) {
                if (isLoading) {
                    // The spinner sits before the title: 26dp wide minus 10dp of end padding
                    // leaves a 16 by 16 dp ring with a 10dp gap after it.
                    CircularProgressIndicator(
                        strokeWidth = 2.dp,
                        modifier = Modifier
                            .size(26.dp, 16.dp)
                            .padding(end = 10.dp)
                    )
                }
                Text(text = actionButtonTitle)
            }
        }
    }
}
