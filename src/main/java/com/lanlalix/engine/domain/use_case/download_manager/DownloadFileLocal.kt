package com.lanlalix.engine.domain.use_case.download_manager

import com.google.common.io.FileWriteMode
import com.google.common.io.Files
import com.lanlalix.engine.common.extensions.await

import java.io.File
import java.io.IOException

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadFileLocal @Inject constructor(
    private val client: OkHttpClient
) {

    /**
     * Returns true only when a successful response's body arrived and was written. Every failure
     * becomes false, exceptions after they are logged, so nothing is thrown to the caller.
     */
    suspend operator fun invoke(
        fileUrl: String,
        filePath: String,
    ): Boolean {
        return try {
            val request = Request.Builder().url(fileUrl).build()
            val call = client.newCall(request)
            val response = call.await()
            try {
                if (response.isSuccessful && response.body != null) {
                    writeFile(filePath, response)
                    true
                } else false
            } catch (e: IOException) {
                e.printStackTrace()
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Takes an OkHttp response and writes its body to the file at [filePath]
     */
    private fun writeFile(filePath: String, response: Response): String {
        val file = File(filePath)
        // Creates the parent directories; the leaf directory made here is removed again below
        file.mkdirs()
        // Deleting also clears any file left from an earlier download.
        if (file.exists()) file.delete()
        // APPEND acts as a fresh write here, because the file was just removed.
        val sink = Files.asByteSink(file, FileWriteMode.APPEND)
        // bytes() loads the whole body into memory before writing.
        sink.write(response.body!!.bytes())
        return file.absolutePath
    }
}
