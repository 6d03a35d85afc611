/*
 * Supplies the symmetric key used to encrypt stored values.
 */
package sk.o2.encryption

import javax.crypto.SecretKey

interface KeyGenerator {
  fun getSecretKey(): SecretKey
}
