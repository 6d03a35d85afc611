/*
 * Reducer that writes one validation status into a form state, with variant picking the field.
 * Variants 0 to 3 set the street, street number, city and postal code statuses on the address
 * state. Variants 4 to 8, and any other value, set customer-information fields.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.validation.ValidatorStatus

class ValidatorStatusStateUpdate(
    val status: ValidatorStatus,
    val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? =
        when (variant) {
            0 -> (state as CustomerAddressViewModel.State).copy(streetValidationStatus = status)
            1 -> (state as CustomerAddressViewModel.State).copy(streetNumberValidationStatus = status)
            2 -> (state as CustomerAddressViewModel.State).copy(cityValidationStatus = status)
            3 -> (state as CustomerAddressViewModel.State).copy(postalCodeValidationStatus = status)
            // From here on the state is cast to the customer-information state, so an address
            // state throws ClassCastException.
            4 -> (state as CustomerInformationViewModel.State).copy(firstNameValidationStatus = status)
            5 -> (state as CustomerInformationViewModel.State).copy(lastNameValidationStatus = status)
            6 -> (state as CustomerInformationViewModel.State).copy(nationalIdNumberValidationStatus = status)
            7 -> (state as CustomerInformationViewModel.State).copy(documentNumberValidationStatus = status)
            8 -> (state as CustomerInformationViewModel.State).copy(birthDateValidationStatus = status)
            else -> (state as CustomerInformationViewModel.State).copy(nationalIdNumberFreeFormatValidationStatus = status)
        }
}
