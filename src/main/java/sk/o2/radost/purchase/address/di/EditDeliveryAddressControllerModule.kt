/*
 * Declares an empty Dagger module that contributes no bindings itself.
 */
package sk.o2.radost.purchase.address.di

import dagger.Module

@Module
internal class EditDeliveryAddressControllerModule
