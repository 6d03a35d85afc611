/*
 * A service is either Active, with optional activation and expiry times, or Inactive.
 */
package sk.o2.services

import kotlinx.serialization.Serializable

@Serializable
sealed class ServiceStatus {
    @Serializable
    data class Active(
        val activatedAt: Long?,
        val validUntil: Long?,
    ) : ServiceStatus()

    @Serializable
    data object Inactive : ServiceStatus()
}
