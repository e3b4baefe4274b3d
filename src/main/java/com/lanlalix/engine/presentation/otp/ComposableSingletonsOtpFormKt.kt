/*
 * Holds two reusable button bodies for the OTP form, each showing one localized label; as object
 * fields they are built once and shared by every use.
 */
package com.lanlalix.engine.presentation.otp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanlalix.engine.R

internal object ComposableSingletonsOtpFormKt {
  // Button content: "back" label
  internal val backButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.back))
  }

  // Button content: "confirm" label
  internal val confirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.confirm))
  }
}
