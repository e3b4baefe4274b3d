/*
 * Draws the app logo image followed by the Lanlalix wordmark in one vertically centred row, spaced
 * 16 dp apart.
 */
package com.lanlalix.engine.presentation.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlalix.engine.R

/**
 * Height and width size only the image, and fontSize affects only the text. Passing neither
 * dimension leaves the image at its painter's intrinsic size.
 */
@Composable
fun LanlaLixLogo(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 30.sp,
    height: Dp? = null,
    width: Dp? = null
) {
    val logo = painterResource(id = R.drawable.logo)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier,
    ) {
        // The modifier is built up step by step so that a null dimension adds no constraint. For
        // example, height 40.dp with width null chains only height(40.dp).
        var imageModifier: Modifier = Modifier
        height?.let {
            imageModifier = imageModifier.height(it)
        }
        width?.let {
            imageModifier = imageModifier.width(it)
        }

        Image(painter = logo, contentDescription = "Order Spoon Logo", modifier = imageModifier)
        Text(
            text = "Lanlalix",
            fontSize = fontSize
        )
    }

}
