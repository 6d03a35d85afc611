package sk.o2.payment.consent

import dev.zacsweers.metro.Inject
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger

/**
 * Logs the payment card consent the subscriber gave (the consent text as shown) and returns the
 * log entry's id, which the card registration sends along.
 */
@Inject
class GdprPaymentConsentHelper(
    private val gdprLogger: GdprLogger,
) {
    suspend fun createConsentToken(consentText: String): String =
        gdprLogger.log(
            GdprLogEntry(
                mapOf(
                    "Name of consent" to "Payment card consent MIT",
                    "Short text of the consent and URL" to "\"" + consentText + "\"",
                    "Submitted state of consent" to "Checked",
                ),
            ),
        )
}
