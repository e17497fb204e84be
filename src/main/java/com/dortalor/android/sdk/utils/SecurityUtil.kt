/*
 * Encrypts and decrypts strings with AES-GCM keys held in a key store under caller-chosen aliases.
 * The key store, cipher, key generator and UTF-8 charset are each created lazily on first use and
 * then reused, so one cipher instance serves both directions. encryptData must run before
 * decryptData on the same instance, because decryption reuses the cipher's current IV.
 */
package com.dortalor.android.sdk.utils

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import com.google.ik_sdk.checks.AesKeyGeneratorFactory
import com.google.ik_sdk.checks.GcmCipherFactory
import com.google.ik_sdk.checks.KeyStoreLoader
import com.google.ik_sdk.checks.Utf8CharsetSupplier
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

@RequiresApi(Build.VERSION_CODES.M)
internal class SecurityUtil {

    private val keyStore: KeyStore by lazy(KeyStoreLoader(this))

    private val cipher: Cipher by lazy(GcmCipherFactory.instance)

    private val keyGenerator: KeyGenerator by lazy(AesKeyGeneratorFactory(this))

    private val charset: Charset by lazy(Utf8CharsetSupplier.instance)

    @JvmField
    val provider = "ik_sdk_data_store_provider"

    /**
     * Initializes the generator with a spec that allows GCM without padding for both purposes,
     * then generates and returns a new key for the alias.
     */
    private fun generateSecretKey(keyAlias: String): SecretKey {
        return keyGenerator.run {
            init(
                KeyGenParameterSpec.Builder(
                    keyAlias,
                    // Key may be used for both encryption and decryption
                    KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )

            generateKey()
        }

    }

    // keystore
    private fun getSecretKey(keyAlias: String): SecretKey {
        // Throws if the alias has no entry, because the null result fails the cast.
        val secretKeyEntry = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
        return secretKeyEntry.secretKey
    }

    fun encryptData(keyAlias: String, text: String): ByteArray {
        cipher.run {
            // A stored key for the alias is reused; a new one is generated only when none exists.
            init(
                Cipher.ENCRYPT_MODE,
                if (keyStore.containsAlias(keyAlias)) getSecretKey(keyAlias) else generateSecretKey(keyAlias)
            )
            // The result is the ciphertext with the GCM tag appended. The IV chosen during init is
            // not part of it.
            return doFinal(text.toByteArray(charset))
        }
    }

    fun decryptData(keyAlias: String, encryptedData: ByteArray): String {
        cipher.run {
            // The IV is taken from the cipher's previous initialization
            init(
                Cipher.DECRYPT_MODE,
                getSecretKey(keyAlias),
                GCMParameterSpec(128, iv)
            )
            return String(doFinal(encryptedData), charset)
        }
    }
}
