/*
 * Places the same three launcher links side by side in one row for wider layouts, passing each the
 * same nullable versions object.
 */
package com.lanlalix.engine.presentation.manager.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanlalix.engine.domain.model.PackagesVersions

@Composable
fun AppLinksExtended(
    versions: PackagesVersions?,
) {
    // sizeIn caps the row at 1000 dp, and it can be narrower when the parent is smaller.
    Row(
        modifier = Modifier.sizeIn(maxWidth = 1000.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal weights split the row evenly: a full 1000 dp row, minus two 10 dp gaps, gives each
        // card about 327 dp.
        RegisterAppLink(Modifier.weight(1f), versions)
        OnlineOrdersAppLink(Modifier.weight(1f), versions)
        KitchenDisplayAppLink(Modifier.weight(1f), versions)
    }
}
