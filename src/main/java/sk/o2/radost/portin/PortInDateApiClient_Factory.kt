/*
 * Builds a new PortInDateApiClient on every get(), fetching the HttpClient from its provider at
 * that moment rather than at construction.
 */
package sk.o2.radost.portin

import dagger.internal.Factory
import dagger.internal.Provider
import io.ktor.client.HttpClient

class PortInDateApiClient_Factory(private val httpClientProvider: Provider<HttpClient>) :
    Factory<PortInDateApiClient> {
    override fun get(): PortInDateApiClient = PortInDateApiClient(httpClientProvider.get())

    companion object
}
