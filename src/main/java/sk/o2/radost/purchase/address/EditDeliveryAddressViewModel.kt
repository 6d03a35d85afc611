/*
 * Backs a delivery address form. Each field edit is written into State and passed to that field's
 * validator, and collectors started in setup copy each validator's status flow back into State.
 * The first selectable country from the repository is also kept in State. On confirmation, the
 * current fields become an onboarding shipping address. Whether it is reported as confirmed or as
 * edited, and whether the screen then navigates back, depends on isRoot.
 */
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
import sk.o2.radost.onboarding.shippingAddressConfirmed
import sk.o2.radost.onboarding.shippingAddressEditBackClicked
import sk.o2.radost.onboarding.shippingAddressEdited
import sk.o2.validation.CityValidator
import sk.o2.validation.StreetNameValidator
import sk.o2.validation.StreetNumberValidator
import sk.o2.validation.ZipCodeValidator

class EditDeliveryAddressViewModel(
    state: EditDeliveryAddressViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val controller: EditDeliveryAddressController,
    private val isRoot: Boolean,
    private val countryRepository: CountryRepository,
    private val onboardingFlow: OnboardingFlow,
    private val analytics: Analytics
) : BaseViewModel<EditDeliveryAddressViewModel.State>(state, dispatcherProvider) {
    /**
     * There is one validator per field. Each validator's status flow is read only by the matching
     * collector launched in setup.
     */
    private val streetNameValidator = StreetNameValidator()
    private val streetNumberValidator = StreetNumberValidator()
    private val cityValidator = CityValidator()
    private val zipCodeValidator = ZipCodeValidator()

    override fun setup() {
        scope.launch {
            // Keeps only the first country that passes isSelectable, or null if none does.
            // distinctUntilChanged skips the reduce when repeated repository emissions pick the
            // same country.
            countryRepository.countries().map { countries -> countries.firstOrNull { it.isSelectable() } }.distinctUntilChanged().collect { country -> reduce { it.copy(country = country) } }
        }
        scope.launch {
            streetNameValidator.status.collect { status -> reduce { it.copy(streetNameValidationStatus = status) } }
        }
        scope.launch {
            streetNumberValidator.status.collect { status -> reduce { it.copy(streetNumberValidationStatus = status) } }
        }
        scope.launch {
            cityValidator.status.collect { status -> reduce { it.copy(cityValidationStatus = status) } }
        }
        scope.launch {
            zipCodeValidator.status.collect { status -> reduce { it.copy(zipCodeValidationStatus = status) } }
        }
    }

    /**
     * In the root case, back handling goes to the onboarding flow rather than to the controller
     * used by backClicked.
     */
    fun backClickedWhenRoot() {
        scope.launch {
            onboardingFlow.shippingAddressEditBackClicked()
        }
    }

    fun streetNameChanged(streetName: String) {
        reduce { it.copy(streetName = streetName) }
        // The result of validate is not read here. The new status reaches State only through the
        // collector launched in setup.
        scope.launch {
            streetNameValidator.validate(streetName)
        }
    }

    fun streetNumberChanged(streetNumber: String) {
        reduce { it.copy(streetNumber = streetNumber) }
        scope.launch {
            streetNumberValidator.validate(streetNumber)
        }
    }

    fun cityChanged(city: String) {
        reduce { it.copy(city = city) }
        scope.launch {
            cityValidator.validate(city)
        }
    }

    fun zipCodeChanged(zipCode: String) {
        reduce { it.copy(zipCode = zipCode) }
        scope.launch {
            zipCodeValidator.validate(zipCode)
        }
    }

    fun backClicked() {
        controller.navigateBack()
    }

    fun confirmAddress() {
        // The state is read before launching, so edits made while the coroutine runs do not change
        // the submitted address. A null country gives an empty country code.
        val address = with(state.value) {
            OnboardingFlow.State.ShippingAddress(
                street = streetName,
                streetNumber = streetNumber,
                city = city,
                zip = zipCode,
                country = country?.code.orEmpty(),
            )
        }
        scope.launch {
            // The root screen only reports the confirmation and does not navigate. Otherwise the
            // address is reported as an edit and the screen goes back.
            if (isRoot) {
                onboardingFlow.shippingAddressConfirmed(address)
            } else {
                onboardingFlow.shippingAddressEdited(address)
                // Runs only after shippingAddressEdited returns, since both calls are in one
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
         * This is set once per instance, so each copy made by reduce recomputes it. A status other
         * than Valid in any one of the four fields makes it false.
         */
        val allValid = streetNameValidationStatus == ValidatorStatus.Valid
                && streetNumberValidationStatus == ValidatorStatus.Valid
                && cityValidationStatus == ValidatorStatus.Valid
                && zipCodeValidationStatus == ValidatorStatus.Valid
    }
}

/** The address form offers only the country that SIM cards are delivered to: Slovakia. */
private fun Country.isSelectable(): Boolean = code == "SK"
