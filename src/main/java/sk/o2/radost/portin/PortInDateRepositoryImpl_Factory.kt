/*
 * Builds a PortInDateRepositoryImpl on each get(), asking PortInDateApiClient_Factory for a new
 * API client every time.
 */
package sk.o2.radost.portin

import dagger.internal.Factory

class PortInDateRepositoryImpl_Factory(
    private val apiClientProvider: PortInDateApiClient_Factory,
) : Factory<PortInDateRepositoryImpl> {
    override fun get(): PortInDateRepositoryImpl =
        PortInDateRepositoryImpl(apiClientProvider.get())

    companion object
}
