package sk.o2.radost.purchase.address

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.country.Country
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.validation.ValidatorStatus
import sk.o2.validation.cityValidator
import sk.o2.validation.streetNameValidator
import sk.o2.validation.streetNumberValidator
import sk.o2.validation.zipCodeValidator

class EditDeliveryAddressViewModel(
    state: EditDeliveryAddressViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val controller: EditDeliveryAddressController,
    private val isRoot: Boolean,
    private val countryRepository: CountryRepository,
    private val onboardingFlow: OnboardingFlow,
    private val analytics: Analytics
) : BaseViewModel<EditDeliveryAddressViewModel.State>(state, dispatcherProvider) {
    private val streetNameValidator = streetNameValidator()
    private val streetNumberValidator = streetNumberValidator()
    private val cityValidator = cityValidator()
    private val zipCodeValidator = zipCodeValidator()

    override fun setup() {
        scope.launch {
            // Uses the first selectable country, or null when none is selectable.
            // distinctUntilChanged skips a reduce when the repository emits a list that yields the
            // same country again.
            countryRepository.countries().map { countries -> countries.firstOrNull { it.isSelectable() } }.distinctUntilChanged().collect { country -> reduce { copy(country = country) } }
        }
        scope.launch {
            streetNameValidator.statusFlow.collect { status -> reduce { copy(streetNameValidationStatus = status) } }
        }
        scope.launch {
            streetNumberValidator.statusFlow.collect { status -> reduce { copy(streetNumberValidationStatus = status) } }
        }
        scope.launch {
            cityValidator.statusFlow.collect { status -> reduce { copy(cityValidationStatus = status) } }
        }
        scope.launch {
            zipCodeValidator.statusFlow.collect { status -> reduce { copy(zipCodeValidationStatus = status) } }
        }
    }

    /**
     * At the root there is no earlier screen, so back ends onboarding.
     */
    fun backClickedWhenRoot() {
        scope.launch {
            onboardingFlow.finishOnboarding()
        }
    }

    fun streetNameChanged(streetName: String) {
        // The text is stored first so the field reflects input at once. Its validation status
        // arrives later through the statusFlow collector started in setup.
        reduce { copy(streetName = streetName) }
        scope.launch {
            streetNameValidator.validate(streetName)
        }
    }

    fun streetNumberChanged(streetNumber: String) {
        reduce { copy(streetNumber = streetNumber) }
        scope.launch {
            streetNumberValidator.validate(streetNumber)
        }
    }

    fun cityChanged(city: String) {
        reduce { copy(city = city) }
        scope.launch {
            cityValidator.validate(city)
        }
    }

    fun zipCodeChanged(zipCode: String) {
        reduce { copy(zipCode = zipCode) }
        scope.launch {
            zipCodeValidator.validate(zipCode)
        }
    }

    fun confirmAddress(address: OnboardingFlow.State.ShippingAddress) {
        scope.launch {
            // At the root this confirms the address. Otherwise it updates the stored address and
            // returns to the previous screen.
            if (isRoot) {
                onboardingFlow.confirmShippingAddress(address)
            } else {
                onboardingFlow.updateShippingAddress(address)
                // Runs only after updateShippingAddress returns, since both calls are in one
                // coroutine.
                controller.navigateBack()
            }
        }
    }

    data class State(
        val showBackButton: Boolean,
        val streetName: String,
        val streetNumber: String,
        val city: String,
        val zipCode: String,
        val country: Country?,
        val streetNameValidationStatus: ValidatorStatus,
        val streetNumberValidationStatus: ValidatorStatus,
        val cityValidationStatus: ValidatorStatus,
        val zipCodeValidationStatus: ValidatorStatus
    ) {
        /**
         * Recomputed on every copy, because each reduce builds a new State. Any status other than
         * Valid on any of the four fields keeps this false.
         */
        val allValid = streetNameValidationStatus is ValidatorStatus.Valid
                && streetNumberValidationStatus is ValidatorStatus.Valid
                && cityValidationStatus is ValidatorStatus.Valid
                && zipCodeValidationStatus is ValidatorStatus.Valid
    }
}
