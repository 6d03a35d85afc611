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
import sk.o2.validation.ValidatorStatus
import sk.o2.validation.cityValidator
import sk.o2.validation.streetNameValidator
import sk.o2.validation.streetNumberValidator
import sk.o2.validation.zipCodeValidator

/**
 * Handlers only run validators; the typed text fields in State are never written here, only the
 * four validation statuses, countries and the interim flag.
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

    val streetNameValidator = streetNameValidator()
    val streetNumberValidator = streetNumberValidator()
    val cityValidator = cityValidator()
    val zipCodeValidator = zipCodeValidator()

    override fun setup() {
        scope.launch {
            // combine waits until all three sources have emitted once, then recomputes on any
            // later emission, so countries stay null until then.
            combine(
                countryRepository.countries(),
                idDocumentRepository.idDocumentItems(),
                onboardingFlow.state.flow(),
            ) { countries, idDocumentItems, flowState ->
                val residence = (
                    idDocumentItems
                        .firstOrNull { it is IdDocumentItem.Residence.Permission.Interim }
                        as? IdDocumentItem.Residence.Permission
                    )
                val idDocumentType = flowState?.alternativeCustomerInformation?.idDocumentType

                // The address is interim when the interim residence permission matches the chosen document type
                countries to (residence?.type == idDocumentType)
            }
                .collect { (countries, isInterim) ->
                    reduce { it.copy(countries = countries, isInterimAddress = isInterim) }
                }
        }

        // Each validator is collected in its own coroutine because collect suspends; in one
        // coroutine the later collectors would wait for the earlier flow to finish.
        scope.launch {
            streetNameValidator.statusFlow.collect { status ->
                reduce { it.copy(streetNameValidationStatus = status) }
            }
        }
        scope.launch {
            streetNumberValidator.statusFlow.collect { status ->
                reduce { it.copy(streetNumberValidationStatus = status) }
            }
        }
        scope.launch {
            cityValidator.statusFlow.collect { status ->
                reduce { it.copy(cityValidationStatus = status) }
            }
        }
        scope.launch {
            zipCodeValidator.statusFlow.collect { status ->
                reduce { it.copy(zipCodeValidationStatus = status) }
            }
        }
    }

    /**
     * The validation result reaches State only through the statusFlow collector in setup, not
     * through this call.
     */
    fun streetNameChanged(streetName: String) {
        scope.launch {
            streetNameValidator.validate(streetName)
        }
    }

    fun streetNumberChanged(streetNumber: String) {
        scope.launch {
            streetNumberValidator.validate(streetNumber)
        }
    }

    fun cityChanged(city: String) {
        scope.launch {
            cityValidator.validate(city)
        }
    }

    fun zipCodeChanged(zipCode: String) {
        scope.launch {
            zipCodeValidator.validate(zipCode)
        }
    }

    /**
     * The address is passed on as given; allValid is not checked here.
     */
    fun confirmAddress(address: OnboardingFlow.State.AlternativeCustomerAddress) {
        scope.launch {
            onboardingFlow.confirmAddress(address)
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
         * Computed when each State is built, so every copy in reduce recomputes it; as a body
         * property it is left out of equals and copy.
         */
        val allValid: Boolean = streetNameValidationStatus is ValidatorStatus.Valid &&
            streetNumberValidationStatus is ValidatorStatus.Valid &&
            cityValidationStatus is ValidatorStatus.Valid &&
            zipCodeValidationStatus is ValidatorStatus.Valid
    }
}
