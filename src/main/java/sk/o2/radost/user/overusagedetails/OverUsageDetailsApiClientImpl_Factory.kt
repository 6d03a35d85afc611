/*
 * Dagger factory that builds OverUsageDetailsApiClientImpl by pulling an HttpClient from its
 * provider on every get() call, so each result gets whatever instance that provider supplies.
 */
package sk.o2.radost.user.overusagedetails

import dagger.internal.Factory
import dagger.internal.Provider
import io.ktor.client.HttpClient

class OverUsageDetailsApiClientImpl_Factory(
    @JvmField val httpClientProvider: Provider<HttpClient>
) : Factory<OverUsageDetailsApiClientImpl> {

    override fun get(): OverUsageDetailsApiClientImpl {
        return OverUsageDetailsApiClientImpl(httpClientProvider.get())
    }

    companion object
}
