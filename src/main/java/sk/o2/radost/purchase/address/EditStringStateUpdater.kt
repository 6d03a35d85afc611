/*
 * Copies an edit-screen state with one string field replaced, choosing the field by an integer
 * code.
 */
package sk.o2.radost.purchase.address

internal class EditStringStateUpdater(
    private val value: String,
    private val field: Int,
) : Function1<EditDeliveryAddressViewModel.State, EditDeliveryAddressViewModel.State> {
    override fun invoke(
        state: EditDeliveryAddressViewModel.State,
    ): EditDeliveryAddressViewModel.State {
        // Codes are 0 for zip, 1 for street and 2 for number, while any other value, such as 3 or
        // -1, sets the city.
        return when (field) {
            0 -> state.copy(zipCode = value)
            1 -> state.copy(streetName = value)
            2 -> state.copy(streetNumber = value)
            else -> state.copy(city = value)
        }
    }
}
