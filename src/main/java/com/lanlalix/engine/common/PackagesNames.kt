package com.lanlalix.engine.common

/**
 * The package names under which each of the shop's apps may be installed.
 */
object PackagesNames {
    val KD = listOf("com.lanlalix.kd")
    val REGISTER = listOf("com.lanlalix.register")
    val ORDER_ALERT = listOf("com.lanlalix.orderalert")
}
