package api

import api.model.GetAllCustomerServicesResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import services.ServiceListResult

/** A customer's service list answered by the activation server, handed on as a ServiceListResult. */
class FetchResultHandlerTest {
    @Test
    fun serviceListIsDeliveredWithOneEntryPerService() {
        val response = Gson().fromJson(
            """{"callResult":"0","customerId":"c1","serviceList":[{"serviceId":"s1","pSIMOreSIM":"2"},{"serviceId":"s2"}]}""",
            GetAllCustomerServicesResponse::class.java,
        )
        var delivered: Any? = null
        FetchResultHandler(null, object : ResultHandler {
            override fun onSuccess(result: Any?) { delivered = result }
            override fun onError(error: Any?) { delivered = error }
        }).onSuccess(response)

        val entries = (delivered as ServiceListResult).entries
        assertEquals(listOf("2", null), entries.map { it.pSimOrESim })
    }
}
