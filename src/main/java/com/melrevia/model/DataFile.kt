package com.melrevia.model

import android.content.Context
import com.melrevia.utils.CrashReporting
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Generic data file with generic methods for storing data
 */
abstract class DataFile<T>(context: Context) : FileInterface<T> {

    /**
     * The application context is kept so that holding this object never retains an activity.
     */
    private val context: Context = context.applicationContext

    /**
     * The folder where the serialized information is kept
     */
    private val localFolder: File
        get() {
            val contextWrapper = this.context
            val folder = contextWrapper.filesDir.absolutePath + File.separator + FOLDER
            return File(folder)
        }

    /**
     * Write data to file with given name
     * @param fileName The name of the file to write to
     * @param data The data to write to the file
     * @return If the write was success/failure
     */
    override fun write(fileName: String, data: T): Boolean {
        // Null data is never written and returns false.
        if (data?.let { data } != null) {
            val folder = localFolder
            // mkdirs returns false when the folder already exists, so only a folder that is still
            // missing counts as failure.
            if (!folder.mkdirs()) {
                if (!folder.exists()) {
                    return false
                }
            }
            try {
                // Opened without append, so each write replaces the whole file.
                FileOutputStream("$folder${File.separator}$fileName", false).use { fileOutput ->
                    if (!writeToFile(data, fileOutput)) {
                        // The early return is inside use, so the stream is still closed.
                        return false
                    }
                }
                return true
            } catch (e: IOException) {
                CrashReporting.logException(e)
            }
        }
        return false
    }

    private fun writeToFile(data: T, fileStream: FileOutputStream): Boolean {
        try {
            ObjectOutputStream(fileStream).use { objectStream ->
                objectStream.writeObject(data)
                // This close is redundant with use, which closes the object stream and the file
                // stream beneath it.
                objectStream.close()
            }
        } catch (e: IOException) {
            CrashReporting.logException(e)
            return false
        }
        return true
    }

    /**
     * Read data uses cached file
     * @param fileName The file name to read the data from
     * @return The T data stored for given file name
     */
    override fun read(fileName: String): T? {
        val folder = localFolder
        if (folder.exists()) {
            val file = File("${folder}${File.separator}$fileName")
            if (file.exists() && file.isFile) {
                try {
                    // Returns from read directly; a null from readFromFile means the content was
                    // unreadable or not a T.
                    FileInputStream(file).use { fileInputStream -> return readFromFile(fileInputStream) }
                } catch (ioException: IOException) {
                    CrashReporting.logException(ioException)
                }
            }
        }
        return null
    }

    private fun readFromFile(fileStream: FileInputStream): T? {
        try {
            // The cast cannot check T at runtime, so a wrong stored type may only fail later at
            // the caller.
            ObjectInputStream(fileStream).use { objectInput -> return objectInput.readObject() as? T }
        } catch (exception: IOException) {
            CrashReporting.logException(exception)
        } catch (exception: ClassNotFoundException) {
            CrashReporting.logException(exception)
        }
        return null
    }

    /**
     * Delete an item with the given file name locally cached
     * @param fileName The filename of the item to delete
     * @return Success of the delete
     */
    override fun delete(fileName: String): Boolean {
        val folder = localFolder
        if (folder.exists()) {
            val file = File("${folder}${File.separator}$fileName")
            // False both when the file is missing and when deletion fails.
            if (file.exists() && file.delete()) {
                return true
            }
        }
        return false
    }

    /**
     * Checks if the file exists
     * @param fileName The filename to check
     * @return If the file exists
     */
    override fun exists(fileName: String): Boolean {
        // Builds the same path as localFolder plus the file name, without checking the folder
        // first.
        val folder = this.context.filesDir.absolutePath + File.separator + FOLDER + File.separator + fileName
        val newFile = File(folder)
        return newFile.exists()
    }

    companion object {
        private const val FOLDER = "localFiles"
    }
}
