/*
 * Keeps the view model's ID number validation status in step with the validator for the currently
 * selected document. The ID number flow and four validator status flows are combined. On each
 * emission, the selected document is read from the current state rather than from the combined
 * values. The matching validator's status is then written back into state.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.validation.ValidatorStatus

internal suspend fun CustomerInformationViewModel.observeValidatorStatuses() {

    combine(
        // trigger a new evaluation when the ID number changes
        state.map { it.idNumber },
        // each validator starts as pending so that the combination emits right away
        idCardValidator.statusFlow.onStart { emit(ValidatorStatus.Pending) },
        euIdCardValidator.statusFlow.onStart { emit(ValidatorStatus.Pending) },
        passportValidator.statusFlow.onStart { emit(ValidatorStatus.Pending) },
        anyIdCardValidator.statusFlow.onStart { emit(ValidatorStatus.Pending) }
    ) { _, idCardStatus, euIdCardStatus, passportStatus, anyIdCardStatus ->
        when (state.value.selectedDocument) {
            is IdDocumentItem.Document.Sk.Id -> idCardStatus
            is IdDocumentItem.Document.Other.EuId -> euIdCardStatus
            is IdDocumentItem.Document.Sk.Passport,
            is IdDocumentItem.Document.Other.Passport,
            is IdDocumentItem.Document.Other.DiplomaticPassport -> passportStatus
            else -> anyIdCardStatus
        }
    }.collect { status ->
        reduce { it.copy(idNumberValidationStatus = status) }
    }
}
