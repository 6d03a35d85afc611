package sk.o2.radost.purchase.address

import sk.o2.validation.ValidatorStatus

internal class ValidatorStatusStateUpdater(
    private val status: ValidatorStatus,
    private val field: Int,
) : Function1<EditDeliveryAddressViewModel.State, EditDeliveryAddressViewModel.State> {
    override fun invoke(
        state: EditDeliveryAddressViewModel.State,
    ): EditDeliveryAddressViewModel.State {
        // This order differs from EditStringStateUpdater: 0 is the street name, 1 the city, 2 the
        // zip code. Any other value sets the street number.
        return when (field) {
            0 -> state.copy(streetNameValidationStatus = status)
            1 -> state.copy(cityValidationStatus = status)
            2 -> state.copy(zipCodeValidationStatus = status)
            else -> state.copy(streetNumberValidationStatus = status)
        }
    }
}
