/*
 * Downloads the file named by an intent's URL into an app-named folder under the public Downloads
 * directory, showing a notification and broadcasting start, success or failure. onHandleIntent
 * reads the URL, calls startService to post an indeterminate notification and the start broadcast,
 * then fetches and stores the body and calls endService with the outcome. On failure endService
 * cancels the notification; on success it swaps in a tappable notification that opens the file as
 * a PDF through a FileProvider URI, and broadcasts that URI. The fields carry state between these
 * calls, and startService must run first because it sets builder and notificationManager.
 */
package com.melrevia.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.melrevia.R
import com.melrevia.utils.CrashReporting
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class DownloadService : IntentService("Download Service") {
    private lateinit var builder: NotificationCompat.Builder
    private lateinit var notificationManager: NotificationManager

    private var fileOutput: FileOutputStream? = null
    private var file: File? = null
    private var fileURL: String? = null
    private var filename: String? = null
    /**
     * Taken once per service instance, so every intent this instance handles notifies under the
     * same id and a later download replaces the earlier notification.
     */
    private val id = NotificationID.id

    private fun startService() {
        val eventIntent = Intent(DOWNLOAD_SERVICE_START)
        eventIntent.data = Uri.parse(fileURL)
        sendBroadcast(eventIntent)
        notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        builder = NotificationCompat.Builder(applicationContext)
        builder.setContentTitle("Downloading Statement")
                .setContentText("Download in progress")
                .setPriority(Notification.PRIORITY_LOW)
                .setSmallIcon(R.drawable.ic_download)

        // Zero max with indeterminate true shows a moving bar, since the download size is never
        // read.
        builder.setProgress(0, 0, true)
        notificationManager.notify(id, builder.build())
    }

    private fun endService(result: Boolean) {
        try {
            fileOutput?.close()
        } catch (e: IOException) {
            CrashReporting.logException(e)
        }

        // A failed download leaves no notification behind, only the failure broadcast carrying the
        // original URL.
        if (!result) {
            notificationManager.cancel(id)
            var eventIntent = Intent(DOWNLOAD_SERVICE_FAILURE)
            eventIntent.data = Uri.parse(fileURL)
            sendBroadcast(eventIntent)
        } else {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // Reached only after onHandleIntent set file; the authority string must match a
            // FileProvider declared for the app or this throws.
            val uri = FileProvider.getUriForFile(applicationContext, "uk.co.very.myvery.provider", file!!)
            intent.setDataAndType(uri, "application/pdf")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, 0)

            builder.setContentTitle(resources.getString(R.string.download_complete))
            builder.setContentText(filename)
            // Zero max with indeterminate false removes the progress bar from the reused builder.
            builder.setProgress(0, 0, false)
            builder.setContentIntent(pendingIntent)
            builder.setPriority(Notification.PRIORITY_LOW)
            builder.setSmallIcon(R.drawable.ic_statement)
            val build = builder.build()
            // Auto-cancel dismisses the notification once the user taps it to open the file.
            build.flags = build.flags or Notification.FLAG_AUTO_CANCEL
            notificationManager.notify(id, build)

            // Listeners get the content URI rather than the download URL, plus the MIME type as an
            // extra.
            val eventIntent = Intent(DOWNLOAD_SERVICE_SUCCESS)
            eventIntent.putExtra(MIME_TYPE, "application/pdf")
            eventIntent.data = uri
            sendBroadcast(eventIntent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            // The intent's data string is the full download URL.
            fileURL = intent.dataString
        }

        startService()

        // Without a URL the download fails straight after the start broadcast.
        if (fileURL == null) {
            endService(false)
            return
        }
        try {
            val url = URL(fileURL)
            val httpURLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
            httpURLConnection.requestMethod = "GET"
            // A plain GET with no request body.
            httpURLConnection.doOutput = false
            httpURLConnection.connect()

            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val appName = applicationContext.resources.getString(R.string.app_name)

            val folder = File(path, appName)
            // A plain file holding the folder's name is removed so the folder can be created.
            if (folder.exists() && !folder.isDirectory) {
                if (!folder.delete()) {
                    throw IOException("Failed to remove file [" + folder.absolutePath + "]")
                }
            }
            if (!folder.exists()) {
                if (!folder.mkdir()) {
                    throw IOException("Failed to create folder [" + folder.absolutePath + "]")
                }
            }

            // The stored name comes from the URL's file query parameter, so a URL ending in
            // ?file=statement.pdf saves statement.pdf; if the parameter is missing the null name
            // makes File throw NullPointerException, caught below.
            filename = UrlQuerySanitizer(fileURL).getValue("file")

            val file = File(folder, filename)
            // Rejects names that resolve outside the folder: ../x.pdf or an empty name both fail
            // this prefix check.
            if (!file.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                throw IOException("Invalid file name [" + filename + "]")
            }
            // An existing file with the same name is replaced, not appended to.
            if (file.exists()) {
                if (!file.delete()) {
                    throw IOException("Failed to remove file [" + file.absolutePath + "]")
                }
            }
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    throw IOException("Failed to create file [" + file.absolutePath + "]")
                }
            }
            // Kept so endService can build the FileProvider URI for this file.
            this.file = file

            val fileOutput = FileOutputStream(file)
            val inputStream = httpURLConnection.inputStream

            // Copies the whole response body, blocking this worker thread until done.
            inputStream.copyTo(fileOutput)

            inputStream.close()
            fileOutput.close()
            this.fileOutput = fileOutput
            endService(true)
        } catch (e: IOException) {
            CrashReporting.logException(e)
            endService(false)
        } catch (e: NullPointerException) {
            CrashReporting.logException(e)
            endService(false)
        }
    }

    /**
     * Broadcast action names; the start and failure broadcasts carry the download URL as data, and
     * the success broadcast carries the file's content URI.
     */
    companion object {
        const val DOWNLOAD_SERVICE_START = "DOWNLOAD_SERVICE.START"
        const val DOWNLOAD_SERVICE_SUCCESS = "DOWNLOAD_SERVICE.SUCCESS"
        const val DOWNLOAD_SERVICE_FAILURE = "DOWNLOAD_SERVICE.FAILURE"
        const val MIME_TYPE = "MIME_TYPE"
    }
}
