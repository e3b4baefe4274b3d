package com.lanlalix.engine.presentation.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanlalix.engine.R

/**
 * Top-level, so one lambda instance serves every recomposition; the RowScope receiver fits a
 * button content slot.
 */
private val signupTextButtonContent: (@Composable RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.not_account_signup),
    )
}

private val emailIcon =
    @Composable {
        // A null description marks the icon decorative, so screen readers skip it.
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = null,
        )
    }

private val loginTextButtonContent: (@Composable RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.login),
    )
}
