package com.garbelio.domain.download

/**
 * Downloads a file (a statement or an invoice) into the device's downloads and opens it.
 */
interface IDownloadFileUseCase {

    /** destFile is relative to Downloads/<app name>. */
    class DownloadParams(
        val title: String,
        val source: String,
        val destFile: String
    )

    /** Whether the download completed. */
    suspend operator fun invoke(params: DownloadParams): Boolean

    /** Opens the downloaded file in a viewer; false when none can show it. */
    fun openDownloadedFile(params: DownloadParams): Boolean
}
