/*
 * Keeps two composable lambdas as object-level values, created once, for top-bar code in this
 * module: a back-navigation icon and the content of a confirm button.
 */
package com.lanlalix.engine.presentation.register.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanlalix.engine.R

/**
 * The RowScope receiver means confirmButtonContent can only be invoked inside a Row-scoped slot,
 * such as a Button's content lambda, where the 4 dp end padding on the icon leaves a gap before
 * the label.
 */
object ComposableSingletonsTopBarKt {
  // Back navigation icon tinted for the primary-coloured top bar
  internal val backIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.ArrowBack,
      "Back button",
      tint = MaterialTheme.colors.onPrimary
    )
  }

  // Content of the confirm button: check icon followed by the confirm label
  internal val confirmButtonContent: @Composable (RowScope.() -> Unit) = {
    Icon(
      Icons.Default.Check,
      "Confirm button",
      Modifier.padding(end = 4.dp)
    )
    Text(stringResource(R.string.confirm))
  }
}
