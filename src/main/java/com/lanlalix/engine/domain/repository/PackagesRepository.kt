/*
 * Contract for fetching the latest PackagesVersions from a suspending data source.
 */
package com.lanlalix.engine.domain.repository

import com.lanlalix.engine.domain.model.PackagesVersions

interface PackagesRepository {

    suspend fun getLastVersions(): PackagesVersions

}
