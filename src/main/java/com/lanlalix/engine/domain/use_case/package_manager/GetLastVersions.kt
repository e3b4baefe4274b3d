/*
 * Fetches the latest package versions from the repository as a cold Flow that emits Loading, then
 * Success or Error. A successful fetch is first saved as JSON to version.json in the app cache
 * directory, the file GetLastVersionsCached reads back. If that write throws, the catch blocks
 * report an Error and no Success is emitted.
 */
package com.lanlalix.engine.domain.use_case.package_manager

import android.content.Context
import android.util.Log

import com.lanlalix.engine.R
import com.lanlalix.engine.common.Resource
import com.lanlalix.engine.domain.model.PackagesVersions
import com.lanlalix.engine.domain.repository.PackagesRepository
import com.lanlalix.engine.presentation.util.Strings

import java.io.File
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class GetLastVersions @Inject constructor(
    private val repository: PackagesRepository,
    private val context: Context
) {

    operator fun invoke(): Flow<Resource<PackagesVersions>> = flow {
        try {
            emit(Resource.Loading())
            val newValue = repository.getLastVersions()
            writeToCache(newValue)
            emit(Resource.Success(newValue))
        } catch (e: HttpException) {
            e.printStackTrace()
            emit(Resource.Error(Strings.get(R.string.internal_error)))
        } catch (e: IOException) {
            e.localizedMessage?.let { Log.e("IOException", it) }
            emit(Resource.Error(Strings.get(R.string.no_connection_error)))
        } catch (e: Exception) {
            emit(Resource.Error(Strings.get(R.string.unexpected_error)))
        }
    }

    private fun writeToCache(packagesVersions: PackagesVersions) {
        val file = File(context.cacheDir, "version.json")
        // writeText replaces any earlier contents, so the file holds only the most recent fetch.
        file.writeText(packagesVersions.toJson())
    }
}
