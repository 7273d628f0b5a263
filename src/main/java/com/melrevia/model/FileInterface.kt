package com.melrevia.model

/**
 * Interface for standard Read/Write access to local storage
 */
interface FileInterface<T> {

    /**
     * Write data to file with the given name
     * @param fileName The name of the file to write to
     * @param data The data to write to the file
     * @return If the write was success/failure
     */
    fun write(fileName: String, data: T): Boolean

    /**
     * Read data uses cached file
     * @param fileName The file name to read from
     * @return The data stored for given file name
     */
    fun read(fileName: String): T?

    /**
     * Delete an item with the given file name locally cached
     * @param fileName The filename of the item to delete
     * @return Success of the delete
     */
    fun delete(fileName: String): Boolean

    /**
     * Checks if the file exists
     * @param fileName The filename to check
     * @return If the file exists
     */
    fun exists(fileName: String): Boolean
}
