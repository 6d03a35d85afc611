package sk.o2.registeredcard.remote

import kotlinx.serialization.Serializable
import sk.o2.payment.model.ApiPaymentInfo

/** Answer of a card registration: the payment and where the bank gateway continues. */
@Serializable
internal data class RegisterCardResponse(val urlParams: ApiPaymentInfo)
