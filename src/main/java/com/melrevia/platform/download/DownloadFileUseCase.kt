/*
 * Downloads a file with the system DownloadManager into the public Downloads folder, under a
 * subfolder named after the app, and suspends until that download's completion broadcast arrives.
 * It then reports whether the download manager lists the download as successful. Before each
 * download, an older "My"-prefixed folder is renamed to the current folder name.
 * openDownloadedFile builds the same relative path to open the file as a PDF through a
 * FileProvider URI. DownloadParams carries the title, URL and relative destination that both paths
 * use.
 */
package com.melrevia.platform.download

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.base.usecase.AbstractUseCase
import com.melrevia.base.usecase.Failure
import com.melrevia.base.usecase.UseCaseResponse
import com.melrevia.utils.CrashReporting

import java.io.File

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@OpenClassOnDebug
class DownloadFileUseCase @Inject constructor(val activity: AppCompatActivity) :
    AbstractUseCase<DownloadFileUseCase.DownloadParams, Boolean>() {

    override suspend fun run(params: DownloadParams): UseCaseResponse<Failure, Boolean> {

        // The coroutine is resumed only from the receiver below. Registering the receiver before
        // enqueueing means a download that finishes quickly still has its broadcast caught.
        return suspendCoroutine { continuation ->
            val appName = activity.resources.getString(R.string.app_name)
            migrateStatementsFolder(appName)

            // This stays -1 until enqueue assigns the real id. The receiver reads this captured
            // variable, so it sees the value assigned later, and completions of other downloads do
            // not match it.
            var downloadId: Long = -1
            val downloadManager = ContextCompat.getSystemService(
                activity,
                DownloadManager::class.java
            )

            // This string is both the notification description and the path under Downloads. For
            // example, app name "Foo" and destFile "a.pdf" give "Foo/a.pdf".
            val description = "$appName/${params.destFile}"

            activity.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent) {
                        when (intent.action) {
                            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                                // A broadcast without the id extra yields 0.
                                val id = intent.getLongExtra(
                                    DownloadManager.EXTRA_DOWNLOAD_ID, 0
                                )
                                if (id == downloadId) {
                                    // This looks up the download's row by id. The result is true
                                    // only if a row exists and its status equals
                                    // STATUS_SUCCESSFUL. A missing row, any other status or a null
                                    // manager gives false, and use closes the cursor.
                                    val successful = downloadManager?.query(
                                        DownloadManager.Query().setFilterById(id)
                                    )?.use { cursor ->
                                        cursor.moveToFirst() && cursor.getInt(
                                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                                        ) == DownloadManager.STATUS_SUCCESSFUL
                                    } ?: false
                                    continuation.resume(UseCaseResponse.Success(successful))
                                }
                            }
                            else -> {
                                continuation.resume(UseCaseResponse.Success(false))
                            }
                        }
                    }
                },
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )

            if (downloadManager != null) {
                val request = DownloadManager.Request(Uri.parse(params.source)).apply {
                    setDescription(description)
                    setTitle(params.title)
                    allowScanningByMediaScanner()
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The file lands at Downloads/<app name>/<destFile>, the same relative
                    // location that openDownloadedFile rebuilds.
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, description)
                }
                downloadId = downloadManager.enqueue(request)
            }
        }
    }

    /**
     * Returns true once a viewer activity has been started. Returns false only when no app can
     * handle the PDF view intent, and that case is logged. Other exceptions, such as those from
     * getUriForFile, are not caught here.
     */
    fun openDownloadedFile(params: DownloadParams): Boolean {
        try {
            val appName = activity.resources.getString(R.string.app_name)
            Intent(Intent.ACTION_VIEW).apply {
                val uri = FileProvider.getUriForFile(
                    activity,
                    "uk.co.very.myvery.provider",
                    File(
                        Environment.getExternalStorageDirectory(),
                        "${Environment.DIRECTORY_DOWNLOADS}/$appName/${params.destFile}"
                    )
                )
                setDataAndType(uri, "application/pdf")
                // The read grant lets the chosen viewer open the content URI, and NEW_TASK starts
                // it in its own task.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(this)
            }
            return true
        } catch (e: ActivityNotFoundException) {
            CrashReporting.logException(e)
        }
        return false
    }

    /**
     * If Downloads/My<app name> exists, it is renamed to Downloads/<app name>. For example,
     * "MyFoo" becomes "Foo". A failed rename is only logged at debug level, and the download goes
     * ahead either way.
     */
    private fun migrateStatementsFolder(appName: String) {
        try {
            val oldFolder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "My$appName"
            )
            if (oldFolder.exists()) {
                val newFolder = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    appName
                )
                val success = oldFolder.renameTo(newFolder)
                if (!success) Log.d("DownloadService", "Failed to migrate statements folder")
            }
        } catch (e: SecurityException) {
            // A SecurityException from storage access is reported rather than rethrown, so
            // migration never stops the download.
            CrashReporting.logException(Throwable("Failed to migrate statements folder", e))
        }
    }

    /**
     * title is shown on the download notification, and source is parsed as the URI to fetch.
     */
    class DownloadParams(
        val title: String,
        val source: String,
        val destFile: String // Relative to ExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS)/<app name>
    )
}
