/*
 * Encrypts strings with AES-GCM using the keystore key and packs the IV and ciphertext into one
 * Base64 string. decrypt reads back the layout written by encrypt, checks the lengths first, and
 * returns null instead of throwing on any failure.
 */
package sk.o2.encryption

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

import sk.o2.hash.Base64Flags
import sk.o2.hash.charset
import sk.o2.hash.decodeBase64
import sk.o2.hash.encodeBase64
import sk.o2.logger.LOG

@ContributesBinding(AppScope::class)
@Inject
@SingleIn(AppScope::class)
class ValueEncryptorImpl(
  private val keyGenerator: KeyGenerator,
) : ValueEncryptor {

  /**
   * The key is fetched lazily, on the first encrypt or decrypt, and then reused.
   */
  private val secretKey by lazy { keyGenerator.getSecretKey() }

  override fun encrypt(value: String): String {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)

    val encryptedData = cipher.doFinal(value.toByteArray(charset))
    // Read after init, because the cipher generates a fresh IV on each init.
    val iv = cipher.iv

    // Layout: [iv length (1 byte)][iv][ciphertext]
    val combined = ByteArray(1 + iv.size + encryptedData.size)
    combined[0] = iv.size.toByte()
    iv.copyInto(combined, 1)
    encryptedData.copyInto(combined, 1 + iv.size)

    return String(encodeBase64(combined, Base64Flags.DEFAULT), charset)
  }

  override fun decrypt(value: String): String? {
    return try {
      val decoded = decodeBase64(value.toByteArray(charset))

      if (decoded.size <= 1) throw IllegalArgumentException("Invalid encrypted token")

      // Masking keeps the length unsigned, so a stored 200 is not read back as -56.
      val ivSize = decoded[0].toInt().and(0xFF)
      // At least one ciphertext byte must follow the IV; with a 12-byte IV, the decoded data must
      // be longer than 13 bytes.
      if (decoded.size <= 1 + ivSize) throw IllegalArgumentException("Invalid encrypted token")

      val iv = decoded.copyOfRange(1, 1 + ivSize)
      val cipherText = decoded.copyOfRange(1 + ivSize, decoded.size)

      val cipher = Cipher.getInstance("AES/GCM/NoPadding")
      // Authentication tag length in bits; doFinal throws if the data was altered.
      val spec = GCMParameterSpec(128, iv)
      cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

      val decrypted = cipher.doFinal(cipherText)
      String(decrypted, charset)
    } catch (e: Exception) {
      LOG.recordThrowable(e)
      null
    }
  }
}
