package sk.o2.complex

import sk.o2.net.ApiHelper
import sk.o2.net.parseResponse

class ComplexApiClientImpl(private val complexApi: ComplexApi, private val apiHelper: ApiHelper) :
    ComplexApiClient {
    /**
     * Only the payload list is returned, and every other field of the parsed response is dropped.
     */
    override suspend fun complex(): List<ComplexPayload> {
        return complexApi.fetch()
            .parseResponse<ComplexResponse>(apiHelper).payload
    }
}
