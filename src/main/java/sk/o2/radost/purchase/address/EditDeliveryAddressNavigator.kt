/*
 * Member-less type that EditDeliveryAddressController implements and passes to its view model.
 */
package sk.o2.radost.purchase.address

interface EditDeliveryAddressNavigator
