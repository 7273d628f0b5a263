package com.melrevia.authentication.domain.util

import javax.crypto.Cipher

/**
 * Tools for managing and using cryptographic ciphers stored in the android keystore
 *
 */
interface ICryptoUtils {

    /**
     * Gets an encryption cipher created using the keys stored in the application keystore
     *
     * This function will create a keystore entry if it does not yet exist
     */
    fun requestEncryptionCipher(): Cipher

    /**
     * Gets a decryption cipher created using the keys stored in the application keystore
     *
     * This function will create a keystore entry if it does not yet exist
     */
    fun requestDecryptionCipher(): Cipher

    /**
     * Encrypts a provided string with a cipher
     *
     * [cipher] must have been provided by [requestEncryptionCipher]
     */
    fun encryptString(initialText: String, cipher: Cipher): String

    /**
     * Decrypts a provided string with a cipher
     *
     * [cipher] must have been provided by [requestDecryptionCipher]
     */
    fun decryptString(cipherText: String, cipher: Cipher): String

    /**
     * Removes the security key from the app keystore
     */
    fun clearKey(): Boolean
}
