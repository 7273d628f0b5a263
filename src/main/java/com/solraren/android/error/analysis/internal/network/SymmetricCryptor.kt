/*
 * Encrypts data with AES in CTR mode without padding. The key and IV come from the constructor,
 * and each one that is absent becomes 16 bytes from SecureRandom.
 */
package com.solraren.android.error.analysis.internal.network

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class SymmetricCryptor(
    key: ByteArray? = null,
    initializationVector: ByteArray? = null,
) {

    /**
     * A random key is 16 bytes, which gives AES-128. A key that is supplied must be 16, 24 or 32
     * bytes, or init throws.
     */
    val secretKey: SecretKeySpec = SecretKeySpec(key ?: randomBytes(BYTES_KEY_LENGTH), "AES")
    val iv: IvParameterSpec = IvParameterSpec(initializationVector ?: randomBytes(BYTES_KEY_LENGTH))

    private fun randomBytes(size: Int): ByteArray =
        ByteArray(size).also { SecureRandom().nextBytes(it) }

    fun encrypt(data: ByteArray?): ByteArray? {
        return if (data != null) {
            // Each call creates a fresh Cipher with the same key and IV. The output length equals
            // the input length.
            with(Cipher.getInstance("AES/CTR/NoPadding")) {
                init(Cipher.ENCRYPT_MODE, secretKey, this@SymmetricCryptor.iv)
                doFinal(data)
            }
        } else {
            null
        }
    }

    companion object {
        private const val BYTES_KEY_LENGTH = 16
    }
}
