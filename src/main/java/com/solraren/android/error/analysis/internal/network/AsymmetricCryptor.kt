/*
 * Encrypts byte arrays with RSA-OAEP, using SHA-256 for both the digest and MGF1, under a Base64
 * X.509 public key. The key is fetched from the provider on every encrypt call, so a key that
 * changes later is picked up without rebuilding the object. An optional Base64 PKCS#8 private key
 * is parsed once, at construction, into an RSA PrivateKey.
 */
package com.solraren.android.error.analysis.internal.network

import android.util.Base64.DEFAULT
import android.util.Base64.decode
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

internal class AsymmetricCryptor(
    private val publicKeyProvider: () -> ByteArray?,
    privateKey: ByteArray? = null,
) {

    private val privateKey: PrivateKey? = privateKey?.let {
        val privateKeySpec = PKCS8EncodedKeySpec(decode(it, DEFAULT))
        KeyFactory.getInstance("RSA").generatePrivate(privateKeySpec)
    }

    fun encrypt(data: ByteArray?): ByteArray? {
        // Returns null if the provider gives no key or if data is null. Otherwise the key spec,
        // key and cipher are all rebuilt for each call.
        return publicKeyProvider()?.let { key ->
            if (data != null) {
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                val keySpec = OAEPParameterSpec(
                    "SHA-256",
                    "MGF1",
                    MGF1ParameterSpec.SHA256,
                    PSource.PSpecified.DEFAULT,
                )
                val decodedKey = decode(key, DEFAULT)
                val publicKeySpec = X509EncodedKeySpec(decodedKey)
                val publicKey = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec)
                cipher.init(Cipher.ENCRYPT_MODE, publicKey, keySpec)
                // OAEP with SHA-256 limits the plaintext to the key size minus 66 bytes, for
                // example 190 bytes with a 2048-bit key. Longer input makes doFinal throw.
                cipher.doFinal(data)
            } else {
                null
            }
        }
    }
}
