/*
 * STAND-IN for the search-tracking client SDK's settings (see ConstructorIo): the key and the
 * service address the app configures.
 */
package io.constructor.core

data class ConstructorIoConfig(
    val key: String,
    val serviceUrl: String
)
