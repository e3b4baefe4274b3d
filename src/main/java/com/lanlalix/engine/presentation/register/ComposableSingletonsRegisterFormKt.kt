/*
 * Holds one shared composable lambda that shows the localized back label inside a row-scoped slot.
 */
package com.lanlalix.engine.presentation.register

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanlalix.engine.R

internal object ComposableSingletonsRegisterFormKt {
  /**
   * As an object property it is created once, so every caller reuses the same lambda instance.
   */
  internal val backButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.back))
  }
}
