/*
 * Drives FetchResultHandler directly, once with a Gson-parsed service list and once with an
 * ApiException, and captures what it passes to a ResultHandler. On success, each service should
 * become one entry carrying its fields. On failure, the body's error description should arrive in
 * an OperationResult.
 */
package api

import api.model.GetAllCustomerServicesResponse
import com.google.gson.Gson
import model.OperationResult
import network.ApiException
import org.junit.Assert.assertEquals
import org.junit.Test
import services.ServiceListResult

/** A customer's service list answered by the activation server, handed on as a ServiceListResult, or its failure as an error. */
class FetchResultHandlerTest {
    @Test
    fun serviceListIsDeliveredWithOneEntryPerService() {
        // The second service has only an id, so its absent fields must come through as null rather
        // than failing.
        val response = Gson().fromJson(
            """{"callResult":"0","customerId":"c1","serviceList":[{"serviceId":"s1","serviceName":"Mobile","deviceType":"phone","primaryMsisdn":"421900123456","profileType":"eSIM","profileName":"Work","primaryImsi":"231060000000001","eid":"89049032000000000000000000000001","iccid":"8942106000000000001","activationStatus":"Installed","pSIMOreSIM":"2"},{"serviceId":"s2"}]}""",
            GetAllCustomerServicesResponse::class.java,
        )
        var delivered: Any? = null
        // The success path runs with a null first argument, while the failure case passes an
        // ApiClient.
        FetchResultHandler(null, object : ResultHandler {
            override fun onSuccess(result: Any?) { delivered = result }
            override fun onError(error: Any?) { delivered = error }
        }).onSuccess(response)

        val entries = (delivered as ServiceListResult).entries
        // pSIMOreSIM maps to pSimOrESim: "2" for the first service and null for the service that
        // lacks it.
        assertEquals(listOf("2", null), entries.map { it.pSimOrESim })
        val entry = entries.first()
        assertEquals(
            listOf("s1", "Mobile", "phone", "421900123456", "eSIM", "Work", "231060000000001",
                "89049032000000000000000000000001", "8942106000000000001", "Installed"),
            listOf(entry.serviceId, entry.serviceName, entry.deviceType, entry.primaryMsisdn, entry.profileType,
                entry.profileName, entry.primaryImsi, entry.eid, entry.iccid, entry.activationStatus),
        )
    }

    @Test
    fun failedRequestIsReportedAsError() {
        var reported: Any? = null
        FetchResultHandler(ApiClient(null), object : ResultHandler {
            override fun onSuccess(result: Any?) {}
            override fun onError(error: Any?) { reported = error }
        }).onFailure(
            ApiException("Internal Server Error", 500, """{"ROOT":{"Error":{"Description":"Service list unavailable"}}}"""),
            500,
        )

        // The message is taken from ROOT.Error.Description in the body, not from the exception's
        // own message.
        assertEquals("Service list unavailable", (reported as OperationResult).errorMessage)
    }
}
