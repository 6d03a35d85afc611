/*
 * Maps the order search response to InternalOrderState.
 */
package sk.o2.radost.onboarding.data

import sk.o2.radost.onboarding.data.remote.ApiSubscriberOrderSearchResponse

fun toInternalOrderState(remote: ApiSubscriberOrderSearchResponse): InternalOrderState {
    val simSerialNumber = remote.simSerialNumber
    val msisdn = remote.msisdn
    val orderStatus = remote.orderStatus

    // The first matching branch wins, so a non-blank msisdn beats any status, and an unknown
    // status throws IllegalStateException.
    return when {
        // A null trial flag counts as false.
        !remote.hasOpenOrder -> InternalOrderState.NoOrder(remote.openTrialOrder ?: false)

        !msisdn.isNullOrBlank() -> InternalOrderState.Exists.Msisdn(msisdn)

        orderStatus == "ORDEREXECUTION" -> InternalOrderState.Execution

        orderStatus == "ORDERHANDLING" -> {
            // A null retailFlow or a blank serial falls back to DefaultFlow.
            if (remote.retailFlow == true && !simSerialNumber.isNullOrBlank()) {
                InternalOrderState.Exists.RetailFlow(simSerialNumber)
            } else {
                InternalOrderState.Exists.DefaultFlow
            }
        }

        else -> error("Unknown orderStatus($orderStatus)")
    }
}
