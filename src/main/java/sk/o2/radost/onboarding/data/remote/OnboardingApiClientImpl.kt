/*
 * Makes the onboarding backend calls over a Ktor client and turns each response into the value the
 * caller needs. Each method builds a relative path and sends a GET, POST or PATCH with a JSON body
 * or query parameters. It then passes the response and a TypeInfo to validatedOnboardingBody,
 * which returns the decoded value. Most paths come in two forms, chosen on every call by
 * environmentConfig.usesNewApiPaths(). Some methods return the decoded object whole, while others
 * keep one Boolean field or turn the msisdn string into Msisdn. The class holds no state of its
 * own beyond its three injected dependencies.
 */
package sk.o2.radost.onboarding.data.remote

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import sk.o2.base.EnvironmentConfig
import sk.o2.device.DeviceMetadataProvider
import sk.o2.msisdn.Msisdn
import sk.o2.msisdn.parseMsisdn
import sk.o2.mutation.MutationId
import sk.o2.net.addRequestId
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.onboarding.validatedOnboardingBody

/**
 * Metro binds this class as OnboardingApiClient inside OnboardingScope, and the HttpClient it
 * receives is the one qualified for that scope. Every path below is relative, so the full address
 * of each request depends on how that client is set up.
 */
@ContributesBinding(OnboardingScope::class)
@Inject
public class OnboardingApiClientImpl(
    @ForScope(OnboardingScope::class) public val ktorClient: HttpClient,
    public val deviceMetadataProvider: DeviceMetadataProvider,
    public val environmentConfig: EnvironmentConfig
) : OnboardingApiClient {
    // Shared by login and register; they differ only in the step sent with the e-mail.
    private suspend fun doUpdateEmail(
        tuid: String,
        email: String,
        step: String?
    ) {
        // The two forms differ only in where the version sits. For tuid "abc" the new path is
        // "api/onboarding/1.0.0/updateEmail/abc" and the old one is
        // "api/onboarding/updateEmail/1.0.0/abc". Most methods below use the same switch.
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/updateEmail/$tuid" else "api/onboarding/updateEmail/1.0.0/$tuid"
        val body: ApiUpdateEmailRequest = ApiUpdateEmailRequest(email, step)
        val response: HttpResponse = ktorClient.request {
            method = HttpMethod.Companion.Post
            url(path)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // With Unit as the expected type, the decoded value is Unit and is dropped. The response
        // still goes through validatedOnboardingBody in the same way as the typed calls.
        val typeInfo: TypeInfo = typeInfo<Unit>()
        validatedOnboardingBody<Unit>(response, typeInfo)
    }

    public override suspend fun login(tuid: String, email: String): Unit {
        // Login sends the fixed step "SAVE_EMAIL" together with the e-mail.
        doUpdateEmail(tuid, email, "SAVE_EMAIL")
    }

    public override suspend fun register(tuid: String, email: String): Unit {
        // Register builds the request body with a null step.
        doUpdateEmail(tuid, email, null)
    }

    public override suspend fun confirmSimDelivery(tuid: String, simSerialNumber: String): Msisdn {
        // Uses the same old/new switch as updateEmail, with confirmSIMDelivery as the operation
        // segment.
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/confirmSIMDelivery/$tuid" else "api/onboarding/confirmSIMDelivery/1.0.0/$tuid"
        val body: ConfirmSimDeliveryRequest = ConfirmSimDeliveryRequest(simSerialNumber)
        val response: HttpResponse = ktorClient.request {
            method = HttpMethod.Companion.Post
            url(path)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        val typeInfo: TypeInfo = typeInfo<ConfirmSimDeliveryResponse>()
        val response_: ConfirmSimDeliveryResponse = validatedOnboardingBody<ConfirmSimDeliveryResponse>(response, typeInfo)
        // Only the msisdn field of the response is kept, parsed to its national digits as Msisdn.
        return parseMsisdn(response_.msisdn) ?: Msisdn(response_.msisdn)
    }

    public override suspend fun verifyEsimAndRetrievePukCode(tuid: String, simSerialNumber: String):
            ApiRetrieveEsimPukCodeResponse {
        // This path has no usesNewApiPaths switch, so it always puts the version after the
        // operation name. The serial number goes in the query string, not in a body.
        val path: String = "api/onboarding/eSimData/1.0.0/$tuid"
        val response: HttpResponse = ktorClient.get {
            url(path)
            parameter("simSerialNumber", simSerialNumber)
        }
        val typeInfo: TypeInfo = typeInfo<ApiRetrieveEsimPukCodeResponse>()
        // Returns the decoded response whole, unlike confirmSimDelivery and retrieveMsisdn, which
        // keep only the msisdn.
        return validatedOnboardingBody<ApiRetrieveEsimPukCodeResponse>(response, typeInfo)
    }

    public override suspend fun retrieveMsisdn(tuid: String, simSerialNumber: String): Msisdn {
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/resolveMsisdn/$tuid" else "api/onboarding/resolveMsisdn/1.0.0/$tuid"
        val body: RetrieveMsisdnRequest = RetrieveMsisdnRequest(simSerialNumber)
        val response: HttpResponse = ktorClient.request {
            method = HttpMethod.Companion.Post
            url(path)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        val typeInfo: TypeInfo = typeInfo<RetrieveMsisdnResponse>()
        val response_: RetrieveMsisdnResponse = validatedOnboardingBody<RetrieveMsisdnResponse>(response, typeInfo)
        // When parseMsisdn returns null, the raw string is wrapped directly in Msisdn. So an
        // msisdn that cannot be parsed still reaches the caller, holding the string as it was
        // received.
        return parseMsisdn(response_.msisdn) ?: Msisdn(response_.msisdn)
    }

    public override suspend fun updateOrderPayment(tuid: String, paymentId: Long): Unit {
        // This POST uses the same path as the GET in isPaymentCardRegistered, so only the HTTP
        // method separates the two operations.
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/payment/$tuid" else "api/onboarding/payment/1.0.0/$tuid"
        val body: ApiUpdateOrderPaymentRequest = ApiUpdateOrderPaymentRequest(paymentId)
        val response: HttpResponse = ktorClient.request {
            method = HttpMethod.Companion.Post
            url(path)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        val typeInfo: TypeInfo = typeInfo<Unit>()
        validatedOnboardingBody<Unit>(response, typeInfo)
    }

    public override suspend fun validateTransaction(args: AssistedOnboardingLoginArgs): Unit {
        // The device metadata headers are read before the request is built. No other method in
        // this class adds them, and an empty map adds no headers.
        val headers: Map<String, String> = deviceMetadataProvider.headers()
        // The transactions path is fixed at version 2.0.0 and does not depend on usesNewApiPaths.
        val path: String = "api/ext/transactions/2.0.0/${args.tuid}"
        val response: HttpResponse = ktorClient.request {
            // PATCH with no body; token and timestamp go in the query string.
            method = HttpMethod.Companion.Patch
            url(path)
            // Each map entry becomes one header. Map keys are unique, so this loop never adds the
            // same name twice.
            for ((key, value) in headers) {
                header(key, value)
            }
            // The token and timestamp arguments are passed to parameter as they are, which writes
            // them into the query in string form.
            parameter("token", args.token)
            parameter("timestamp", args.timestamp)
        }
        val typeInfo: TypeInfo = typeInfo<Unit>()
        validatedOnboardingBody<Unit>(response, typeInfo)
    }

    public override suspend fun sendSimData(tuid: String, simData: SimDataRequest?): Unit {
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/simData/$tuid" else "api/onboarding/simData/1.0.0/$tuid"
        val response: HttpResponse = ktorClient.request {
            method = HttpMethod.Companion.Patch
            url(path)
            contentType(ContentType.Application.Json)
            // simData is nullable and goes straight to setBody, so a null argument reaches the
            // client's body handling unchanged.
            setBody(simData)
        }
        val typeInfo: TypeInfo = typeInfo<Unit>()
        validatedOnboardingBody<Unit>(response, typeInfo)
    }

    public override suspend fun isPaymentCardRegistered(tuid: String): Boolean {
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/payment/$tuid" else "api/onboarding/payment/1.0.0/$tuid"
        val response: HttpResponse = ktorClient.get(path)
        val typeInfo: TypeInfo = typeInfo<ApiPaymentCardRegisteredResponse>()
        val response_: ApiPaymentCardRegisteredResponse =
                validatedOnboardingBody<ApiPaymentCardRegisteredResponse>(response, typeInfo)
        // Only the isRegistered field of the decoded response is returned to the caller.
        return response_.isRegistered
    }

    public override suspend fun submitOrder(
        id: MutationId,
        tuid: String,
        request: PrepaidActivationOrderRequest?
    ): ApiOrderSubmissionResponse {
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/prepaidActivationOrder/$tuid" else "api/onboarding/prepaidActivationOrder/1.0.0/$tuid"
        val response: HttpResponse = ktorClient.request {
            method = HttpMethod.Companion.Post
            url(path)
            // addRequestId attaches the given MutationId to this request. No other call in this
            // class takes one.
            addRequestId(id)
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val typeInfo: TypeInfo = typeInfo<ApiOrderSubmissionResponse>()
        return validatedOnboardingBody<ApiOrderSubmissionResponse>(response, typeInfo)
    }

    public override suspend fun orderSearch(tuid: String): ApiSubscriberOrderSearchResponse {
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/subscriberOrderSearch/$tuid" else "api/onboarding/subscriberOrderSearch/1.0.0/$tuid"
        val response: HttpResponse = ktorClient.get(path)
        val typeInfo: TypeInfo = typeInfo<ApiSubscriberOrderSearchResponse>()
        return validatedOnboardingBody<ApiSubscriberOrderSearchResponse>(response, typeInfo)
    }

    public override suspend fun idCardData(tuid: String): ApiIdCardDataResponse {
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/idCardData/$tuid" else "api/onboarding/idCardData/1.0.0/$tuid"
        val response: HttpResponse = ktorClient.get(path)
        val typeInfo: TypeInfo = typeInfo<ApiIdCardDataResponse>()
        return validatedOnboardingBody<ApiIdCardDataResponse>(response, typeInfo)
    }

    public override suspend fun blacklisted(tuid: String): Boolean {
        // Here the two forms also differ in the operation name. For tuid "abc" the old path is
        // "api/onboarding/blacklistComplex/1.0.0/abc" and the new one is
        // "api/onboarding/1.0.0/blacklist/abc".
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/blacklist/$tuid" else "api/onboarding/blacklistComplex/1.0.0/$tuid"
        val response: HttpResponse = ktorClient.get(path)
        val typeInfo: TypeInfo = typeInfo<ApiBlacklistResponse>()
        val response_: ApiBlacklistResponse =
                validatedOnboardingBody<ApiBlacklistResponse>(response, typeInfo)
        // Only the isOnBlacklist field of the decoded response is returned.
        return response_.isOnBlacklist
    }

    public override suspend fun sendContactData(msisdn: Msisdn?, contactEmail: String): Unit {
        // Neither form of this path carries a tuid, and the new form places the call under
        // callActivity rather than onboarding.
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/callActivity/1.0.0/contactData" else "api/contactData/1.0.0"
        // A null msisdn puts null in the first field; otherwise the Msisdn's value string is sent.
        val body: ContactDataRequest = ContactDataRequest(msisdn?.value,
                contactEmail)
        val response: HttpResponse = ktorClient.request {
            method = HttpMethod.Companion.Post
            url(path)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        val typeInfo: TypeInfo = typeInfo<Unit>()
        validatedOnboardingBody<Unit>(response, typeInfo)
    }

    public override suspend fun customerProspect(tuid: String): ApiCustomerProspectResponse {
        val path: String = if (environmentConfig.usesNewApiPaths()) "api/onboarding/1.0.0/customerProspect/$tuid" else "api/onboarding/customerProspect/1.0.0/$tuid"
        val response: HttpResponse = ktorClient.get(path)
        val typeInfo: TypeInfo = typeInfo<ApiCustomerProspectResponse>()
        return validatedOnboardingBody<ApiCustomerProspectResponse>(response, typeInfo)
    }

    public override suspend fun continueEsimOrder(
        tuid: String,
        simSerialNumber: String,
        pukCode: String
    ): Unit {
        // This path is fixed, with no tuid and no old/new switch. The tuid travels inside the JSON
        // body, together with the serial number and PUK code.
        val path: String = "api/onboarding/eSimOrderContinue/1.0.0"
        val body: ContinueEsimOrderRequest = ContinueEsimOrderRequest(tuid, simSerialNumber,
                pukCode)
        val response: HttpResponse = ktorClient.request {
            method = HttpMethod.Companion.Post
            url(path)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        val typeInfo: TypeInfo = typeInfo<Unit>()
        validatedOnboardingBody<Unit>(response, typeInfo)
    }
}
