/*
 * Reads whole streams or classpath resources into a String.
 */
package com.melrevia.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object StreamUtils {

    @Throws(IOException::class)
    fun toString(inputStream: InputStream): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Copies one byte at a time until read returns -1, then closes the stream. The bytes are
        // decoded with the platform default charset.
        var byte = inputStream.read()

        while (byte != -1) {
            byteArrayOutputStream.write(byte)
            byte = inputStream.read()
        }

        inputStream.close()

        return byteArrayOutputStream.toString()
    }

    @Throws(IOException::class)
    fun fromResource(filename: String): String {
        // Yields an empty string when no class loader is available.
        return StreamUtils::class.java.classLoader?.let {
            val stream = it.getResourceAsStream(filename)
            toString(stream)
        } ?: ""
    }
}
