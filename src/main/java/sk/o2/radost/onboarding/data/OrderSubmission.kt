/*
 * Result of a submitted order for each SIM kind, each with a mutation id; the eSIM case also
 * carries a validation token and a number.
 */
package sk.o2.radost.onboarding.data

import sk.o2.mutation.MutationId

sealed class OrderSubmission {
    data class Retail(val mutationId: MutationId) : OrderSubmission()

    data class Sim(val mutationId: MutationId) : OrderSubmission()

    data class Esim(
        val mutationId: MutationId,
        val esimValidationToken: String,
        val msisdn: String,
    ) : OrderSubmission()
}
