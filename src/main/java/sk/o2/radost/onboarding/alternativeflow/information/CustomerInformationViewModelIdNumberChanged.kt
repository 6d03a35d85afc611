/*
 * Runs the ID number the user entered through the validator that fits the document type currently
 * selected in the view model's state.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.radost.onboarding.iddocument.IdDocumentItem

internal class CustomerInformationViewModelIdNumberChanged(
    private val viewModel: sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel,
    private val idNumber: String
) {

    /**
     * The document type is read once per call, so picking another document later does not
     * revalidate this number. Slovak and foreign passports, diplomatic ones included, share
     * passportValidator, and any type not listed falls to anyIdCardValidator.
     */
    suspend fun run() {
        // Pick the validator that matches the selected document type
        val validator = when (viewModel.state.value.selectedDocument) {
            is IdDocumentItem.Document.Sk.Id -> viewModel.idCardValidator
            is IdDocumentItem.Document.Sk.Passport,
            is IdDocumentItem.Document.Other.Passport,
            is IdDocumentItem.Document.Other.DiplomaticPassport -> viewModel.passportValidator
            is IdDocumentItem.Document.Other.EuId -> viewModel.euIdCardValidator
            else -> viewModel.anyIdCardValidator
        }
        validator.validate(idNumber)
    }
}
