/*
 * Switches a subscriber's line to an eSIM. startChangeToEsim checks the device and the subscriber,
 * then asks the backend to begin the change. verifyPin exchanges a PIN for a validation token and
 * stores it through esimChangeDao. install reads that token back, obtains activation parameters
 * and a PUK code, and stores them. It then downloads the profile, waits for the status checks to
 * finish and confirms the change. The DAO is the only link between verifyPin and install, so
 * verifyPin must succeed first. Progress is published on progressFlow while the status is polled.
 */
package sk.o2.radost

import dev.zacsweers.metro.Inject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import sk.o2.base.EnvironmentConfig
import sk.o2.esim.EsimManagerFactoryImpl
import sk.o2.esim.EsimProfile
import sk.o2.esim.EsimSdkUnsupportedException
import sk.o2.esim.EsimStatus
import sk.o2.esim.EsimValidationToken
import sk.o2.esim.checkEsimStatusRepeatedly
import sk.o2.net.ApiException
import sk.o2.radost.esim.EsimChangeException
import sk.o2.subscriber.Subscriber
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission
import sk.o2.subscriber.SubscriberRepository

@Inject
public class EsimChangeRepository(
    private val subscriberId: SubscriberId,
    private val esimManagerFactory: EsimManagerFactoryImpl,
    private val esimChangeDao: EsimChangeDao,
    private val subscriberRepository: SubscriberRepository,
    private val apiClient: EsimChangeApiClientImpl,
    private val environmentConfig: EnvironmentConfig,
) {

    /**
     * With no replay or buffer, values emitted while nobody collects are dropped, and with
     * collectors each emit waits until every collector takes the value, so a slow collector slows
     * install's polling.
     */
    public val progressFlow: MutableSharedFlow<Int> = MutableSharedFlow()

    /**
     * Takes only the first current value of the subscriber flow; a null subscriber throws instead
     * of returning false.
     */
    public suspend fun canSubscriberRequestEsim(): Boolean {
        val subscriber =
            subscriberRepository.subscriber.first()
                ?: throw IllegalStateException("Subscriber not found.")

        return subscriber.isEligibleForEsim
    }

    public suspend fun install() {
        val params =
            esimChangeDao
                .observeEsimChangeParams(subscriberId)
                .first()

        // A null params row or token means verifyPin has not stored one, so this fails before any
        // SDK or API call.
        val validationToken =
            params?.validationToken
                ?: throw IllegalStateException("Missing eSim validation token.")

        val subscriber =
            subscriberRepository
                .subscriber
                .first()

        val msisdn =
            subscriber?.msisdn
                ?: throw IllegalStateException("Missing msisdn from subscriber.")

        val esimManager =
            esimManagerFactory.create()

        val activationParams =
            esimManager.activationCode(
                token = validationToken,
                msisdn = msisdn,
                profile = EsimProfile.RA,
            )

        // The same activation code is later passed as the activation code, the SIM serial number
        // and the ICCID.
        val pukCode =
            apiClient.verifyEsimAndRetrievePukCode(
                simSerialNumber = activationParams.activationCode,
            )

        val manualParams =
            EsimChangeManualInstallParams(
                msisdn,
                pukCode,
                activationParams,
            )

        // Written before the try block, so these manual-install parameters stay stored even when
        // download, polling or confirmation fails.
        esimChangeDao.updateEsimChangeParams(
            subscriberId = subscriberId,
            validationToken = validationToken,
            manualInstallParams = manualParams,
        )

        try {
            esimManager.downloadProfile(
                token = validationToken,
                activationCode = activationParams.activationCode,
            )

            // collect returns only when the status flow completes; only InProgress statuses are
            // forwarded, and any other status is ignored here.
            esimManager
                .checkEsimStatusRepeatedly(
                    environmentConfig = environmentConfig,
                    esimValidationToken = validationToken,
                    msisdn = msisdn,
                    iccid = activationParams.activationCode,
                )
                .collect { status ->
                    if (status is EsimStatus.InProgress) {
                        progressFlow.emit(status.progress)
                    }
                }

            apiClient.esimChangeConfirm(
                iccid = activationParams.activationCode,
                pukCode = pukCode,
            )
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown unchanged so the coroutine stops normally instead of being
            // reported as an install failure.
            throw cancellation
        } catch (t: Exception) {
            // Every other exception, including API errors from the confirm call, becomes
            // AutomaticInstallFailed and the original cause is not attached.
            throw EsimChangeException.AutomaticInstallFailed()
        }
    }

    public suspend fun resendEmailWithPin() {
        try {
            apiClient.resendEmailWithPin()
        } catch (e: ApiException) {
            throw e.toEsimChangeException()
        }
    }

    public suspend fun startChangeToEsim() {
        // A device without eSIM SDK support is treated as not eligible.
        val esimManager =
            try {
                esimManagerFactory.create()
            } catch (e: EsimSdkUnsupportedException) {
                null
            }
        // Both a factory that throws EsimSdkUnsupportedException and a manager reporting false end
        // here; device support is checked before subscriber eligibility or any API call.
        if (esimManager?.isSupported() != true) {
            throw EsimChangeException.EsimNotEligible()
        }
        if (!canSubscriberRequestEsim()) {
            throw EsimChangeException.SubscriberNotEligibleToRequestEsim()
        }
        try {
            apiClient.startChangeToEsim()
        } catch (e: ApiException) {
            throw e.toEsimChangeException()
        }
    }

    public suspend fun verifyPin(pin: String) {
        val token = try {
            apiClient.verifyPin(pin = pin)
        } catch (e: ApiException) {
            throw e.toEsimChangeException()
        }
        // Passing null replaces any manual-install parameters saved by an earlier install, leaving
        // only the new token.
        esimChangeDao.updateEsimChangeParams(
            subscriberId = subscriberId,
            validationToken = EsimValidationToken(token),
            manualInstallParams = null,
        )
    }
}

/**
 * A line may request an eSIM only where the user may make changes to it: a line the user can only
 * read is not eligible.
 */
private val Subscriber.isEligibleForEsim: Boolean
    get() = SubscriberPermission.WRITE in permissions
