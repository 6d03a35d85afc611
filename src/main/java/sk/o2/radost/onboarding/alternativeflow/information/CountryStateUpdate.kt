/*
 * Reducer for screen state: invoke casts the state to the screen type chosen by variant and
 * returns a copy with one field set from value, so a mismatched pair throws.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.country.Country
import sk.o2.radost.onboarding.iddocument.IdDocumentItem

class CountryStateUpdate(
    val variant: Int,
    val value: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? =
        when (variant) {
            // Only the country's code is stored, not the Country object.
            0 -> (state as CustomerAddressViewModel.State).copy(countryId = (value as Country).code)
            1 -> (state as CustomerInformationViewModel.State).copy(selectedDocument = value as IdDocumentItem.Document)
            else -> (state as DocumentTypeViewModel.State).copy(selectedItem = value as IdDocumentItem)
        }
}
