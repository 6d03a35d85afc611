package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.country.Country
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.utils.ValidationUtils
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.radost.onboarding.iddocument.IdDocumentRepository
import sk.o2.validation.InputValidator
import sk.o2.validation.ValidatorStatus

class CustomerInformationViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingFlow: OnboardingFlow,
    private val idDocumentRepository: IdDocumentRepository,
    private val countryRepository: CountryRepository,
    private val analytics: Analytics,
    private val customerInformationController: CustomerInformationController,
) : BaseViewModel<CustomerInformationViewModel.State>(initialState, dispatcherProvider) {

    data class State(
        val countries: List<Country>?,
        val documentItems: List<IdDocumentItem>?,
        val selectedNationalityId: String,
        val selectedResidence: IdDocumentItem.Residence?,
        val selectedDocument: IdDocumentItem.Document?,
        val name: String,
        val surname: String,
        val birthNumber: String,
        val birthDate: String,
        val idNumber: String,
        val validTo: String,
        val nameValidationStatus: ValidatorStatus,
        val surnameValidationStatus: ValidatorStatus,
        val birthNumberValidationStatus: ValidatorStatus,
        val birthDateValidationStatus: ValidatorStatus,
        val idNumberValidationStatus: ValidatorStatus,
        val validToValidationStatus: ValidatorStatus,
    ) {
        /**
         * Exact, case-sensitive match on the id, so "sk" does not count as Slovak.
         */
        val isSlovakNationality get() = selectedNationalityId == "SK"
    }

    private val nameValidator = InputValidator(ValidationUtils::isFirstNameValid)
    private val surnameValidator = InputValidator(ValidationUtils::isLastNameValid)
    private val birthDateValidator =
        InputValidator { ValidationUtils.isDateValid(it) && ValidationUtils.isBirthDateValid(it) }
    private val birthNumberValidator =
        InputValidator { ValidationUtils.isBirthNumberValid(it) && ValidationUtils.isBirthNumberDateValid(it) }
    private val documentExpirationValidator =
        InputValidator(ValidationUtils::isExpirationDateValid)
    private val idCardValidator = InputValidator(ValidationUtils::isIdCardValid)
    private val euIdCardValidator = InputValidator(ValidationUtils::isEuIdCardValid)
    private val passportValidator = InputValidator(ValidationUtils::isPassportValid)
    private val anyIdCardValidator = InputValidator(ValidationUtils::isAnyIdCardValid)

    /**
     * Each watcher runs again only when its own field changes, so edits to one field never
     * re-validate the others.
     */
    override fun setup() {
        scope.launch {
            stateFlow
                .distinctUntilChangedBy { it.name }
                .collect {
                    // Blank values are skipped, so an empty field keeps its previous status
                    // instead of being validated.
                    if (it.name.isNotBlank()) {
                        nameValidator.validate(it.name)
                    }
                }
        }

        scope.launch {
            stateFlow
                .distinctUntilChangedBy { it.surname }
                .collect {
                    if (it.surname.isNotBlank()) {
                        surnameValidator.validate(it.surname)
                    }
                }
        }

        scope.launch {
            stateFlow
                .distinctUntilChangedBy { it.birthDate }
                .collect {
                    if (it.birthDate.isNotBlank()) {
                        birthDateValidator.validate(it.birthDate)
                    }
                }
        }

        scope.launch {
            stateFlow
                .distinctUntilChangedBy { it.birthNumber }
                .collect {
                    // The birth number is checked only for Slovak nationality; for others, the
                    // status is left as it is.
                    if (it.isSlovakNationality && it.birthNumber.isNotBlank()) {
                        birthNumberValidator.validate(it.birthNumber)
                    }
                }
        }

        scope.launch {
            stateFlow
                .distinctUntilChangedBy { it.validTo }
                .collect {
                    if (it.validTo.isNotBlank()) {
                        documentExpirationValidator.validate(it.validTo)
                    }
                }
        }

        // Re-checks the current id number when the document type changes, since each type has its
        // own rule. Null or any unlisted type falls back to the generic id card check.
        scope.launch {
            stateFlow
                .distinctUntilChangedBy { it.selectedDocument }
                .collect { state ->
                    when (state.selectedDocument) {
                        IdDocumentItem.Document.ID_CARD -> idCardValidator
                        IdDocumentItem.Document.EU_ID_CARD -> euIdCardValidator
                        IdDocumentItem.Document.PASSPORT -> passportValidator
                        else -> anyIdCardValidator
                    }.also { validator ->
                        if (state.idNumber.isNotBlank()) {
                            validator.validate(state.idNumber)
                        }
                    }
                }
        }

        // Loads the lists, then resolves the selections stored in the initial state against them.
        // Only fields named in the copy are replaced; the validation statuses come from the
        // snapshot taken after loading.
        scope.launch {
            val nationalities = countryRepository.getCountries()
            val documentItems = idDocumentRepository.getIdDocumentItems()

            val currentState = stateFlow.value

            val selectedNationality =
                nationalities.firstOrNull { it.id == currentState.selectedNationalityId }
            // If the document items are null, or the stored residence has no match, both the
            // residence and the document end up null.
            val selectedResidence = documentItems?.firstOrNull { it.id == currentState.selectedResidence?.id }
            val selectedDocumentItem = selectedResidence?.documents?.firstOrNull {
                it.document == currentState.selectedDocument?.document
            }

            // Validation is suspending, so the statuses are resolved before the state update
            val nameValidationStatus = nameValidator.validate(currentState.name)
            val surnameValidationStatus = surnameValidator.validate(currentState.surname)
            val birthDateValidationStatus = birthDateValidator.validate(currentState.birthDate)
            // Birth numbers are validated only for Slovak nationality; any other nationality, or
            // no match, gets a None status.
            val birthNumberValidationStatus =
                if (selectedNationality?.id == "SK") birthNumberValidator.validate(currentState.birthNumber)
                else ValidatorStatus.None()
            val validToValidationStatus = documentExpirationValidator.validate(currentState.validTo)

            reduce { copy(countries = nationalities,
                documentItems = documentItems,
                selectedNationalityId = selectedNationality?.id ?: "SK",
                nameValidationStatus = nameValidationStatus,
                surnameValidationStatus = surnameValidationStatus,
                selectedResidence = selectedResidence,
                selectedDocument = selectedDocumentItem,
                birthDateValidationStatus = birthDateValidationStatus,
                birthNumberValidationStatus = birthNumberValidationStatus,
                validToValidationStatus = validToValidationStatus,)
            }
        }
    }

    /**
     * Repeating the same value returns early, so it triggers no state update and no validation.
     */
    fun idNumberChanged(idNumber: String) {
        if (stateFlow.value.idNumber == idNumber) {
            return
        }
        reduce { copy(idNumber = idNumber) }
        scope.launch {
            // Reads the document type after the reduce above, so the id number is checked against
            // the type selected at that moment.
            when (stateFlow.value.selectedDocument) {
                IdDocumentItem.Document.ID_CARD -> idCardValidator
                IdDocumentItem.Document.EU_ID_CARD -> euIdCardValidator
                IdDocumentItem.Document.PASSPORT -> passportValidator
                else -> anyIdCardValidator
            }.validate(idNumber)
        }
    }

    fun birthDateChanged(birthDate: String) {
        if (stateFlow.value.birthDate == birthDate) {
            return
        }
        reduce { copy(birthDate = birthDate) }
        scope.launch {
            birthDateValidator.validate(birthDate)
        }
    }

    fun birthNumberChanged(birthNumber: String) {
        if (stateFlow.value.birthNumber == birthNumber) {
            return
        }
        reduce { copy(birthNumber = birthNumber) }
        scope.launch {
            birthNumberValidator.validate(birthNumber)
        }
    }

    fun confirmCustomer(
        information: OnboardingFlow.State.AlternativeCustomerInformation,
    ) {
        scope.launch {
            onboardingFlow.confirmCustomerInformation(information)
        }
    }
}
