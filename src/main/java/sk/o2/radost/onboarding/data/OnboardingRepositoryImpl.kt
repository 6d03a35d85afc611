/*
 * Implements the onboarding repository on top of the onboarding API client, the call-me-back
 * client and a GDPR logger. Most methods forward a single API call. Several translate ApiException
 * statuses or error messages into domain exceptions. The status checks return normally on success
 * and throw a specific NotYet exception while the awaited state has not been reached. submitOrder
 * builds the activation request and tags it with a newly generated mutation id, and orderState
 * combines blacklist, order, ID-card and prospect lookups into one OrderState.
 */
package sk.o2.radost.onboarding.data

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import sk.o2.onboarding.di.OnboardingScope
import kotlinx.coroutines.withContext
import sk.o2.callmeback.CallMeBackApiClient
import sk.o2.callmeback.CallMeBackSourceApp
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.msisdn.Msisdn
import sk.o2.msisdn.parseMsisdn
import sk.o2.mutation.MutationIdGenerator
import sk.o2.net.ApiException
import sk.o2.radost.onboarding.data.remote.OnboardingApiClient
import sk.o2.radost.onboarding.data.remote.PrepaidActivationOrderRequest
import sk.o2.radost.onboarding.data.remote.SimDataRequest

/**
 * One instance exists per OnboardingScope, and it is bound as that scope's OnboardingRepository.
 */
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
        tuid: String,
        email: String,
    ) {
        apiClient.login(tuid, email)
    }

    override suspend fun requestEmailVerification(
        tuid: String,
        email: String,
    ) {
        apiClient.register(tuid, email)
    }

    override suspend fun confirmSimDelivery(
        tuid: String,
        simSerialNumber: String,
    ): Msisdn =
        try {
            apiClient.confirmSimDelivery(tuid, simSerialNumber)
        } catch (error: ApiException) {
            // Both 400 and 404 mean the serial number was not accepted. Any other status, or a
            // non-API failure, propagates unchanged.
            if (error.status == 400 || error.status == 404) {
                throw IncorrectSimSerialNumberException()
            }
            throw error
        }

    override suspend fun verifyEsimAndRetrievePukCode(
        tuid: String,
        simSerialNumber: String,
    ): String = apiClient.verifyEsimAndRetrievePukCode(tuid, simSerialNumber).pukCode

    override suspend fun retrieveMsisdn(
        tuid: String,
        simSerialNumber: String,
    ): Msisdn =
        try {
            apiClient.retrieveMsisdn(tuid, simSerialNumber)
        } catch (error: ApiException) {
            // A 404 here means the number does not exist yet, not a hard failure. Every other
            // status is rethrown.
            if (error.status == 404) {
                throw MsisdnNotGeneratedYetException()
            }
            throw error
        }

    /**
     * The entry records the email wrapped in quotes. The state is "Checked" when consentButton is
     * null or empty, and otherwise names the button, e.g. "Submitted by button X" for "X".
     */
    override suspend fun logEmailConsent(
        email: String,
        consentButton: String?,
    ) = gdprLogger.log(
        GdprLogEntry(
            params =
                mapOf(
                    "Name of consent" to "Marketing emails consent",
                    "Short text of the consent and URL" to "\"$email\"",
                    "Submitted state of consent" to
                        if (consentButton.isNullOrEmpty()) "Checked" else "Submitted by button $consentButton",
                ),
        ),
    )

    override suspend fun paymentCardRegistered(tuid: String) {
        val isRegistered = apiClient.isPaymentCardRegistered(tuid)
        // Returning normally is the success signal, so callers only learn of a missing card
        // through the exception.
        if (!isRegistered) {
            throw PaymentCardNotRegisteredYetException()
        }
    }

    override suspend fun sendContactData(
        msisdn: Msisdn?,
        contactEmail: String,
    ) {
        apiClient.sendContactData(msisdn, contactEmail)
    }

    override suspend fun emailVerified(
        tuid: String,
    ) {
        val response = apiClient.customerProspect(tuid)
        // Only the exact string "VERIFIED" passes. A null or any other status throws.
        if (response.bpEmailVerificationStatus != "VERIFIED") {
            throw EmailNotVerifiedYetException()
        }
    }

    override suspend fun verifySimActivated(
        tuid: String,
    ) {
        val response = apiClient.orderSearch(tuid)
        // Any open order still counts as not activated. verifyEsimActivated applies the same rule
        // but throws the eSIM-specific exception.
        if (response.hasOpenOrder) {
            throw SimNotActivatedYetException()
        }
    }

    override suspend fun updateOrderPayment(
        tuid: String,
        paymentId: Long,
    ) {
        apiClient.updateOrderPayment(tuid, paymentId)
    }

    override suspend fun sendSimData(
        tuid: String,
        sim: Sim,
    ) {
        try {
            apiClient.sendSimData(tuid, SimDataRequest(sim.serialNumber, sim.pukCode))
        } catch (error: ApiException) {
            when {
                // Both branches need status 400 and match by substring. A null errorMessage
                // becomes empty, so it matches neither and the original error is rethrown. The
                // already-used check wins when a message contains several codes.
                error.status == 400 && error.errorMessage.orEmpty().contains("SIM_CARD_ALREADY_USED") ->
                    throw SimCardAlreadyActivatedException()
                error.status == 400 && (error.errorMessage.orEmpty().contains("SIM_ICC_PUK_MISMATCH") || error.errorMessage.orEmpty().contains("UNKNOWN_SIM")) ->
                    throw SimDataMismatchException()
                else -> throw error
            }
        }
    }

    override suspend fun callMeBack(
        msisdn: Msisdn,
        captchaToken: String,
    ) {
        // The source app is always RA, whatever the caller.
        callMeBackApiClient.callMeBack(msisdn, CallMeBackSourceApp.RA, captchaToken)
    }

    override suspend fun verifyEsimActivated(tuid: String) {
        val response = apiClient.orderSearch(tuid)
        if (response.hasOpenOrder) {
            throw EsimNotActivatedYetException()
        }
    }

    override suspend fun submitOrder(
        tuid: String,
        order: Order,
    ): OrderSubmission {
        // A fresh id is generated on every call, even a retry of the same order. The id is sent
        // with the request and returned in every OrderSubmission variant.
        val modificationId = mutationIdGenerator.generate()
        // Only Retail sends SIM data, namely its serial number and PUK. Only Esim marks the
        // request as an eSIM order, and DeliveredSim sends neither.
        val (requestSim, isEsim) =
            when (val simType = order.simType) {
                is Order.SimType.Retail ->
                    PrepaidActivationOrderRequest.Sim(serialNumber = simType.sim.serialNumber, pukCode = simType.sim.pukCode) to false
                Order.SimType.DeliveredSim -> null to false
                Order.SimType.Esim -> null to true
            }
        val response =
            apiClient.submitOrder(
                modificationId,
                tuid,
                PrepaidActivationOrderRequest(
                    tariffId = order.selectedTariffId.value,
                    annualPayment =
                        order.selectedAnnualPaymentPeriodId?.value,
                    email = order.email,
                    shippingAddress =
                        order.shippingAddress.run {
                            PrepaidActivationOrderRequest.ShippingAddress(
                                street = street,
                                streetNumber = streetNumber,
                                city = city,
                                zip = zip,
                                country = country,
                            )
                        },
                    paymentId = order.cardPaymentId?.toString(),
                    clientRequestUniqueId = order.clientRequestUniqueId,
                    approvals = order.approvals?.map { PrepaidActivationOrderRequest.Approval(it.name, it.approved) },
                    sim = requestSim,
                    isEsimOrder = isEsim,
                    rewardedOrganization = order.reward?.organization,
                    rewardedSalesman = order.reward?.salesman,
                ),
            )
        return when (order.simType) {
            is Order.SimType.Esim -> {
                // An eSIM submission must return both a validation token and an msisdn. If either
                // is null, this throws after the order has already been sent.
                if (response.esimValidationToken != null && response.msisdn != null) {
                    OrderSubmission.Esim(
                        mutationId = modificationId,
                        esimValidationToken = response.esimValidationToken,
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

    override suspend fun continueEsimOrder(
        tuid: String,
        simSerialNumber: String,
        pukCode: String,
    ) {
        apiClient.continueEsimOrder(tuid, simSerialNumber, pukCode)
    }

    override suspend fun orderState(tuid: String): OrderState =
        withContext(dispatcherProvider.io) {
            // A blacklisted tuid short-circuits, so no order or address lookup is made.
            val isBlacklisted = apiClient.blacklisted(tuid)
            if (isBlacklisted) {
                return@withContext OrderState.Blacklisted
            }

            val orderState =
                try {
                    val order =
                        apiClient.orderSearch(
                            tuid = tuid,
                        )
                    toInternalOrderState(order)
                } catch (error: ApiException) {
                    // A missing order is treated as no order with the trial marked unused.
                    // noOrderYetCheck may still find the trial used through the prospect lookup.
                    if (error.status == 404) {
                        InternalOrderState.NoOrder(hasTrialAlreadyUsed = false)
                    } else {
                        throw error
                    }
                }

            when (orderState) {
                is InternalOrderState.Exists.DefaultFlow -> OrderState.OrderExists.DefaultFlow
                is InternalOrderState.Exists.RetailFlow -> OrderState.OrderExists.RetailFlow(orderState.simSerialNumber)
                is InternalOrderState.Exists.Msisdn -> OrderState.OrderExists.HasMsisdn(parseMsisdn(orderState.msisdn) ?: Msisdn(orderState.msisdn))
                is InternalOrderState.Execution -> OrderState.OrderExecution
                is InternalOrderState.NoOrder -> noOrderYetCheck(tuid, orderState)
            }
        }

    override suspend fun loginAssisted(args: AssistedOnboardingLoginArgs) {
        apiClient.validateTransaction(args)
    }

    /**
     * Builds NoOrderYet from two optional lookups. The ID-card lookup always runs first, and the
     * prospect lookup runs only when the trial is not already flagged as used.
     */
    private suspend fun noOrderYetCheck(
        tuid: String,
        noOrder: InternalOrderState.NoOrder,
    ): OrderState {
        val retailState =
            try {
                val esimStatusResponse = apiClient.idCardData(tuid)
                FullAddress(
                    firstName = esimStatusResponse.firstName,
                    lastName = esimStatusResponse.lastName,
                    street = esimStatusResponse.address.street,
                    streetNumber = esimStatusResponse.address.streetNumber ?: "",
                    city = esimStatusResponse.address.city,
                    zip = esimStatusResponse.address.zip,
                    countryCodeIso2 = esimStatusResponse.address.country,
                )
            } catch (error: ApiException) {
                // No ID-card data gives a null fullAddress instead of an error.
                if (error.status == 404) {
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
                            apiClient.customerProspect(tuid).hasUsedRadostTrial
                        } catch (error: ApiException) {
                            if (error.status == 404) false else throw error
                        }
                    },
            fullAddress = retailState,
        )
    }
}
