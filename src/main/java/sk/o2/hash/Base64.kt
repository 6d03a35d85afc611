package sk.o2.hash

import android.util.Base64
import java.nio.charset.Charset

/** The charset that encoded text is written and read in. */
val charset: Charset = Charsets.UTF_8

fun encodeBase64(bytes: ByteArray, flags: Base64Flags = Base64Flags.DEFAULT): ByteArray = Base64.encode(bytes, flags.value)

fun decodeBase64(bytes: ByteArray, flags: Base64Flags = Base64Flags.DEFAULT): ByteArray = Base64.decode(bytes, flags.value)
