/*
 * Feeds a Gson-parsed OTP response to OperationResultHandler and checks that the ResultHandler
 * receives that same object, not a copy or a derived value.
 */
package api

import api.model.GenerateOtpResponse
import com.google.gson.Gson
import org.junit.Assert.assertSame
import org.junit.Test

/** An OTP request answered by the activation server, handed on as its response. */
class OperationResultHandlerTest {
    @Test
    fun successfulOtpResponseIsDelivered() {
        val response = Gson().fromJson("""{"callResult":"1"}""", GenerateOtpResponse::class.java)
        var delivered: Any? = null
        OperationResultHandler(null, object : ResultHandler {
            override fun onSuccess(result: Any?) { delivered = result }
            override fun onError(error: Any?) { delivered = error }
        }).onSuccess(response)

        // assertSame checks identity, so any wrapping or copying would fail.
        assertSame(response, delivered)
    }
}
