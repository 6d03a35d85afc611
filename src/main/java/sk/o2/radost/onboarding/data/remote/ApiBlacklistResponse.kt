/*
 * Blacklist check result with one required flag, visible only inside this module.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiBlacklistResponse(val isOnBlacklist: Boolean)
