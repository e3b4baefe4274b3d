/*
 * Retrofit call that fetches version.json and parses it into PackagesVersions.
 */
package com.lanlalix.engine.data.remote

import com.lanlalix.engine.domain.model.PackagesVersions
import retrofit2.http.GET

interface PackagesApi {

    @GET("version.json")
    suspend fun getVersions(): PackagesVersions

}
