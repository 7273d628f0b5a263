/*
 * write accepts null data; write and delete report success as a Boolean.
 */
package com.garbelio.domain.repository.localfile

/**
 * A store of one object per file name.
 */
interface FileInterface<T> {
    fun write(fileName: String, data: T?): Boolean

    fun read(fileName: String): T?

    fun delete(fileName: String): Boolean

    fun exists(fileName: String): Boolean
}
