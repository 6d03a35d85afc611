/*
 * Returns the AES key kept in the Android Keystore under a fixed alias and generates it on first
 * use. Each call loads the keystore again, and the key is created as a 256-bit GCM key that can
 * both encrypt and decrypt.
 */
package sk.o2.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import java.security.KeyStore
import java.security.KeyStore.SecretKeyEntry

import javax.crypto.SecretKey

@ContributesBinding(AppScope::class)
@Inject
class KeyGeneratorImpl : KeyGenerator {

  override fun getSecretKey(): SecretKey {
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    // A missing entry, or an entry that is not a secret key, gives null and leads to a new key
    // being generated.
    val existingKey = keyStore.getEntry("keystore_key", null) as? SecretKeyEntry
    return existingKey?.secretKey ?: createKey()
  }

  private fun createKey(): SecretKey {
    val keyGenerator =
      javax.crypto.KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    val keyGenParameterSpec = KeyGenParameterSpec.Builder(
      "keystore_key",
      KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
    )
      .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
      .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
      .setRandomizedEncryptionRequired(true)
      .setUserAuthenticationRequired(false)
      .setKeySize(256)
      .build()

    keyGenerator.init(keyGenParameterSpec)
    return keyGenerator.generateKey()
  }
}
