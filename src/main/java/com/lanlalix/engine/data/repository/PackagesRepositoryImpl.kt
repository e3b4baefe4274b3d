/*
 * Implements PackagesRepository by passing getLastVersions straight to PackagesApi, with no
 * caching or error handling, so network and parse exceptions reach the caller.
 */
package com.lanlalix.engine.data.repository

import com.lanlalix.engine.data.remote.PackagesApi
import com.lanlalix.engine.domain.model.PackagesVersions
import com.lanlalix.engine.domain.repository.PackagesRepository
import javax.inject.Inject

class PackagesRepositoryImpl @Inject constructor(
    private val api: PackagesApi
): PackagesRepository {

    override suspend fun getLastVersions(): PackagesVersions {
        return api.getVersions()
    }

}
