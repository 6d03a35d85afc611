/*
 * Wraps a refresh token string as a typed Id, serialized through RefreshTokenSerializer.
 */
package sk.o2.auth.token

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable(with = RefreshTokenSerializer::class)
data class RefreshToken(
    override val value: String
) : Id
