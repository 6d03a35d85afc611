/*
 * Calls the eSIM change endpoints through the user-scoped HttpClient, with one suspend method per
 * step. Each method decodes the response with validateBody, either into Unit or into a small
 * response type from which one string is extracted. Request data goes as a query parameter for the
 * GET call and as url-encoded form fields for the POST calls that need input.
 */
package sk.o2.radost

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import sk.o2.base.di.UserScope
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import sk.o2.net.validateBody

/**
 * The binding lives in SubscriberScope, while the injected HttpClient is the one qualified for
 * UserScope.
 */
@ContributesBinding(SubscriberScope::class)
@Inject
class EsimChangeApiClientImpl(
  @ForScope(UserScope::class) private val ktorClient: HttpClient,
) : EsimChangeApiClient {

  override suspend fun startChangeToEsim() {
    // The body is decoded as Unit, so only the call's outcome matters to the caller.
    ktorClient.post("api/esimOrderChangeSim/1.0.0").validateBody<Unit>()
  }

  override suspend fun verifyEsimAndRetrievePukCode(simSerialNumber: String): String {
    // The serial number travels as a query parameter. Only simData.pukCode of the decoded response
    // is returned.
    return ktorClient.get("api/esimOrderChangeSim/1.0.0/eSimData") {
        parameter("simSerialNumber", simSerialNumber)
      }
      .validateBody<ApiRetrieveEsimPukCodeResponse>()
      .simData
      .pukCode
  }

  override suspend fun resendEmailWithPin() {
    ktorClient.post("api/esimOrderChangeSim/1.0.0/resendPIN").validateBody<Unit>()
  }

  override suspend fun verifyPin(pin: String): String {
    return ktorClient.post("api/esimOrderChangeSim/1.0.0/verifyPIN") {
        // The PIN is sent as a single url-encoded form field. The caller receives only the
        // response's esimValidationToken.
        setBody(FormDataContent(Parameters.build { append("pin", pin) }))
      }
      .validateBody<ApiVerifyPinResponse>()
      .esimValidationToken
  }

  override suspend fun esimChangeConfirm(iccid: String, pukCode: String) {
    // Both values are posted as form fields in one body, and a successful response yields no data.
    ktorClient.post("api/esimOrderChangeSim/1.0.0/confirm") {
        setBody(
          FormDataContent(
            Parameters.build {
              append("ICCID", iccid)
              append("pukCode", pukCode)
            }
          )
        )
      }
      .validateBody<Unit>()
  }
}
