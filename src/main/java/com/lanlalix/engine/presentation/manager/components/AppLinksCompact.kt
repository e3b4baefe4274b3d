/*
 * Stacks the three app launcher links in a centred column for narrow layouts. Every link receives
 * the same nullable versions object, so a null value leaves all three without a version.
 */
package com.lanlalix.engine.presentation.manager.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanlalix.engine.domain.model.PackagesVersions

@Composable
fun AppLinksCompact(
    versions: PackagesVersions?,
) {
    // The 500 dp cap stops the column from widening on large screens, and fillMaxWidth stretches
    // each card to that capped width.
    Column(
        modifier = Modifier
            .sizeIn(maxWidth = 500.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RegisterAppLink(Modifier.fillMaxWidth(), versions)
        OnlineOrdersAppLink(Modifier.fillMaxWidth(), versions)
        KitchenDisplayAppLink(Modifier.fillMaxWidth(), versions)
    }
}
