/*
 * Defines a Dagger Factory for EditDeliveryAddressViewModelFactory; it keeps no providers, so
 * get() depends on no other binding.
 */
package sk.o2.radost.purchase.address.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
class EditDeliveryAddressViewModelFactory_Factory : Factory<EditDeliveryAddressViewModelFactory> {
    override fun get(): EditDeliveryAddressViewModelFactory = throw NullPointerException()

    companion object
}
