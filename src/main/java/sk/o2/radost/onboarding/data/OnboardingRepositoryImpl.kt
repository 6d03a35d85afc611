package sk.o2.radost.onboarding.data

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.withContext
import sk.o2.callmeback.CallMeBackApiClient
import sk.o2.callmeback.CallMeBackSourceApp
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationIdGenerator
import sk.o2.net.ApiException
import sk.o2.radost.onboarding.data.remote.OnboardingApiClient
import sk.o2.radost.onboarding.data.remote.PrepaidActivationOrderRequest
import sk.o2.radost.onboarding.data.remote.SimDataRequest

@SingleIn(OnboardingScope::class)
@ContributesBinding(OnboardingScope::class)
@Inject
public class OnboardingRepositoryImpl(
    private val apiClient: OnboardingApiClient,
    private val callMeBackApiClient: CallMeBackApiClient,
    private val gdprLogger: GdprLogger,
    private val mutationIdGenerator: MutationIdGenerator,
    private val dispatcherProvider: DispatcherProvider,
) : OnboardingRepository {
    override suspend fun verifyEmail(
        email: String,
        password: String,
    ) {
        apiClient.login(resource = email, password = password)
    }

    override suspend fun requestEmailVerification(
        email: String,
        password: String,
    ) {
        apiClient.register(resource = email, password = password)
    }

    override suspend fun confirmSimDelivery(
        email: String,
        password: String,
    ): Msisdn =
        try {
            apiClient.verifyPhone(resource = email, password = password)
        } catch (error: ApiException) {
            // Both 400 and 404 map to the same incorrect-serial exception. Every other API error
            // propagates as is.
            if (error.code == 400 || error.code == 404) {
                throw IncorrectSimSerialNumberException()
            }
            throw error
        }

    override suspend fun verifyEsimAndRetrievePukCode(
        email: String,
        password: String,
    ): String = apiClient.confirmCode(resource = email, password = password).pukCode

    override suspend fun retrieveMsisdn(
        email: String,
        password: String,
    ): Msisdn =
        try {
            apiClient.checkStatus(resource = email, password = password)
        } catch (error: ApiException) {
            // A 404 here means the number is not ready yet. It becomes a distinct exception so
            // callers can tell it apart from real failures.
            if (error.code == 404) {
                throw MsisdnNotGeneratedYetException()
            }
            throw error
        }

    override suspend fun generateMsisdn(
        email: String,
        password: String?,
    ) = gdprLogger.log(
        GdprLogEntry(
            params =
                mapOf(
                    "Name of consent" to "Marketing emails consent",
                    "Short text of the consent and URL" to "\"$email\"",
                    "Submitted state of consent" to
                        if (password.isNullOrEmpty()) "Checked" else "Submitted by button $email",
                ),
        ),
    )

    override suspend fun paymentCardRegistered(email: String) {
        // The call yields only a boolean. False is reported as a card not registered yet, so
        // callers can retry.
        val hasOrder = apiClient.getOrder(resource = email)
        if (!hasOrder) {
            throw PaymentCardNotRegisteredYetException()
        }
    }

    override suspend fun activateMsisdn(
        msisdn: Msisdn,
        password: String,
    ) {
        apiClient.sendContactData(resource = msisdn, password)
    }

    override suspend fun emailVerified(
        email: String,
    ) {
        val response = apiClient.resendSms(email)
        // Only the exact string "VERIFIED" passes. Any other status, including null, throws.
        if (response.bpEmailVerificationStatus != "VERIFIED") {
            throw EmailNotVerifiedYetException()
        }
    }

    override suspend fun verifySimActivated(
        email: String,
    ) {
        // An open order means the SIM is not active yet. verifyEsimActivated makes the same call
        // but throws the eSIM-specific exception.
        val response = apiClient.cancelOrder(email)
        if (response.hasOpenOrder) {
            throw SimNotActivatedYetException()
        }
    }

    override suspend fun setTrialStartTime(
        email: String,
        trialStart: Long,
    ) {
        apiClient.requestOtp(email, trialStart)
    }

    override suspend fun sendSimData(
        email: String,
        sim: Sim,
    ) {
        try {
            apiClient.sendSimData(email, SimDataRequest(sim.serialNumber, sim.pukCode))
        } catch (error: ApiException) {
            when {
                // The "already used" marker is checked first, so a 400 body that contains it and a
                // mismatch marker maps to SimCardAlreadyActivatedException. A 400 with neither
                // marker, or any other code, is rethrown unchanged.
                error.code == 400 && error.errorBody.contains("SIM_CARD_ALREADY_USED") ->
                    throw SimCardAlreadyActivatedException()
                error.code == 400 && (error.errorBody.contains("SIM_ICC_PUK_MISMATCH") || error.errorBody.contains("UNKNOWN_SIM")) ->
                    throw SimDataMismatchException()
                else -> throw error
            }
        }
    }

    override suspend fun validateMsisdn(
        msisdn: Msisdn,
        captchaToken: String,
    ) {
        callMeBackApiClient.callMeBack(msisdn, CallMeBackSourceApp.RA, captchaToken)
    }

    override suspend fun verifyEsimActivated(email: String) {
        val response = apiClient.cancelOrder(email)
        if (response.hasOpenOrder) {
            throw EsimNotActivatedYetException()
        }
    }

    override suspend fun submitOrder(
        email: String,
        order: Order,
    ): OrderSubmission {
        // Generated fresh on every call, sent with the request and returned as the order number.
        // Calling this again therefore produces a different id.
        val modificationId = mutationIdGenerator.generate()
        // Only a retail SIM sends its serial number and PUK. A delivered SIM and an eSIM send no
        // SIM block, and only an eSIM sets the eSIM flag.
        val (requestSim, isEsim) =
            when (val simType = order.simType) {
                is Order.SimType.Retail ->
                    PrepaidActivationOrderRequest.Sim(cardId = simType.sim.serialNumber, puk = simType.sim.pukCode) to false
                Order.SimType.DeliveredSim -> null to false
                Order.SimType.Esim -> null to true
            }
        val response =
            apiClient.activatePrepaidOrder(
                modificationId,
                email,
                PrepaidActivationOrderRequest(
                    tariffId = order.selectedTariffId.value,
                    crlPeriodId =
                        order.selectedAnnualPaymentPeriodId,
                    email = order.email,
                    shippingAddress =
                        order.shippingAddress.run {
                            PrepaidActivationOrderRequest.ShippingAddress(
                                streetName = street,
                                streetNumber = streetNumber,
                                city = city,
                                postalCode = zip,
                                countryCode = country,
                            )
                        },
                    cardPanToken = order.cardPaymentId?.toString(),
                    clientRequestId = order.clientRequestUniqueId,
                    approvals = order.approvals?.map { PrepaidActivationOrderRequest.Approval(it.name, it.approved) },
                    sim = requestSim,
                    eSim = isEsim,
                    ban = order.reward?.organization,
                    msisdn = order.reward?.salesman,
                    deliveryMethod =
                        when (order.deliveryMethod) {
                            Order.DeliveryMethod.NO_SHIPPING -> PrepaidActivationOrderRequest.DeliveryMethod.NO_SHIPPING
                            Order.DeliveryMethod.SHIPPING_POST -> PrepaidActivationOrderRequest.DeliveryMethod.SHIPPING_POST
                        },
                ),
            )
        // Only the eSIM path reads data back from the response. It needs both the validation token
        // and the MSISDN, and a missing one aborts the submission instead of returning a partial
        // result.
        return when (order.simType) {
            is Order.SimType.Esim -> {
                if (response.esimValidationToken != null && response.msisdn != null) {
                    OrderSubmission.Esim(
                        orderNumber = modificationId,
                        validationToken = response.esimValidationToken,
                        msisdn = response.msisdn,
                    )
                } else {
                    throw MissingValidationTokenOrMsisdnException()
                }
            }
            is Order.SimType.DeliveredSim -> OrderSubmission.Sim(modificationId)
            is Order.SimType.Retail -> OrderSubmission.Retail(modificationId)
        }
    }

    override suspend fun updateAddress(
        email: String,
        validationToken: String,
        updatedAddress: String,
    ) {
        apiClient.continueEsimOrder(email, validationToken, updatedAddress)
    }

    override suspend fun orderState(email: String): OrderState =
        withContext(dispatcherProvider.io()) {
            // The blacklist check runs first and returns early, so a blacklisted user never
            // triggers the order lookup.
            val isBlacklisted = apiClient.retrieveMsisdn(resource = email)
            if (isBlacklisted) {
                return@withContext OrderState.Blacklisted
            }

            val orderState =
                try {
                    val order =
                        apiClient.cancelOrder(
                            resource = email,
                        )
                    order.toInternalOrderState()
                } catch (error: ApiException) {
                    // A 404 counts as "no order" with the trial flag false. noOrderYetCheck then
                    // asks the server again before reporting the trial as unused.
                    if (error.code == 404) {
                        InternalOrderState.NoOrder(hasTrialAlreadyUsed = false)
                    } else {
                        throw error
                    }
                }

            when (orderState) {
                is InternalOrderState.Exists.DefaultFlow -> OrderState.OrderExists.DefaultFlow
                is InternalOrderState.Exists.RetailFlow -> OrderState.OrderExists.RetailFlow(orderState.simSerialNumber)
                is InternalOrderState.Exists.Msisdn -> OrderState.OrderExists.HasMsisdn(Msisdn(orderState.msisdn))
                is InternalOrderState.Execution -> OrderState.OrderExecution
                is InternalOrderState.NoOrder -> noOrderYetCheck(email, orderState)
            }
        }

    override suspend fun loginAssisted(args: AssistedOnboardingLoginArgs) {
        apiClient.assistedLogin(args)
    }

    private suspend fun noOrderYetCheck(
        email: String,
        noOrder: InternalOrderState.NoOrder,
    ): OrderState {
        val retailState =
            try {
                val esimStatusResponse = apiClient.getEsimStatus(email)
                FullAddress(
                    firstName = esimStatusResponse.firstName,
                    lastName = esimStatusResponse.lastName,
                    street = esimStatusResponse.address.street,
                    streetNumber = esimStatusResponse.address.streetNumber ?: "",
                    city = esimStatusResponse.address.city,
                    zip = esimStatusResponse.address.zip,
                    country = esimStatusResponse.address.country,
                )
            } catch (error: ApiException) {
                if (error.code == 404) {
                    null
                } else {
                    throw error
                }
            }
        return OrderState.NoOrderYet(
            hasTrialAlreadyUsed =
                noOrder.hasTrialAlreadyUsed ||
                    run {
                        try {
                            apiClient.resendSms(email).hasUsedRadostTrial
                        } catch (error: ApiException) {
                            if (error.code == 404) false else throw error
                        }
                    },
            prefetchedShippingAddress = retailState,
        )
    }
}
