/*
 * Turns a URL into a cold Flow that hands the file to the system download manager. It emits
 * Loading, then either Success with the queued download's id or an Error whose text comes from
 * string resources. Each collection of the Flow enqueues a separate download.
 */
package com.lanlalix.engine.domain.use_case.download_manager

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

import com.lanlalix.engine.OspoonApplication
import com.lanlalix.engine.R
import com.lanlalix.engine.common.Resource
import com.lanlalix.engine.presentation.util.Strings

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class DownloadFile {

    operator fun invoke(fileUrl: String, fileName: String): Flow<Resource<Long>> = flow {
        try {
            emit(Resource.Loading())
            // The same fileName is used both as the notification title and as the file name in the
            // public Downloads directory.
            val request = DownloadManager.Request(Uri.parse(fileUrl)).setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            val downloadId = OspoonApplication.downloadManager.enqueue(request)
            emit(Resource.Success(downloadId))
        } catch (e: HttpException) {
            emit(Resource.Error(e.localizedMessage ?: Strings.get(R.string.unexpected_error)))
        } catch (e: IOException) {
            e.printStackTrace()
            emit(Resource.Error(Strings.get(R.string.no_connection_error)))
        }
    }
}
