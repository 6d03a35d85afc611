package sk.o2.hash

import java.security.MessageDigest

/** The SHA-256 digest of [bytes]. */
fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
