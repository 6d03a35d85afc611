package sk.o2.complex

import sk.o2.net.ApiHelper
import sk.o2.complex.model.ApiComplex
import sk.o2.net.unwrapResponse
import sk.o2.subscriber.SubscriberId

class ComplexApiClientImpl(private val complexApi: ComplexApi, private val apiHelper: ApiHelper) :
    ComplexApiClient {
    /**
     * Only the complex is returned, and every other field of the parsed response is dropped.
     */
    override suspend fun complex(subscriberId: SubscriberId): ApiComplex {
        return complexApi.fetch(subscriberId.value)
            .unwrapResponse(apiHelper).complex
    }
}
