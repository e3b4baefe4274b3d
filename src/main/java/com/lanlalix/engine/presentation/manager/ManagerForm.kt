/*
 * Builds the manager screen in two layers: a stateless view that draws the update-check and logout
 * buttons, the logo, the account line, the app links and a help card, and a stateful wrapper that
 * feeds it from ManagerViewModel. The wrapper reads the view model's state, asks for a version
 * check on first show when no versions are held, and listens for logout events to move to the
 * login route. State fields reach the view as plain values, and the view model's calls reach it as
 * lambdas.
 */
package com.lanlalix.engine.presentation.manager

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.lanlalix.engine.R
import com.lanlalix.engine.domain.model.PackagesVersions
import com.lanlalix.engine.presentation.common.components.LanlaLixLogo
import com.lanlalix.engine.presentation.manager.components.AppLinksCompact
import com.lanlalix.engine.presentation.manager.components.AppLinksExtended
import com.lanlalix.engine.presentation.ui.theme.Shapes
import com.lanlalix.engine.presentation.util.Screen

/**
 * Every parameter has a default, so a call with no arguments draws the screen with no account
 * line, an idle button and null versions passed to the link components.
 */
@Composable
fun ManagerFormView(
    modifier: Modifier = Modifier,
    accountName: String? = null,
    onLogoutClick: () -> Unit = {},
    onCheckUpdatesClick: () -> Unit = {},
    loading: Boolean = false,
    packagesVersions: PackagesVersions? = null,
) {
    // The scroll comes before the padding, so the 10dp padding sits inside the scrolled content
    // and scrolls with it.
    ConstraintLayout(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(10.dp)
    ) {
        // Only the two buttons are pinned to the parent; the column is placed relative to the
        // logout button.
        val (authFormRef, logoutRef, checkUpdatesRef) = createRefs()

        Button(
            onClick = onCheckUpdatesClick,
            modifier = Modifier.constrainAs(checkUpdatesRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        ) {
            // The button stays clickable while loading; only its leading graphic changes.
            if (!loading) {
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 10.dp)
                )
            } else {
                // The default icon is 24dp wide, and with its 10dp end padding it takes 34dp. This
                // box is 34x24 with the same 10dp end padding, which leaves a 24x24 spinner and
                // keeps the button the same width in both states.
                CircularProgressIndicator(
                    color = Color.White,
                    strokeWidth = 1.dp,
                    modifier = Modifier
                        .size(34.dp, 24.dp)
                        .padding(end = 10.dp)
                )
            }

            Text(stringResource(id = R.string.check_updates))
        }

        Button(
            onClick = onLogoutClick,
            modifier = Modifier.constrainAs(logoutRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
        ) {
            Text(text = stringResource(id = R.string.logout))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(authFormRef) {
                    // The column hangs 10dp below the logout button and is held 10dp in from both
                    // sides.
                    top.linkTo(logoutRef.bottom, margin = 10.dp)
                    start.linkTo(parent.start, margin = 10.dp)
                    end.linkTo(parent.end, margin = 10.dp)
                },
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LanlaLixLogo()

            // No line shows while no account is known.
            if (accountName != null) Text(
                "Logged in as $accountName",
                style = MaterialTheme.typography.h6,
            )

            BoxWithConstraints(
                modifier = Modifier.padding(vertical = 20.dp)
            ) {
                // The choice follows the width offered to this box. At 600dp it picks the compact
                // links; at exactly 840dp or wider it picks the extended ones.
                if (maxWidth < 840.dp) {
                    AppLinksCompact(packagesVersions)
                } else {
                    AppLinksExtended(packagesVersions)
                }
            }

            // The border uses the onSurface colour at 10% alpha and the small shape. sizeIn caps
            // the card at 500dp wide but lets it be narrower on small screens.
            Card(
                modifier = Modifier
                    .border(
                        1.dp,
                        MaterialTheme.colors.onSurface.copy(alpha = 0.1f),
                        Shapes.small
                    )
                    .sizeIn(maxWidth = 500.dp)
            ) {
                Column(modifier = Modifier.padding(20.dp)) {
                    Text(
                        text = "Help",
                        style = MaterialTheme.typography.h6,
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        text = "If you have any problems using the application, please contact technical support by email."
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        text = "This application is still in development, it will be automatically updated soon."
                    )
                }
            }
        }
    }
}

@Composable
fun ManagerForm(
    navController: NavController
) {
    // The view model is obtained through Hilt, scoped to the current navigation entry.
    val viewModel: ManagerViewModel = hiltViewModel()
    val state = viewModel.state
    val context = LocalContext.current

    // Runs once when the screen shows, not on every recomposition while packagesVersions stays
    // null; a failed check is repeated only by Check updates.
    LaunchedEffect(Unit) {
        if (state.packagesVersions == null) {
            viewModel.checkLastVersions()
        }
    }

    // Go to the login screen once logout succeeds
    LaunchedEffect(context) {
        // Collection lasts as long as this effect and restarts only if the context key changes.
        // Any event other than Success is ignored.
        viewModel.getLogoutEvents().collect { event ->
            when (event) {
                is ManagerViewModel.LogoutEvent.Success -> {
                    navController.navigate(Screen.LoginScreen.route) {
                        // popUpTo(0) clears the whole back stack, so pressing back on the login
                        // screen does not return here.
                        popUpTo(0)
                    }
                }
            }
        }
    }

    // A null account gives a null name, which hides the logged-in line. The check-updates lambda
    // calls the same method as the first-show effect.
    ManagerFormView(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        accountName = state.account?.name,
        onLogoutClick = { viewModel.logout() },
        onCheckUpdatesClick = { viewModel.checkLastVersions() },
        loading = state.isLoading,
        packagesVersions = state.packagesVersions
    )
}
