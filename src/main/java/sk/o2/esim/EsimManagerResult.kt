package sk.o2.esim

import com.mellano.iot.mobile.esim.sdk.ResponseCallback
import com.mellano.iot.mobile.esim.sdk.model.BaseResponse
import com.mellano.iot.mobile.esim.sdk.ws.model.activationCode.GetCodeResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import model.OperationResult

/** The outcome of one eSIM SDK request: its answer, and on failure the SDK's error. */
internal sealed class EsimManagerResult {
    class Success(val response: Any) : EsimManagerResult()

    class Failure(val response: Any?, val error: String?) : EsimManagerResult()
}

private fun BaseResponse.toResult(success: () -> Any): EsimManagerResult =
    if (c() == 0) EsimManagerResult.Success(success()) else EsimManagerResult.Failure(this, "${a()}: ${b()}")

/** Resumes with the SDK's answer to a profile-status request. */
internal class ProfileStatusCallback(
    private val cont: CancellableContinuation<EsimManagerResult>,
) : ResponseCallback {
    override fun a(response: BaseResponse) {
        cont.resume(response.toResult { response })
    }
}

/** Resumes with the eUICC's answer to a profile download. */
internal class DownloadProfileCallback(
    private val cont: CancellableContinuation<EsimManagerResult>,
) : ResponseCallback {
    override fun a(response: BaseResponse) {
        cont.resume(response.toResult { response })
    }
}

/** Resumes with the activation params of the profile that the activation server released. */
internal class ActivationCodeCallback(
    private val cont: CancellableContinuation<EsimManagerResult>,
) : ResponseCallback {
    override fun a(response: BaseResponse) {
        cont.resume(
            response.toResult {
                val code = (response as GetCodeResponse).activationCode
                EsimActivationParams(activationCode = code, smdpAddress = code.split('$')[1])
            },
        )
    }
}

/** Resumes with the SDK's login result. */
internal class AuthenticateCallback(
    private val cont: CancellableContinuation<EsimManagerResult>,
) {
    fun onResult(result: OperationResult) {
        cont.resume(
            if (result.isSuccessful) {
                EsimManagerResult.Success(result)
            } else {
                EsimManagerResult.Failure(result, "${result.errorCode}: ${result.errorMessage}")
            },
        )
    }
}
