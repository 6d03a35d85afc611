/*
 * Wraps an access token string as a typed Id, serialized through AccessTokenSerializer.
 */
package sk.o2.auth.token

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable(with = AccessTokenSerializer::class)
data class AccessToken(
    override val value: String
) : Id
