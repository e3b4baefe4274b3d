/*
 * Holds one package's version string, URL and lastUpdate value.
 */
package com.lanlalix.engine.domain.model

data class PackageVersion(
    val lastUpdate: Int,
    val url: String,
    val version: String
)
