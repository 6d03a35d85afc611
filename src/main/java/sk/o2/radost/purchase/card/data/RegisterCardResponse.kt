/*
 * Serializable response wrapper; the API client returns its urlParams field as the registration
 * result.
 */
package sk.o2.radost.purchase.card.data

import kotlinx.serialization.Serializable
import sk.o2.payment.model.ApiRegisterCardInfo

@Serializable internal data class RegisterCardResponse(val urlParams: ApiRegisterCardInfo)
