/*
 * Serializes AccessToken through IdSerializer and rebuilds it with the AccessToken constructor.
 */
package sk.o2.auth.token

import sk.o2.serialization.IdSerializer

object AccessTokenSerializer : IdSerializer<AccessToken>(
    factory = ::AccessToken,
    serialName = "AccessToken"
)
