package com.melrevia.authentication.domain.util

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.melrevia.utils.CrashReporting

import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey

import javax.crypto.Cipher

/**
 * Tools for managing and using cryptographic ciphers stored in the android keystore
 *
 * @param authenticationRequired If set to true, the generated key
 * requires user authentication before it can be used.
 */
class CipherUtils(private val authenticationRequired: Boolean): ICryptoUtils {
    /**
     * Every CipherUtils instance shares this one keystore alias, whatever its
     * authenticationRequired setting.
     */
    companion object {
        private const val SECURITY_KEY = "SECURITY_KEY"
    }

    /**
     * The first caller's authenticationRequired setting is fixed into the key; later instances
     * reuse it as it stands until clearKey.
     */
    private fun requestKey(): KeyStore.PrivateKeyEntry {
        // Get the existing key from the keystore. Generate it if required
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        val keyGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        // AndroidKeyStore takes a null load parameter; the call is required before entries can be
        // read.
        keyStore.load(null)

        // Attempt to load key from the keystore
        val secretKeyEntry = keyStore.getEntry(SECURITY_KEY, null) as KeyStore.PrivateKeyEntry?
        if (secretKeyEntry != null) {
            return secretKeyEntry
        }

        //Key does not yet exist on the keystore, create a new key

        // Create a new key in the keychain if one doesn't exist
        keyStore.load(null)
        // The padding set here must match the "RSA/ECB/PKCS1Padding" transformation used by both
        // cipher requests.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(SECURITY_KEY, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setUserAuthenticationRequired(authenticationRequired)
            .setKeySize(2048)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)

        keyGenerator.initialize(keyGenParameterSpec.build())
        // The pair is stored under SECURITY_KEY as a side effect, so it is read back from the
        // keystore rather than from the return value.
        keyGenerator.generateKeyPair()

        return keyStore.getEntry(SECURITY_KEY, null) as KeyStore.PrivateKeyEntry
    }

    override fun requestEncryptionCipher(): Cipher {
        val privateKeyEntry = requestKey()
        val encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // Encryption uses the public key from the certificate, which is usable without user
        // authentication; only decryption may need it.
        val publicKey = privateKeyEntry.certificate.publicKey as RSAPublicKey
        encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey)

        return encryptCipher
    }

    override fun requestDecryptionCipher(): Cipher {
        val privateKeyEntry = requestKey()
        val decryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        decryptCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)

        return decryptCipher
    }

    override fun encryptString(initialText: String, cipher: Cipher): String {
        // Uses the platform default charset both here and in decryptString.
        val encryptedData = cipher.doFinal(initialText.toByteArray())
        // Base64.DEFAULT inserts line breaks; decryptString uses the same flag so round trips
        // match.
        return Base64.encodeToString(encryptedData, Base64.DEFAULT)
    }

    override fun decryptString(cipherText: String, cipher: Cipher): String {
        return String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)))
    }

    /**
     * Returns false and reports the error instead of throwing; a later request will generate a
     * fresh key, so older ciphertext becomes undecryptable.
     */
    override fun clearKey(): Boolean {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(SECURITY_KEY)
            true
        } catch (e: Exception) {
            //Report the exception
            CrashReporting.logException(e)
            false
        }
    }
}
