package sk.o2.encryption

interface ValueEncryptor {
  fun encrypt(value: String): String
  fun decrypt(value: String): String?
}
