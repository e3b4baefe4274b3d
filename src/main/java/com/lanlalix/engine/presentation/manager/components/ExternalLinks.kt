package com.lanlalix.engine.presentation.manager.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.lanlalix.engine.R
import com.lanlalix.engine.common.PackagesNames
import com.lanlalix.engine.domain.model.PackagesVersions

/**
 * Each link passes one field of versions as newVersionCode, so a null versions gives every card a
 * null code. The defaults let a link be called with no arguments.
 */
@Composable
fun RegisterAppLink(
    modifier: Modifier = Modifier,
    versions: PackagesVersions? = null
) {
    AppLauncherCard(
        modifier = modifier,
        appPackage = PackagesNames.REGISTER,
        newVersionCode = versions?.register,
        appName = "Register App",
        logo = painterResource(R.drawable.logo)
    )
}


@Composable
fun OnlineOrdersAppLink(
    modifier: Modifier = Modifier,
    versions: PackagesVersions? = null
) {
    AppLauncherCard(
        modifier = modifier,
        appPackage = PackagesNames.ORDER_ALERT,
        newVersionCode = versions?.orderAlert,
        appName = "Order Alert app",
        logo = painterResource(R.drawable.logo)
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
        appPackage = PackagesNames.KD,
        newVersionCode = versions?.kd,
        appName = "Kitchen display app",
        logo = painterResource(R.mipmap.kitchen_display)
    )
}
