// Stand-in for the SDK's missing file helpers: plain java.io file operations on the SDK's folders
// under the app's files directory.
package com.solraren.android.common.utils

import java.io.File

class FileStorageUtil {
    fun getFolderSize(path: String): Long = File(path).walkTopDown().filter { it.isFile }.sumOf { it.length() }

    fun deleteFolder(folder: File): Boolean = folder.deleteRecursively()

    fun deleteFile(path: String): Boolean = File(path).delete()

    fun createFolder(path: String): Boolean = File(path).mkdirs()

    fun writeBytesToFile(path: String, bytes: ByteArray, overwrite: Boolean) {
        val file = File(path)
        if (overwrite) file.writeBytes(bytes) else file.appendBytes(bytes)
    }

    fun readFileContentAsBytes(path: String): ByteArray = File(path).readBytes()

    fun readFile(path: String): List<String> = File(path).takeIf { it.isFile }?.readLines() ?: emptyList()

    fun listFolder(path: String): Array<String>? = File(path).list()
}
