/*
 * Registers a card on the IO dispatcher. It reads the stored consent from config and passes the
 * consent text through the GDPR logger. It then calls the API client with both. The API response
 * is mapped to the domain RegisterCardInfo, with the gateway URL wrapped in Url.
 */
package sk.o2.radost.purchase.card.data

import kotlinx.coroutines.withContext
import sk.o2.config.ConfigDao
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.payment.model.RegisterCardInfo
import sk.o2.url.Url

class OnboardingRegisteredCardRepositoryImpl(
    private val configDao: ConfigDao,
    private val apiClient: OnboardingRegisteredCardApiClient,
    private val gdprLogger: GdprLogger,
    private val dispatcherProvider: DispatcherProvider,
) : OnboardingRegisteredCardRepository {

    override suspend fun registerCard(consentText: String): RegisterCardInfo =
        withContext(dispatcherProvider.io) {
            // Throws IllegalStateException when the config lookup returns null, which happens when
            // no consent value was parsed.
            val consent =
                configDao.get(OnboardingRegisteredCardConsentConfigKey)
                    ?: error("No card consent")
            // The logger's return value, not the raw text, is what gets sent as consentText. The
            // raw text is wrapped in double quotes, so Pay now is logged as "Pay now".
            val organizedConsentText =
                gdprLogger.log(
                    GdprLogEntry(
                        mapOf(
                            "Name of consent" to "Payment card consent MIT",
                            "Short text of the consent and URL" to
                                "\"" + consentText + "\"",
                            "Submitted state of consent" to "Checked",
                        ),
                    ),
                )
            // Only id and gatewayUrl are carried into the domain model.
            apiClient
                .registerCard(consent = consent, consentText = organizedConsentText)
                .let { RegisterCardInfo(id = it.id, gatewayUrl = Url(it.gatewayUrl)) }
        }
}
