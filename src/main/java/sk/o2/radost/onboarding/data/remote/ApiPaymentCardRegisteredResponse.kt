/*
 * Module-internal serializable reply carrying one required boolean, isRegistered.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiPaymentCardRegisteredResponse(
    val isRegistered: Boolean,
)
