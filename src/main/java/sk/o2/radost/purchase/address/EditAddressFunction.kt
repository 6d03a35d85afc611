/*
 * On edit, launches the view model's suspending address edit on the view model's coroutine scope.
 */
package sk.o2.radost.purchase.address

import kotlinx.coroutines.launch

internal class EditAddressFunction(private val receiver: ViewDeliveryAddressViewModel) : () -> Unit {
    override operator fun invoke() {
        editAddress()
    }
    fun editAddress() {
        with(receiver) {
            scope.launch { editDeliveryAddress() }
        }
    }
}
