/*
 * Downloads a file through the system DownloadManager into a per-app folder under the public
 * Downloads directory and later opens it as a PDF. The suspending invoke first renames an older
 * "My"-prefixed folder, registers a completion receiver, then enqueues the request. The receiver
 * resumes the coroutine once the matching download finishes, so the caller gets true only on a
 * successful status. openDownloadedFile rebuilds the same path and hands it to a viewer through a
 * FileProvider URI.
 */
package com.garbelio.domain.download

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Environment.DIRECTORY_DOWNLOADS
import android.os.Environment.getExternalStoragePublicDirectory
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.melrevia.injection.qualifier.AppContext
import com.garbelio.domain.R
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.platform.utils.logging.CrashReportLogger
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownloadFileUseCase @Inject constructor(
        @AppContext val context: Context
) : IDownloadFileUseCase {

    /**
     * Reads the app name resource on each access; it is both the subfolder name and the base of
     * the older "My" folder name.
     */
    private val folder: String
        get() = context.getString(R.string.app_name)

    override suspend operator fun invoke(params: IDownloadFileUseCase.DownloadParams): Boolean {

        return suspendCoroutine { continuation ->

            migrateStatementsFolder(folder)

            // Stays -1 until enqueue returns; the receiver reads this captured variable, so
            // broadcasts for other downloads are ignored.
            var downloadId = DEFAULT_DOWNLOAD_ID

            val manager = ContextCompat.getSystemService(context, DownloadManager::class.java)

            // With an app name of "App" and a destFile of "a.pdf", this gives "App/a.pdf", which
            // lands in Downloads/App/a.pdf.
            val filePath = "$folder/${params.destFile}"

            // The receiver is registered before enqueue, so a completion broadcast that arrives
            // quickly is still caught.
            context.registerReceiver(object : BroadcastReceiver() {

                override fun onReceive(context: Context?, intent: Intent) {
                    val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DEFAULT_DOWNLOAD_ID)

                    // Check if downloadId matches
                    if (id != downloadId) {
                        return
                    }

                    // Reached with -1 only when the broadcast lacks an id while none was assigned,
                    // which yields false.
                    if (downloadId != DEFAULT_DOWNLOAD_ID && manager != null) {
                        val query = DownloadManager.Query().setFilterById(downloadId)
                        val cursor = manager.query(query)

                        // An empty cursor means the download record is gone, which is treated as a
                        // failure.
                        if (cursor.moveToFirst()) {
                            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                continuation.resume(true)
                            } else {
                                // On failure, the HTTPS-adjusted source URL goes into the
                                // crash-report key FILE, and the DownloadManager reason code is
                                // logged.
                                val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                                CrashReportLogger.setString(CRASH_REPORT_KEY, params.source.ensureSecure())
                                logError(this@DownloadFileUseCase.logTag(), Exception("Download Failed: $reason"))
                                continuation.resume(false)
                            }
                        } else {
                            continuation.resume(false)
                        }
                    } else {
                        continuation.resume(false)
                    }
                }

            }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

            val request = DownloadManager.Request(Uri.parse(params.source.ensureSecure()))
                    .setDescription(filePath)
                    .setTitle(params.title)
                    .apply {
                        allowScanningByMediaScanner()
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        setDestinationInExternalPublicDir(DIRECTORY_DOWNLOADS, filePath)
                    }

            // If the DownloadManager service is unavailable, the id stays -1.
            downloadId = manager?.enqueue(request) ?: DEFAULT_DOWNLOAD_ID

        }

    }

    override fun openDownloadedFile(params: IDownloadFileUseCase.DownloadParams): Boolean {

        return try {
            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(
                        FileProvider.getUriForFile(
                                /* Context = */ context,
                                /* authority = */ "${context.packageName}.provider",
                                /* file = */ File(Environment.getExternalStorageDirectory(), "${DIRECTORY_DOWNLOADS}/$folder/${params.destFile}")
                        ),
                        PDF_TYPE
                )
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A new task is needed because the activity is started from the application
                // context rather than from an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            true
        } catch (e: ActivityNotFoundException) {
            logError(logTag(), e)
            false
        }
    }

    /**
     * Moves Downloads/MyApp to Downloads/App when the old folder exists, so earlier downloads stay
     * where openDownloadedFile looks for them.
     */
    private fun migrateStatementsFolder(folder: String) {

        try {
            val oldFolder = File(getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), "My$folder")

            if (oldFolder.exists()) {
                // A failed rename is only logged, and the download continues into the new folder
                // name.
                if (!oldFolder.renameTo(File(getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), folder))) {
                    logError(logTag(), Exception("Failed to migrate statements folder"))
                }
            }

        } catch (e: SecurityException) {
            logError(logTag(), Throwable("Failed to migrate statements folder", e))
        }

    }

    companion object {
        const val DEFAULT_DOWNLOAD_ID = -1L
        const val PDF_TYPE = "application/pdf"
        const val CRASH_REPORT_KEY = "FILE"
    }
}
