/*
 * Runs card registration, consent updates and unregistering for one subscriber's payment card, and
 * keeps the locally stored card in step with the server. Every suspend method switches to the IO
 * dispatcher before touching the API client or DAO. Registration and consent updates both pair the
 * latest consent id from config with a token built from the accepted text. Syncing, consent
 * updates and unregistering store the card the server returns, where null clears it. observeCard
 * only reads the DAO.
 */
package sk.o2.registeredcard

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import sk.o2.config.ConfigDao
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.net.ApiException
import sk.o2.payment.consent.GdprPaymentConsentHelper
import sk.o2.payment.model.RegisterCardInfo
import sk.o2.registeredcard.remote.RegisteredCardApiClient
import sk.o2.subscriber.SubscriberId
import sk.o2.url.Url

@Inject
@SingleIn(SubscriberScope::class)
@ContributesBinding(SubscriberScope::class)
internal class RegisteredCardRepositoryImpl(
    private val subscriberId: SubscriberId,
    private val gdprPaymentConsentHelper: GdprPaymentConsentHelper,
    private val registeredCardDao: RegisteredCardDao,
    private val configDao: ConfigDao,
    private val apiClient: RegisteredCardApiClient,
    private val dispatcherProvider: DispatcherProvider,
) : RegisteredCardRepository {

    override suspend fun initiateCardRegistration(consentText: String): RegisterCardInfo = withContext(dispatcherProvider.io) {
        // Throws IllegalStateException when config holds no consent id; the cast throws if the
        // stored value is not a String.
        val consentId = checkNotNull(configDao.getValue(LatestRegisteredCardConsentConfigKey) as String?) {
            "No card consent"
        }
        // Built from the exact text the user accepted and sent as trackingId.
        val idToken = gdprPaymentConsentHelper.createConsentToken(consentText)

        val info = try {
            apiClient.registerCard(shortToken = consentId, trackingId = idToken)
        } catch (ex: ApiException) {
            // A 403 from the server means card registration is unavailable.
            throw when (ex.code) {
                // Any other ApiException is rethrown unchanged; other exception types are not
                // caught here.
                403 -> CardRegistrationUnavailableException()
                else -> ex
            }
        }

        // Nothing is written to the DAO here. A missing gateway url throws IllegalStateException.
        RegisterCardInfo(
            id = info.paymentId,
            gatewayUrl = Url(checkNotNull(info.url) { "No gateway url" }),
        )
    }

    override suspend fun syncRegisteredCard() {
        withContext(dispatcherProvider.io) {
            // A null server reply means no card and maps to null.
            val registeredCard = apiClient.registeredCard()?.let {
                RegisteredCard(
                    id = it.id,
                    number = it.maskedCardNumber,
                    consent = it.consent,
                )
            }
            // Replacing with null removes a stored card that the server no longer reports.
            registeredCardDao.replace(
                subscriberId = subscriberId,
                card = registeredCard,
            )
        }
    }

    override suspend fun updateConsent(consent: String) {
        withContext(dispatcherProvider.io) {
            // Needs a stored card, so a sync must have stored one first or this throws.
            val card = checkNotNull(registeredCardDao.loadRegisteredCard(subscriberId)) { "No registered card" }
            // As in a registration: the latest consent's id, with the log entry of the consent text accepted.
            val consentId = checkNotNull(configDao.getValue(LatestRegisteredCardConsentConfigKey) as String?) { "No card consent" }
            val updated = apiClient.updateCardConsent(card.id, shortToken = consentId, trackingId = gdprPaymentConsentHelper.createConsentToken(consent))
            // The returned card replaces the stored one; a null reply clears it.
            registeredCardDao.replace(subscriberId, updated?.let { RegisteredCard(it.id, it.maskedCardNumber, it.consent) })
        }
    }

    override suspend fun unregister() {
        withContext(dispatcherProvider.io) {
            // With no stored card the server is not called.
            val card = registeredCardDao.loadRegisteredCard(subscriberId) ?: return@withContext
            val remaining = apiClient.unregisterCard(card.id)
            registeredCardDao.replace(subscriberId, remaining?.let { RegisteredCard(it.id, it.maskedCardNumber, it.consent) })
        }
    }

    /**
     * Emits the stored card and its later changes without fetching from the server.
     */
    override fun observeCard(): Flow<RegisteredCard?> =
        registeredCardDao.registeredCard(subscriberId)
}
