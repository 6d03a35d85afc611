/*
 * Collects an onboarding customer's address, validates each field as it is typed and hands the
 * finished address to the onboarding flow. Text handlers write the new value into State and start
 * that field's validator. The validator's status comes back through a collector that setup starts.
 * Setup also merges the country list, the ID document items and the flow state into the country
 * list and the interim-address flag. Only confirmAddress sends data onward, reading the latest
 * State.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.country.Country
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.radost.onboarding.iddocument.IdDocumentRepository
import sk.o2.validation.CityValidator
import sk.o2.validation.StreetNameValidator
import sk.o2.validation.StreetNumberValidator
import sk.o2.validation.ValidatorStatus
import sk.o2.validation.ZipCodeValidator

/**
 * Handlers store the typed text and run its validator; the validation statuses, countries and the
 * interim flag come from the collectors started in setup.
 */
class CustomerAddressViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingFlow: OnboardingFlow,
    private val idDocumentRepository: IdDocumentRepository,
    private val countryRepository: CountryRepository,
    private val analytics: Analytics,
    private val customerAddressController: CustomerAddressController,
) : BaseViewModel<CustomerAddressViewModel.State>(state, dispatcherProvider) {

    /**
     * Each validator exposes a status flow that setup collects, and each has a validate call that
     * a text handler starts.
     */
    val streetNameValidator = StreetNameValidator()
    val streetNumberValidator = StreetNumberValidator()
    val cityValidator = CityValidator()
    val zipCodeValidator = ZipCodeValidator()

    /**
     * A status change reaches State only while its collector here is running, so setup has to run
     * before the handlers' results can show.
     */
    override fun setup() {
        scope.launch {
            // combine emits only after all three sources have emitted at least once, and then
            // again whenever any one of them changes.
            combine(
                countryRepository.countries(),
                idDocumentRepository.idDocumentItems(),
                onboardingFlow.state,
            ) { countries, idDocumentItems, flowState ->
                val residence = (
                    idDocumentItems
                        .firstOrNull { it is IdDocumentItem.Residence.Permission.Interim }
                        as? IdDocumentItem.Residence.Permission
                    )
                // A null flow state or missing alternative information gives a null type. Without
                // an Interim item, or if that item is not a Permission, residence is null and the
                // flag is false. With type value "A" and a null or "B" document type, the flag is
                // false. With "A" and "A", it is true.
                val idDocumentType = flowState?.alternativeCustomerInformation?.documentTypeId

                // The address is interim when the interim residence permission matches the chosen document type
                countries to (residence?.type?.value?.let { it == idDocumentType } ?: false)
            }
                .collect { (countries, isInterim) ->
                    reduce { it.copy(countries = countries, isInterimAddress = isInterim) }
                }
        }

        scope.launch {
            streetNameValidator.status.collect { status ->
                reduce { it.copy(streetNameValidationStatus = status) }
            }
        }
        scope.launch {
            streetNumberValidator.status.collect { status ->
                reduce { it.copy(streetNumberValidationStatus = status) }
            }
        }
        scope.launch {
            cityValidator.status.collect { status ->
                reduce { it.copy(cityValidationStatus = status) }
            }
        }
        scope.launch {
            zipCodeValidator.status.collect { status ->
                reduce { it.copy(zipCodeValidationStatus = status) }
            }
        }
    }

    /**
     * The validation result reaches State only through the status collector in setup, not
     * through this call.
     */
    fun streetNameChanged(streetName: String) {
        // The text is stored at once, before validation starts, so State holds what was typed even
        // while its status still reflects the previous value.
        reduce { it.copy(streetName = streetName) }
        scope.launch {
            streetNameValidator.validate(streetName)
        }
    }

    fun streetNumberChanged(streetNumber: String) {
        // This works like streetNameChanged.
        reduce { it.copy(streetNumber = streetNumber) }
        scope.launch {
            streetNumberValidator.validate(streetNumber)
        }
    }

    fun cityChanged(city: String) {
        // This works like streetNameChanged.
        reduce { it.copy(city = city) }
        scope.launch {
            cityValidator.validate(city)
        }
    }

    fun zipCodeChanged(zipCode: String) {
        // This works like streetNameChanged.
        reduce { it.copy(zipCode = zipCode) }
        scope.launch {
            zipCodeValidator.validate(zipCode)
        }
    }

    fun countryClicked() {
        // No method in this class changes countryId, so the id passed here is whatever the current
        // State holds.
        customerAddressController.openCountrySelection(state.value.countryId)
    }

    fun backClicked() {
        customerAddressController.navigateBack()
    }

    /**
     * The address is passed on as typed; allValid is not checked here.
     */
    fun confirmAddress() {
        // The snapshot is taken before launching, so edits made while the flow call runs do not
        // change the address sent.
        val address = with(state.value) {
            OnboardingFlow.State.AlternativeCustomerAddress(streetName, streetNumber, city, zipCode, countryId)
        }
        scope.launch {
            onboardingFlow.alternativeCustomerAddressEntered(address)
        }
    }

    data class State(
        val countries: List<Country>?,
        val countryId: String,
        val isInterimAddress: Boolean,
        val streetName: String,
        val streetNumber: String,
        val city: String,
        val zipCode: String,
        val streetNameValidationStatus: ValidatorStatus,
        val streetNumberValidationStatus: ValidatorStatus,
        val cityValidationStatus: ValidatorStatus,
        val zipCodeValidationStatus: ValidatorStatus,
    ) {
        /**
         * This is a stored property computed when each State is built, so every copy recomputes
         * it. Three Valid statuses plus any other status give false.
         */
        val allValid: Boolean = streetNameValidationStatus == ValidatorStatus.Valid &&
            streetNumberValidationStatus == ValidatorStatus.Valid &&
            cityValidationStatus == ValidatorStatus.Valid &&
            zipCodeValidationStatus == ValidatorStatus.Valid
    }
}
