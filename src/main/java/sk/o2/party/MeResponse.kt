/*
 * Serializable response whose only field is a single user profile.
 */
package sk.o2.party

import kotlinx.serialization.Serializable

@Serializable
internal data class MeResponse(val userProfile:ApiMeUserProfile)
