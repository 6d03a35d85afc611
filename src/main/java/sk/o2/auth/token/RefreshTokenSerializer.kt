/*
 * Serializes RefreshToken through IdSerializer and rebuilds it with the RefreshToken constructor.
 */
package sk.o2.auth.token

import sk.o2.serialization.IdSerializer

object RefreshTokenSerializer : IdSerializer<RefreshToken>(
    factory = ::RefreshToken,
    serialName = "RefreshToken"
)
