/*
 * Implements Dagger's internal Factory interface for EditDeliveryAddressViewModel by overriding
 * get(); the companion object declares no members.
 */
package sk.o2.radost.purchase.address.di

import dagger.internal.Factory

import sk.o2.radost.purchase.address.EditDeliveryAddressViewModel

public class EditDeliveryAddressControllerModule_EditDeliveryAddressViewModelFactory :
    Factory<EditDeliveryAddressViewModel> {
  override fun get(): EditDeliveryAddressViewModel = throw NullPointerException()

  public companion object
}
