/*
 * Drives a customer details form in an alternative onboarding path and keeps the entered values,
 * the loaded country and document lists, and a validation status for each field in one `State`.
 * Each `*Changed` method stores the new text and runs that field's validator. The long-running
 * collectors started in `setup` copy each validator's result into the matching status field,
 * re-run checks when the relevant part of the state changes, and load the lists. `confirmCustomer`
 * reads one snapshot of the state, decides which birth field and document type to send, and passes
 * them to `OnboardingFlow`.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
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
import sk.o2.regex.RegexHelper
import sk.o2.validation.InputValidator
import sk.o2.validation.ValidatorStatus

internal class CustomerInformationViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingFlow: OnboardingFlow,
    private val idDocumentRepository: IdDocumentRepository,
    private val countryRepository: CountryRepository,
    private val analytics: Analytics,
    private val customerInformationController: CustomerInformationController,
) : BaseViewModel<CustomerInformationViewModel.State>(initialState, dispatcherProvider) {

    /**
     * `countries` and `documentItems` are nullable and get filled once both repositories have
     * emitted in `setup`. Each `*ValidationStatus` field only changes when its validator emits.
     */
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
         * Only an exact match on "SK" counts as Slovak. This flag decides whether birth numbers
         * are checked from state, whether a Slovak document is preselected, and whether
         * `confirmCustomer` sends the birth number or the birth date.
         */
        val isSlovakNationality get() = selectedNationalityId == "SK"
    }

    private val nameValidator = InputValidator(CustomerInformationViewModelNameValidator())
    private val surnameValidator = InputValidator(SurnameValidator())
    /**
     * Both checks must pass: a date that parses but gives an age under 16 fails.
     */
    private val birthDateValidator =
        InputValidator { RegexHelper.isValidDateOfBirth(it) && RegexHelper.isAtLeast16DateOfBirth(it) }
    private val birthNumberValidator =
        InputValidator { RegexHelper.isValidBirthNumber(it) && RegexHelper.isAtLeast16BirthNumber(it) }
    private val documentExpirationValidator =
        InputValidator(ValidationUtils::isExpirationDateValid)
    /**
     * Only one of these four id number validators applies at a time, chosen by `idNumberValidator`
     * from the selected document.
     */
    private val idCardValidator = InputValidator(ValidationUtils.identityCardNumberRegex::matches)
    private val euIdCardValidator = InputValidator(ValidationUtils.documentNumberRegex::matches)
    private val passportValidator = InputValidator(CustomerInformationViewModelPassportValidator())
    private val anyIdCardValidator = InputValidator(ValidationUtils.alphanumericRegex::matches)

    /**
     * The validator for the id number of the given document type; any type not listed falls to
     * the generic id card check.
     */
    private fun idNumberValidator(document: IdDocumentItem.Document?) = when (document) {
        is IdDocumentItem.Document.Sk.Id -> idCardValidator
        is IdDocumentItem.Document.Sk.Passport,
        is IdDocumentItem.Document.Other.Passport,
        is IdDocumentItem.Document.Other.DiplomaticPassport -> passportValidator
        is IdDocumentItem.Document.Other.EuId -> euIdCardValidator
        else -> anyIdCardValidator
    }

    override fun setup() {
        // Each validator's status is written into its field of the state.
        scope.launch { nameValidator.status.collect { status -> reduce { it.copy(nameValidationStatus = status) } } }
        scope.launch { surnameValidator.status.collect { status -> reduce { it.copy(surnameValidationStatus = status) } } }
        scope.launch { birthDateValidator.status.collect { status -> reduce { it.copy(birthDateValidationStatus = status) } } }
        scope.launch { birthNumberValidator.status.collect { status -> reduce { it.copy(birthNumberValidationStatus = status) } } }
        scope.launch {
            documentExpirationValidator.status.collect { status -> reduce { it.copy(validToValidationStatus = status) } }
        }
        // The id number takes the status of the validator that matches the selected document.
        scope.launch {
            // `combine` emits only after every source has emitted once. The `onStart` Pending
            // values let a status come through before any id validator has run. Because `state` is
            // one of the sources, the choice is re-evaluated on every state emission, including a
            // document change. For example, switching from `Sk.Id` to `Other.Passport` publishes
            // the passport status, which stays Pending until the passport validator runs.
            combine(
                state.map { it.idNumber },
                idCardValidator.status.onStart { emit(ValidatorStatus.Pending) },
                euIdCardValidator.status.onStart { emit(ValidatorStatus.Pending) },
                passportValidator.status.onStart { emit(ValidatorStatus.Pending) },
                anyIdCardValidator.status.onStart { emit(ValidatorStatus.Pending) },
            ) { _, idCardStatus, euIdCardStatus, passportStatus, anyIdCardStatus ->
                when (idNumberValidator(state.value.selectedDocument)) {
                    // These branches compare against the same validator instances that
                    // `idNumberValidator` returns, so exactly one branch matches the current
                    // document.
                    idCardValidator -> idCardStatus
                    euIdCardValidator -> euIdCardStatus
                    passportValidator -> passportStatus
                    else -> anyIdCardStatus
                }
            }.collect { status -> reduce { it.copy(idNumberValidationStatus = status) } }
        }

        // `distinctUntilChangedBy` passes the first state through, so a non-blank initial name is
        // validated at start. Blank names are never validated here, so the status keeps its last
        // value.
        scope.launch {
            state
                .distinctUntilChangedBy { it.name }
                .collect {
                    if (it.name.isNotBlank()) {
                        nameValidator.validate(it.name)
                    }
                }
        }

        scope.launch {
            state
                .distinctUntilChangedBy { it.surname }
                .collect {
                    if (it.surname.isNotBlank()) {
                        surnameValidator.validate(it.surname)
                    }
                }
        }

        scope.launch {
            state
                .distinctUntilChangedBy { it.birthDate }
                .collect {
                    if (it.birthDate.isNotBlank()) {
                        birthDateValidator.validate(it.birthDate)
                    }
                }
        }

        scope.launch {
            state
                .distinctUntilChangedBy { it.birthNumber }
                .collect {
                    // Unlike `birthNumberChanged`, which validates any input, this state-driven
                    // check is skipped when the nationality is not Slovak.
                    if (it.isSlovakNationality && it.birthNumber.isNotBlank()) {
                        birthNumberValidator.validate(it.birthNumber)
                    }
                }
        }

        scope.launch {
            state
                .distinctUntilChangedBy { it.validTo }
                .collect {
                    if (it.validTo.isNotBlank()) {
                        documentExpirationValidator.validate(it.validTo)
                    }
                }
        }

        // When the document type changes, the existing id number is re-checked against the new
        // document's rules. The combined collector above then publishes that validator's status.
        scope.launch {
            state
                .distinctUntilChangedBy { it.selectedDocument }
                .collect { state ->
                    idNumberValidator(state.selectedDocument).also { validator ->
                        if (state.idNumber.isNotBlank()) {
                            validator.validate(state.idNumber)
                        }
                    }
                }
        }

        // Loads the lists and keeps them current. For Slovakia the Slovak document is preselected;
        // loading the lists outside SK clears the selected document.
        scope.launch {
            // Waits for both repositories to emit once. After that, any later emission from either
            // one rewrites both lists and resets `selectedDocument`, which replaces a document the
            // user had already chosen.
            combine(countryRepository.countries(), idDocumentRepository.idDocumentItems()) { countries, documents ->
                countries to documents
            }.collect { (countries, documents) ->
                reduce {
                    val document = if (it.isSlovakNationality) {
                        // Picks the first Slovak document item. `as?` gives null if there is none.
                        documents.firstOrNull { item -> item is IdDocumentItem.Document.Sk } as? IdDocumentItem.Document
                    } else {
                        null
                    }
                    it.copy(countries = countries, documentItems = documents, selectedDocument = document)
                }
            }
        }
    }

    /**
     * Returning early on an unchanged value avoids a redundant state write and validation. The
     * validator is chosen from the document selected at the moment of the call.
     */
    fun idNumberChanged(idNumber: String) {
        if (state.value.idNumber == idNumber) {
            return
        }
        reduce { it.copy(idNumber = idNumber) }
        scope.launch {
            idNumberValidator(state.value.selectedDocument).validate(idNumber)
        }
    }

    fun birthDateChanged(birthDate: String) {
        if (state.value.birthDate == birthDate) {
            return
        }
        reduce { it.copy(birthDate = birthDate) }
        scope.launch {
            birthDateValidator.validate(birthDate)
        }
    }

    fun birthNumberChanged(birthNumber: String) {
        if (state.value.birthNumber == birthNumber) {
            return
        }
        reduce { it.copy(birthNumber = birthNumber) }
        // This runs for every nationality. The Slovak-only condition applies only to the state
        // collector in `setup`.
        scope.launch {
            birthNumberValidator.validate(birthNumber)
        }
    }

    fun nameChanged(name: String) {
        if (state.value.name == name) {
            return
        }
        reduce { it.copy(name = name) }
        scope.launch {
            nameValidator.validate(name)
        }
    }

    fun surnameChanged(surname: String) {
        if (state.value.surname == surname) {
            return
        }
        reduce { it.copy(surname = surname) }
        scope.launch {
            surnameValidator.validate(surname)
        }
    }

    fun validToChanged(validTo: String) {
        if (state.value.validTo == validTo) {
            return
        }
        reduce { it.copy(validTo = validTo) }
        scope.launch {
            documentExpirationValidator.validate(validTo)
        }
    }

    fun nationalityClicked() {
        customerInformationController.openCitizenshipSelection(state.value.selectedNationalityId)
    }

    fun residenceClicked() {
        // Nothing opens when no residence is selected.
        state.value.selectedResidence?.let(customerInformationController::openDocumentTypeScreen)
    }

    fun documentClicked() {
        // Nothing opens when no document is selected.
        state.value.selectedDocument?.let(customerInformationController::openDocumentTypeScreen)
    }

    fun backClicked() {
        customerInformationController.goBack()
    }

    /**
     * Hands the entered details to the onboarding flow. The birth number is sent where the form
     * asks for it (Slovak nationals and holders of a permanent or interim residence permission),
     * the birth date otherwise.
     */
    fun confirmCustomer() {
        // Reading `state.value` once keeps every field below consistent, even if the state changes
        // while the information is being built.
        val state = state.value
        val document = state.selectedDocument
        val residence = state.selectedResidence
        // For example, a non-Slovak with an `Interim` permission still gives `asksBirthNumber` =
        // true, while a non-Slovak with another residence type gives false.
        val asksBirthNumber = state.isSlovakNationality || residence is IdDocumentItem.Residence.Permission.Permanent ||
            residence is IdDocumentItem.Residence.Permission.Interim
        // A selected document takes priority over the residence. With no document and a residence
        // that is not a `Permission`, the method returns and sends nothing.
        val documentTypeId = when {
            document != null -> document.type.value
            residence is IdDocumentItem.Residence.Permission -> residence.type.value
            else -> return
        }
        // Because of the `takeIf` calls, exactly one of `birthNumber` and `birthDate` is non-null,
        // selected by `asksBirthNumber`. The other field's text is dropped even if it was filled
        // in.
        val information = OnboardingFlow.State.AlternativeCustomerInformation(
            name = state.name,
            surname = state.surname,
            nationalityId = state.selectedNationalityId,
            birthNumber = state.birthNumber.takeIf { asksBirthNumber },
            birthDate = state.birthDate.takeIf { !asksBirthNumber },
            documentTypeId = documentTypeId,
            documentNumber = state.idNumber,
            documentExpiration = state.validTo,
        )
        // The call runs in the view model's scope and is not awaited, so `confirmCustomer` returns
        // before the flow has handled the information.
        scope.launch {
            onboardingFlow.alternativeCustomerInformationEntered(information)
        }
    }
}
