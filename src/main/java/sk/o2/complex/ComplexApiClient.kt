/*
 * Fetches one subscriber's complex and returns it as the API model.
 */
package sk.o2.complex

import sk.o2.complex.model.ApiComplex
import sk.o2.subscriber.SubscriberId

interface ComplexApiClient {
    suspend fun complex(subscriberId: SubscriberId): ApiComplex
}
