package com.lanlalix.engine.presentation.manager.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.lanlalix.engine.R
import com.lanlalix.engine.common.PackagesNames
import com.lanlalix.engine.domain.model.PackagesVersions

/**
 * Each link passes one field of versions as version, so a null versions gives every card a
 * null code. The defaults let a link be called with no arguments.
 */
@Composable
fun RegisterAppLink(
    modifier: Modifier = Modifier,
    versions: PackagesVersions? = null
) {
    AppLauncherCard(
        modifier = modifier,
        packageNames = PackagesNames.REGISTER,
        version = versions?.register,
        appName = "Register App",
        appIcon = painterResource(R.drawable.logo)
    )
}


@Composable
fun OnlineOrdersAppLink(
    modifier: Modifier = Modifier,
    versions: PackagesVersions? = null
) {
    AppLauncherCard(
        modifier = modifier,
        packageNames = PackagesNames.ORDER_ALERT,
        version = versions?.orderAlert,
        appName = "Order Alert app",
        appIcon = painterResource(R.drawable.logo)
    )
}


@Composable
fun KitchenDisplayAppLink(
    modifier: Modifier = Modifier,
    versions: PackagesVersions? = null
) {
    // This logo is a mipmap resource, while the other two links share R.drawable.logo.
    AppLauncherCard(
        modifier = modifier,
        packageNames = PackagesNames.KD,
        version = versions?.kd,
        appName = "Kitchen display app",
        appIcon = painterResource(R.mipmap.kitchen_display)
    )
}
