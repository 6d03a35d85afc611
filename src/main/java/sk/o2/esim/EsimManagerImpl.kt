/*
 * Wraps a callback-based eSIM SDK in suspending calls. checkEsimStatus, downloadProfile and
 * activationCode each call authenticate first, so a rejected token throws
 * EsimAuthenticationException before their own request is sent. Each call bridges an SDK callback
 * into an EsimManagerResult with suspendCancellableCoroutine. On Success it returns the value, and
 * on Failure it throws an operation-specific exception carrying the response and error. When a
 * local check fails (empty stored token, Android below P, sdk.c.b() false, rejected activation
 * code), a response is filled with an SDKERR value and message and handed straight to the callback
 * instead of calling the SDK.
 */
package sk.o2.esim

import android.os.Build
import com.mellano.iot.mobile.esim.sdk.ESimManager
import com.mellano.iot.mobile.esim.sdk.model.ActivateRequest
import com.mellano.iot.mobile.esim.sdk.model.ActivateResponse
import com.mellano.iot.mobile.esim.sdk.model.BaseResponse
import com.mellano.iot.mobile.esim.sdk.model.GetProfileStatusRequest
import com.mellano.iot.mobile.esim.sdk.model.GetProfileStatusResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.callbacks.ActivationCallback
import sdk.request.ProfileRequest
import sdk.request.ProfileRequestItem
import sk.o2.base.EnvironmentConfigHolder
import sk.o2.msisdn.Msisdn
import sk.o2.radost.EnvironmentConfigImpl

/**
 * All methods share this one SDK instance, and authenticate writes its d field, so later calls see
 * the token stored by the last authenticate.
 */
internal class EsimManagerImpl(
    private val sdk: ESimManager,
) : EsimManager {

    override suspend fun checkEsimStatus(
        token: EsimValidationToken,
        msisdn: Msisdn,
        iccid: String,
    ): EsimStatus {
        // Runs first so that sdk.d holds this token when the emptiness check below reads it.
        authenticate(token)
        val request = GetProfileStatusRequest().apply {
            // The value is the msisdn's string form with 421 put in front, for example a Msisdn
            // printing as 900123456 becomes 421900123456.
            e("421${msisdn}")
            d(iccid)
        }
        // Suspends until the result handed to ProfileStatusCallback comes back as Success or
        // Failure, and the when below maps that result.
        return when (val result = suspendCancellableCoroutine<EsimManagerResult> { cont ->
            val callback = ProfileStatusCallback(cont)
            val response = GetProfileStatusResponse()
            // Without a stored token the SDK answers with its not-logged-in error
            if (sdk.d.isNullOrEmpty()) {
                response.f(1)
                response.d("SDKERR-4")
                response.e("You are not logged in, please authenticate first")
                callback.a(response)
                return@suspendCancellableCoroutine
            }
            // The ProfileRequest is built from the values read back from the
            // GetProfileStatusRequest above, with the last one wrapped in a one-item list.
            sdk.c(
                ProfileRequest().apply {
                    a = request.c()
                    b = request.b()
                    c = arrayListOf(
                        ProfileRequestItem().apply {
                            a = request.a()
                        },
                    )
                },
                callback,
                true,
            )
        }) {
            is EsimManagerResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                val response = result.response as GetProfileStatusResponse
                val progress = response.h().toInt()
                // The status text is checked before progress, so an Active or Installed response
                // returns ActiveOrInstalled whatever h() holds; otherwise h() of 40 gives
                // InProgress(40) and 150 throws.
                if (response.i() == "Active" || response.i() == "Installed") {
                    EsimStatus.ActiveOrInstalled
                } else if (progress > 100) {
                    // A progress above 100 is treated as a status that is not ready yet
                    throw EsimGetProfileNotReadyYetException("Status: ${response.i()}")
                } else {
                    EsimStatus.InProgress(progress)
                }
            }

            is EsimManagerResult.Failure -> throw EsimGetProfileStatusException(
                response = result.response,
                error = result.error,
            )
        }
    }

    override suspend fun downloadProfile(
        token: EsimValidationToken,
        activationCode: String,
    ) {
        authenticate(token)
        // Every branch hands a response to callback, either through ActivationCallback wrapping it
        // after the SDK call or directly with a built failure response.
        when (val result = suspendCancellableCoroutine<EsimManagerResult> { cont ->
            val callback = DownloadProfileCallback(cont)
            val requestedConfirmationFromUser = true
            val esimSdk = sdk.c
            val response = ActivateResponse()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && esimSdk.b()) { // Requires API 28 and eSIM support on the device
                if (ESimManager.d(activationCode)) { // Sanity check against bad AC
                    // The raw code is parsed only after ESimManager.d accepts it, and the parsed
                    // form, not the raw one, is stored on the response and sent to the SDK.
                    val activationCodeParsed = ESimManager.e(activationCode)
                    response.f(0)
                    response.g(activationCodeParsed)
                    esimSdk.a(
                        activationCodeParsed,
                        requestedConfirmationFromUser,
                        ActivationCallback(callback, response),
                    )
                } else {
                    response.f(1)
                    response.d("SDKERR-6")
                    response.e("Invalid activation code: $activationCode")
                    callback.a(response)
                }
            } else {
                // Below API 28 or no eSIM support on this device
                response.f(1)
                response.d("SDKERR-1")
                response.e("Profile activation is not supported")
                callback.a(response)
            }
        }) {
            is EsimManagerResult.Success -> {}
            is EsimManagerResult.Failure -> throw EsimDownloadProfileException(
                response = result.response,
                error = result.error,
            )
        }
    }

    /**
     * Picks the code by build flavor, sends it with the 421-prefixed msisdn, and casts a
     * successful response to EsimActivationParams, so a Success holding any other type throws
     * ClassCastException.
     */
    suspend fun activationCode(
        token: EsimValidationToken,
        msisdn: Msisdn,
        profile: EsimProfile,
    ): EsimActivationParams {
        authenticate(token)
        // Flavor ordinals 0 to 2 use the profile's code, ordinal 3 its alternative code
        val profileCode = when ((EnvironmentConfigHolder.getEnvironmentConfig() as EnvironmentConfigImpl).flavor.ordinal) {
            0, 1, 2 -> profile.code
            3 -> profile.alternativeCode
            else -> throw NoWhenBranchMatchedException()
        }
        val request = ActivateRequest().apply {
            i("421${msisdn}")
            h(profileCode)
        }
        return when (val result = suspendCancellableCoroutine<EsimManagerResult> { cont ->
            val callback = ActivationCodeCallback(cont)
            sdk.a(request, callback, true)
        }) {
            is EsimManagerResult.Success -> {
                result.response as EsimActivationParams
            }

            is EsimManagerResult.Failure -> {
                throw EsimActivationCodeException(
                    response = result.response,
                    error = result.error,
                )
            }
        }
    }

    /**
     * Yields true only on API level P or higher and when sdk.c.b() returns true; below P, b() is
     * never called.
     */
    fun isSupported(): Boolean {
        val response = BaseResponse()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            response.f(1)
        } else {
            response.f(if (sdk.c.b()) 0 else 1)
        }
        return response.c() == 0
    }

    /**
     * The token is written to sdk.d before the SDK's own login call and is not cleared on failure,
     * so a rejected token stays stored while this throws EsimAuthenticationException.
     */
    suspend fun authenticate(token: EsimValidationToken) {
        val validationToken = token.value
        when (val result = suspendCancellableCoroutine<EsimManagerResult> { cont ->
            val callback = AuthenticateCallback(cont)
            sdk.d = validationToken
            sdk.a.a(
                validationToken,
                {
                    callback.onResult(it)
                },
            )
        }) {
            is EsimManagerResult.Success -> {}
            is EsimManagerResult.Failure -> {
                throw EsimAuthenticationException(
                    response = result.response,
                    error = result.error,
                )
            }
        }
    }
}
