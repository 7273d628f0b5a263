/*
 * Stores and loads one Java-serialized object of type T per file name, inside a fixed subfolder of
 * the app's internal files directory. The public read, write, delete and exists methods each build
 * the path from that folder and the file name. Read and write open the file stream and pass it to
 * private helpers that wrap it in object streams. I/O and class-loading failures are logged and
 * returned as null or false instead of being thrown.
 */
package com.garbelio.domain.repository.localfile

import android.content.Context
import androidx.annotation.Keep
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@Keep
open abstract class DataFile<T>(context: Context) : FileInterface<T> {
    companion object {
        private const val FOLDER: String = "localFiles"
    }
    /**
     * Keeps the application context rather than the one passed in, so a long-lived instance does
     * not hold on to an Activity.
     */
    private val context = context.applicationContext

    /**Build up the File Location object**/
    private fun localFolder(): File {
        return File(this.context.filesDir.absolutePath + File.separator + FOLDER)
    }

    /**
     * Reads exactly one object; the cast to T? is unchecked because of generic erasure, so a
     * stored object of another type only fails later, where the caller uses it.
     */
    private fun readFromFile(fileStream: FileInputStream): T? = try {
        ObjectInputStream(fileStream).use {
            return it.readObject() as T?
        }
    } catch (ex: IOException) {
        logError(logTag(), ex)
        null
    } catch (ex: ClassNotFoundException){
        logError(logTag(), ex)
        null
    }

    /**
     * Returns true only if writeObject finishes; a non-Serializable value throws
     * NotSerializableException, which is an IOException, so the method returns false.
     */
    private fun writeToFile(data: T, fileStream: FileOutputStream): Boolean = try {
        ObjectOutputStream(fileStream).use {
            it.writeObject(data)
            it.close()
        }
        true
    } catch (ex: IOException) {
        logError(logTag(), ex)
        false
    }

    /**
     * Returns false when the folder is missing, the file is missing, or the delete fails.
     */
    override fun delete(fileName: String): Boolean {
        val cacheDir: File = localFolder()

        return if (cacheDir.exists()) {
            val f = File(cacheDir.toString() + File.separator + fileName)
            f.exists() && f.delete()
        } else {
            false
        }
    }

    override fun exists(fileName: String): Boolean {
        // Builds the same path as localFolder inline; it is also true for a directory of that
        // name, whereas read accepts only a regular file.
        val filePath = context.filesDir.absolutePath + File.separator + FOLDER + File.separator + fileName

        return File(filePath).exists()
    }

    /**
     * Returns null when the folder or file is missing, when the name is not a regular file, or
     * when opening or deserializing fails.
     */
    override fun read(fileName: String): T? {
        val cacheDir: File = localFolder()

        if (cacheDir.exists()) {
            val f = File(cacheDir.toString() + File.separator + fileName)
            if (f.exists() && f.isFile) {
                try {
                    FileInputStream(f).use {
                        return readFromFile(it)
                    }
                } catch (ex: IOException) {
                    logError(logTag(), ex)
                }
            }
        }

        return null
    }

    /**
     * A null value returns false and leaves any existing file untouched.
     */
    override fun write(fileName: String, data: T?): Boolean {
        if (data != null) {
            val cacheDir: File = localFolder()

            // mkdirs returns false when the folder already exists, so the exists check lets writes
            // go ahead in that case.
            if (cacheDir.mkdirs() || cacheDir.exists()) {
                try {
                    // Passing append=false truncates any earlier content, so each write replaces
                    // the whole file.
                    FileOutputStream(cacheDir.toString() + File.separator + fileName, false).use {
                        return writeToFile(data, it)
                    }
                } catch (ex: IOException) {
                    logError(logTag(), ex)
                }
            }
        }

        return false
    }
}
