/*
 * Checks the packages use cases built from the app's generated Dagger factories, with no activity:
 * fetching the last versions into the cache file, reading that cache back, queuing a system
 * download and downloading to a local file. lastVersions sets packages.base.url and only then
 * builds the factory chain, so each call targets the address it is given; clear removes the
 * property after each test.
 */
package com.lanlalix.engine

import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.lanlalix.engine.common.Resource
import com.lanlalix.engine.di.AppModule_ProvidesDownloadFileFactory
import com.lanlalix.engine.di.AppModule_ProvidesDownloadFileLocalFactory
import com.lanlalix.engine.di.AppModule_ProvidesGetLastVersionsFactory
import com.lanlalix.engine.di.AppModule_ProvidesPackagesApiFactory
import com.lanlalix.engine.di.AppModule_ProvidesPackagesRepositoryFactory
import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersionsCached
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The packages use cases as the app's Dagger factories join them.
 */
@RunWith(RobolectricTestRunner::class)
class PackagesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val cache = File(app.cacheDir, "version.json")

    @After
    fun clear() {
        System.clearProperty("packages.base.url")
    }

    /**
     * Each call builds a new repository and use case after setting the address, so
     * fetchErrorsLeaveTheCacheAndAreShownAsErrors can try two addresses in turn.
     */
    private fun lastVersions(url: String) = run {
        System.setProperty("packages.base.url", url)
        val repository = AppModule_ProvidesPackagesRepositoryFactory.create(AppModule_ProvidesPackagesApiFactory.create())
        AppModule_ProvidesGetLastVersionsFactory.create(repository, Provider { app }).get()
    }

    @Test
    fun downloadFileQueuesASystemDownloadIntoDownloads() = runBlocking {
        // The flow gives Loading, then Success carrying the DownloadManager id, under which the
        // shadow keeps the queued request.
        val results = AppModule_ProvidesDownloadFileFactory.create().get()("http://127.0.0.1:9/kd.apk", "kd.apk").toList()
        assertTrue(results[0] is Resource.Loading)
        val id = (results[1] as Resource.Success).data!!
        val request = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id)
        assertEquals(Uri.parse("http://127.0.0.1:9/kd.apk"), shadowOf(request).uri)
        // The second-to-last path segment is the directory: a destination ending in
        // Download/kd.apk gives Download.
        assertEquals(Environment.DIRECTORY_DOWNLOADS, shadowOf(request).destination.pathSegments.let { it[it.size - 2] })
    }

    @Test
    fun fetchErrorsLeaveTheCacheAndAreShownAsErrors() = runBlocking {
        val server = failingServer()
        try {
            assertEquals("Internal server error, please try again later", lastVersions(server.url)().last().message)
        } finally {
            server.stop(0)
        }
        // Both a 500-style failure and an address with nothing listening end in an error message,
        // and neither leaves a cache file behind.
        assertEquals("No connection, please check your network", lastVersions(closedUrl())().last().message)
        assertFalse(cache.exists())
    }

    @Test
    fun aFetchIsCachedAndAMissingOrBrokenCacheIsNone() = runBlocking {
        val cached = GetLastVersionsCached(app)
        // No file yet: none. Once a fetch succeeds the reader returns the same value, and a file
        // that is not valid JSON gives none again.
        assertNull(cached())
        StubServer("packages_server.py").use {
            val fetched = (lastVersions(it.url)().last() as Resource.Success).data!!
            assertEquals(fetched, cached())
        }
        cache.writeText("{not json")
        assertNull(cached())
    }

    @Test
    fun aFailedDownloadIsFalse() = runBlocking {
        val file = File(app.cacheDir, "kd.apk")
        val download = AppModule_ProvidesDownloadFileLocalFactory.create().get()
        // Fails with no server, then with a failing one; either way false comes back and no file
        // is left at the path.
        assertFalse(download(closedUrl() + "kd.apk", file.path))
        assertFalse(file.exists())
        val server = failingServer()
        try {
            assertFalse(download(server.url + "kd.apk", file.path))
        } finally {
            server.stop(0)
        }
        assertFalse(file.exists())
    }
}
