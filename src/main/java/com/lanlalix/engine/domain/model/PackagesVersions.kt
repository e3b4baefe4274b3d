/*
 * Groups the kd, orderAlert and register version entries, with Gson conversion to and from JSON.
 */
package com.lanlalix.engine.domain.model

import com.google.gson.Gson

data class PackagesVersions(
    val kd: PackageVersion,
    val orderAlert: PackageVersion,
    val register: PackageVersion
) {
    companion object {
        /**
         * The JSON keys must match these property names exactly.
         */
        fun fromJson(json: String): PackagesVersions {
            return Gson().fromJson(json, PackagesVersions::class.java)
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
