package sk.o2.radost.purchase.card.data

import kotlinx.serialization.Serializable

/** The body of the purchase's card authorization: the configured consent and its logged text. */
@Serializable
internal data class OnboardingPaymentRegisterCardRequest(
    val consent: String,
    val consentText: String,
)
