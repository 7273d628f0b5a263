/*
 * Implements ICryptoUtils with one RSA key pair held in the Android Keystore under a fixed alias.
 * Both cipher factories go through requestKey, which reuses the stored entry or generates it on
 * first use. Encryption uses the certificate's public key and decryption uses the private key.
 * encryptString and decryptString only run doFinal on a cipher from those factories and convert
 * between bytes and Base64 text. clearKey deletes the alias, so the next cipher request creates a
 * fresh pair and text encrypted before that can no longer be decrypted.
 */
package com.garbelio.domain.utils

import com.melrevia.authentication.domain.util.ICryptoUtils
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import android.util.Base64
import com.garbelio.platform.utils.logging.logError
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher

/**
 * authenticationRequired only takes effect when the key pair is generated, and an existing key
 * keeps the setting it was created with.
 */
internal class CipherUtils(private val authenticationRequired: Boolean): ICryptoUtils {

    companion object {
        private const val SECURITY_KEY = "SECURITY_KEY"
    }

    /**
     * Encrypts a string with the given cipher and returns it Base64 encoded
     */
    override fun encryptString(initialText: String, cipher: Cipher): String {
        // With a 2048-bit key and PKCS1 padding one doFinal call accepts at most 256 - 11 = 245
        // bytes of UTF-8 input.
        val encodedBytes = cipher.doFinal(initialText.toByteArray())
        return Base64.encodeToString(encodedBytes, Base64.DEFAULT)
    }

    override fun decryptString(cipherText: String, cipher: Cipher): String {
        return try {
            // Any failure, from bad Base64 to a wrong key, returns an empty string, the same
            // result as decrypting empty text.
            val bytes = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT))
            String(bytes)
        } catch (e: Exception) {
            ""
        }
    }

    override fun requestEncryptionCipher(): Cipher {
        val privateKeyEntry = requestKey()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.certificate.publicKey as RSAPublicKey)
        return cipher
    }

    override fun requestDecryptionCipher(): Cipher {
        val privateKeyEntry = requestKey()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
        return cipher
    }

    /**
     * Method returns the security key if one is stored, else generates a new one
     */
    private fun requestKey(): KeyStore.PrivateKeyEntry {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")

        // The Android Keystore must be loaded before containsAlias or getEntry can be used on it.
        keyStore.load(null) // Don't remove this line.

        if (keyStore.containsAlias(SECURITY_KEY)) {
            // If the alias exists but getEntry returns null, execution falls through and a new
            // pair is generated under the same alias.
            keyStore.getEntry(SECURITY_KEY, null)?.let { return it as KeyStore.PrivateKeyEntry }
        }

        val builder = KeyGenParameterSpec.Builder(SECURITY_KEY,
                PURPOSE_ENCRYPT or PURPOSE_DECRYPT)

        val spec =
                builder.setDigests(KeyProperties.DIGEST_SHA256)
                        .setUserAuthenticationRequired(authenticationRequired)
                        .setKeySize(2048)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build()

        keyPairGenerator.initialize(spec)
        // Generating the pair stores it in the keystore under SECURITY_KEY, so the returned pair
        // is not needed and is read back below.
        keyPairGenerator.generateKeyPair()

        return keyStore.getEntry(SECURITY_KEY, null) as KeyStore.PrivateKeyEntry
    }

    override fun clearKey(): Boolean {
        return try {
            KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                deleteEntry(SECURITY_KEY)
            }
            // This return exits clearKey directly from inside the try block.
            return true
        } catch (e: Exception) {
            logError(CipherUtils::class.java.simpleName, "Clear key error", e)
            return false
        }
    }
}
