/*
 * Each state but Downloaded is a singleton object; Downloaded is a plain class carrying the
 * callback, so its instances compare by identity.
 */
package com.garbelio.domain.download

/**
 * State of a file download started from a web page, shown by the modal web screen's snackbar.
 */
sealed class DownloadStatus {
    object Empty : DownloadStatus()
    object CanNotDownload : DownloadStatus()
    object Downloading : DownloadStatus()

    /** [action] opens the downloaded file. */
    class Downloaded(val action: () -> Unit) : DownloadStatus()
    object OpenFileFailed : DownloadStatus()
    object DownloadFailed : DownloadStatus()
}
