/*
 * Reads back version.json that GetLastVersions wrote to the cache directory; a missing file, a
 * read error or JSON that fromJson rejects by throwing all yield null.
 */
package com.lanlalix.engine.domain.use_case.package_manager

import android.content.Context

import com.lanlalix.engine.domain.model.PackagesVersions

import java.io.File

import javax.inject.Inject

class GetLastVersionsCached @Inject constructor(
    private val context: Context
) {

    operator fun invoke(): PackagesVersions? {
        return try {
            val file = File(context.cacheDir, "version.json")
            if (!file.exists()) return null
            PackagesVersions.fromJson(file.readText())
        } catch (e: Exception) {
            null
        }
    }
}
