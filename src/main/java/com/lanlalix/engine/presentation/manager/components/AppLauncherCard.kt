/*
 * Shows a card for an external app whose single button installs, updates or opens it, with the
 * state and the actions delegated to a view model keyed by the first package name. Each
 * composition passes the current package names and remote version to that view model, which
 * refreshes its installed and update flags. The button label and enabled state come from those
 * flags. A click opens the app when it is installed and current; otherwise it asks for the storage
 * and install permissions first, then installs.
 */
package com.lanlalix.engine.presentation.manager.components

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.lanlalix.engine.domain.model.PackageVersion
import com.lanlalix.engine.presentation.common.components.rememberMultiplePermissions

@Composable
fun AppLauncherCard(
    modifier: Modifier = Modifier,
    packageNames: List<String>,
    version: PackageVersion?,
    appName: String,
    appIcon: Painter,
) {
    // packageNames must not be empty, or this throws. Cards with the same first name share one
    // view model in the store owner, and the local store owner must be a NavBackStackEntry or the
    // cast throws.
    val key = packageNames[0]
    val context = LocalContext.current
    // One view model per app, keyed by its first package name
    val viewModel: AppLauncherViewModel = viewModel(
        key = key,
        factory = HiltViewModelFactory(context, LocalViewModelStoreOwner.current as NavBackStackEntry)
    )

    // Runs on every recomposition, so the view model always holds the latest arguments and
    // rechecks the installed state each time.
    viewModel.onCreated(packageNames, version)

    // Once all listed permissions are granted, this callback installs, so the click that raised
    // the permission prompt carries on without a second tap.
    val permissionState = rememberMultiplePermissions(
        listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
        )
    ) {
        viewModel.installApp(appName)
    }

    // Keyed on both flags, so the label is recomputed only when one changes; for example,
    // installed with an update available gives "Update".
    val buttonText = remember(viewModel.isInstalled(), viewModel.getUpdateAvailable()) {
        when {
            !viewModel.isInstalled() -> {
                "Install"
            }
            viewModel.getUpdateAvailable() -> {
                "Update"
            }
            else -> {
                "Open"
            }
        }
    }

    // The button is disabled only when nothing is installed and no remote version is known, so
    // there is no URL to download.
    ExternalLinkCard(
        modifier = modifier,
        appIcon = appIcon,
        appName = appName,
        actionButtonTitle = buttonText,
        isLoading = viewModel.isLoading(),
        actionButtonDisabled = !viewModel.isInstalled() && version == null,
        actionButtonUpdateNeeded = viewModel.getUpdateAvailable(),
    ) {
        when {
            viewModel.isInstalled() && !viewModel.getUpdateAvailable() -> {
                viewModel.openApp()
            }
            // Reached when the app is not installed or needs an update; permissions are checked
            // before any install.
            !permissionState.allPermissionsGranted -> {
                permissionState.launch()
            }
            else -> {
                viewModel.installApp(appName)
            }
        }
    }
}
