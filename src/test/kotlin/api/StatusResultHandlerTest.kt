/*
 * Drives StatusResultHandler, once with a Gson-parsed profile transfer response and once with an
 * ApiException. On success only the callResult string is passed on. On failure the body's error
 * description arrives in an OperationResult.
 */
package api

import api.model.TransferProfileResponse
import com.google.gson.Gson
import model.OperationResult
import network.ApiException
import org.junit.Assert.assertEquals
import org.junit.Test

/** A profile transfer answered by the activation server, handed on as its call result's status, or its failure as an error. */
class StatusResultHandlerTest {
    @Test
    fun transferStatusIsDelivered() {
        // iccid and activationCode are set but must not appear in what is delivered. The escaped
        // dollar signs keep the literal free of string templates.
        val response = Gson().fromJson(
            """{"callResult":"1","iccid":"8942106000000000001","activationCode":"LPA:1${'$'}smdp.example${'$'}ABC"}""",
            TransferProfileResponse::class.java,
        )
        var delivered: Any? = null
        StatusResultHandler(null, object : ResultHandler {
            override fun onSuccess(result: Any?) { delivered = result }
            override fun onError(error: Any?) { delivered = error }
        }).onSuccess(response)

        assertEquals("1", delivered)
    }

    @Test
    fun failedTransferIsReportedAsError() {
        var reported: Any? = null
        StatusResultHandler(ApiClient(null), object : ResultHandler {
            override fun onSuccess(result: Any?) {}
            override fun onError(error: Any?) { reported = error }
        }).onFailure(
            ApiException("Internal Server Error", 500, """{"ROOT":{"Error":{"Description":"Transfer unavailable"}}}"""),
            500,
        )

        // The message is taken from ROOT.Error.Description, not from the exception's own message.
        assertEquals("Transfer unavailable", (reported as OperationResult).errorMessage)
    }
}
