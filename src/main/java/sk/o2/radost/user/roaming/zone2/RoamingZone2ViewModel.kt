/*
 * Runs the zone-2 roaming screen: setup() starts three coroutines that share the view model's
 * State. The first combines the state with tariffs, the subscriber's tariff, zone-2 prices,
 * services, their details and options, and the global-processing flag, and rebuilds State from
 * them. The other two watch the option-change and activation signals from servicesManager. Click
 * handlers read the current state, may set serviceIdToActivate, and push dialogs through
 * controller.router under fixed tags. serviceIdToActivate is set only in activateServiceClicked
 * and cleared only when one of the two signals reports Success or Fail.
 */
package sk.o2.radost.user.roaming.zone2

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.combine
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.DialogController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.mutation.isInProgress
import sk.o2.radost.base.utils.toErrorDetails
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.roaming.PriceItem
import sk.o2.radost.user.roaming.data.RoamingRepositoryImpl
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogController
import sk.o2.radost.user.roaming.zone1.Zone1DialogFactory
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.servicedetails.ServiceDetailsRepository
import sk.o2.servicedetails.isResetAllowed
import sk.o2.services.AllowedAction
import sk.o2.services.ServiceId
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServiceRepository
import sk.o2.services.ServiceResetType
import sk.o2.services.ServiceStatus
import sk.o2.services.ServiceType
import sk.o2.services.ServicesManager
import sk.o2.text.Texts

/**
 * State lives in BaseViewModel and is changed only through reduce; controller supplies the router
 * for dialogs and navigation and shows error dialogs.
 */
class RoamingZone2ViewModel(
    initialState: RoamingZone2ViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val serviceRepository: ServiceRepository,
    private val serviceDetailsRepository: ServiceDetailsRepository,
    private val roamingRepository: RoamingRepositoryImpl,
    private val globalProcessingRepository: GlobalProcessingRepository,
    private val subscriberRepository: SubscriberRepository,
    private val tariffRepository: TariffRepositoryImpl,
    val servicesManager: ServicesManager,
    private val analytics: Analytics,
    val controller: RoamingZone2Controller,
) : BaseViewModel<RoamingZone2ViewModel.State>(initialState, dispatcherProvider) {

    /**
     * countryName, optionToModify and serviceIdToActivate are copied from the previous state on
     * every rebuild, so only click handlers and signal collectors change them; the other fields
     * are derived anew from the repositories.
     */
    data class State(
            val countryName: String,
            val tariff: RadostTariff?,
            val priceItems: List<PriceItem>,
            val serviceItems: List<Item>,
            val isGlobalProcessing: Boolean,
            val localProcessingId: ServiceId?,
            val optionToModify: ModifyOptionHolder?,
            val serviceIdToActivate: ServiceId?,
    ) {
        /**
         * Within this class it is never set, only copied from the previous state.
         */
        data class ModifyOptionHolder(
                val serviceId: ServiceId,
                val serviceOptionsId: ServiceOptionsId,
                val optionItemId: ServiceOptionItemId,
        )
    }

    /**
     * Call once: each call tracks the analytics event again and launches three more collecting
     * coroutines in scope.
     */
    override fun setup() {
        // The event uses the country name held in state when setup() runs.
        analytics.trackEvent("roaming_selected_country") { put("country", state.value.countryName) }
        val roamingService3 = ServiceRemoteId("O4:RA:PRP:INT_ROAMING3")
        val zone3GbPackService = ServiceRemoteId("O4:RA:PRP:PACK:INET_Z2_5GB")

        // distinctUntilChanged keeps subscriber updates that leave the tariff unchanged from
        // rebuilding the state.
        val subscriberActiveTariff = subscriberRepository.subscriber.map { it?.tariff }.distinctUntilChanged()

        scope.launch {
            // state is one of the inputs, so every reduce, including the one below and those from
            // click handlers, feeds back into this combine and the derived fields are recomputed
            // on top of the latest user-set fields.
            combine(
                    state,
                    tariffRepository.tariffs,
                    subscriberActiveTariff,
                    roamingRepository.zonePrices(RoamingZone.ZONE_2),
                    serviceRepository.observeServices(),
                    serviceDetailsRepository.observeServiceDetails(),
                    serviceDetailsRepository.observeServiceOptions(),
                    globalProcessingRepository.isGlobalProcessing,
            ) { state, tariffs, subscriberTariff, prices, services, servicesDetails, allOptions, globalProcessing ->

                val priceItems: List<PriceItem> = prices.sortedWith(Zone2PriceTypeComparator()).map { PriceItem(it.priceType, it.price) }

                // A service gets an item only if it has type RoamingZ2 or the roamingService3
                // remote id; all others map to null and are dropped.
                val serviceItems = services.mapNotNull { service ->
                    val remoteServiceId = service.remoteId
                    val serviceId = service.id
                    // Details may be missing for a remote id; the names then fall back to empty
                    // strings.
                    val details = servicesDetails[remoteServiceId]
                    // Only the first selected option is used. options ends up null when there is
                    // no selected option, when its optionsId has no entry in allOptions, or when
                    // the options are not visible.
                    val options = service.selectedOptions?.firstOrNull()?.let { chosenOption ->
                        val serviceOptions = allOptions[chosenOption.optionsId] ?: return@let null

                        val optionItems = serviceOptions.items
                        // Options are shown only when there is at least one item, MODIFY is an
                        // allowed action and the service is not Inactive.
                        val isVisible = optionItems.isNotEmpty() && service.allowedActions.contains(AllowedAction.MODIFY) && service.status !is ServiceStatus.Inactive

                        if (isVisible && optionItems.firstOrNull() != null) {
                            val first = optionItems.first()
                            // If the chosen itemId is not among the items, the first item's id is
                            // taken as selected; e.g. items A, B with chosen id C select A.
                            RoamingServiceOptions(
                                    chosenOption.optionsId,
                                    optionItems.find { it.id == chosenOption.itemId }?.id ?: first.id,
                                    ArrayList(optionItems.map { RoamingServiceOptions.OptionItem(it.id, it.name, it.longName) }),
                            )
                        } else {
                            null
                        }
                    }

                    // Zone-2 packages are bought one at a time; the roaming service with options
                    // renews automatically. Other services produce no item.
                    return@mapNotNull when {
                        // A missing priceWithVAT becomes 0.0. The last flag is true only for the
                        // zone3GbPackService remote id.
                        service.type == ServiceType.Data.RoamingZ2 -> {
                            // default services items
                            ServiceItem(
                                    serviceId,
                                    details?.longName ?: "",
                                    details?.name ?: "",
                                    service.priceWithVAT ?: 0.0,
                                    service.mutationState.isInProgress(),
                                    service.status is ServiceStatus.Active,
                                    remoteServiceId == zone3GbPackService
                            )
                        }
                        remoteServiceId == roamingService3 -> {
                            // Only roaming service 3 with selectable options is shown as an automatic service
                            val serviceResetType = if (remoteServiceId == roamingService3 && options != null) {
                                // Always false here, so every isResetAllowed call below gets
                                // ignoreTopUp = false.
                                val ignoreTopUp = false
                                val resetTypeChoosed = service.resetType
                                // Without the RESET allowed action the type is NONE whatever the
                                // user chose or the usage says.
                                val resetTypeRemote = if (service.allowedActions.contains(AllowedAction.RESET).not()) {
                                    ServiceResetType.NONE
                                } else {
                                    when (val serviceUsage = service.usage) {
                                        // With no usage data there is nothing to compare, so the
                                        // type is NONE.
                                        null -> {
                                            ServiceResetType.NONE
                                        }
                                        else -> {
                                            val resetCount = serviceUsage.resetCount
                                            val remainingFu = serviceUsage.remainingFu
                                            when {
                                                // SPEED wins only when the user chose SPEED and the
                                                // free units are used up (remainingFu 0 or
                                                // negative).
                                                resetTypeChoosed == ServiceResetType.SPEED && remainingFu <= 0L -> ServiceResetType.SPEED

                                                else -> {
                                                    // Reads the "Datahit_Flexible" parameter as an int;
                                                    // it is null when the parameter is missing or not a
                                                    // number.
                                                    val targetResetCount = service.parameters.firstOrNull { it.key == "Datahit_Flexible" }?.value?.toIntOrNull()

                                                    when {
                                                        // ADD is kept when the user chose ADD, resets are
                                                        // allowed and the target is 0 or resetCount has
                                                        // reached target - 1; e.g. target 3 and resetCount 2
                                                        // gives 2 >= 2, so ADD, while resetCount 1 falls
                                                        // through to the checks below.
                                                        targetResetCount != null && resetTypeChoosed == ServiceResetType.ADD && isResetAllowed(serviceUsage, ignoreTopUp) && (targetResetCount == 0 || targetResetCount > 0 && resetCount >= targetResetCount - 1) -> ServiceResetType.ADD

                                                        else -> {
                                                            // The chosen option item is looked up again here
                                                            // because its autoResetCount sets the reset limit.
                                                            // If the options or the item id cannot be found, the
                                                            // result is null.
                                                            val selectedOption = service.selectedOptions
                                                                    ?.getOrNull(0)?.optionsId.let { id -> allOptions[id] }
                                                                    ?.let { serviceOptions -> service.selectedOptions?.getOrNull(0)?.itemId?.let { idItem -> serviceOptions.items.find { it.id == idItem } } }

                                                            when {
                                                                (selectedOption != null && selectedOption.autoResetCount != -1 && resetCount >= selectedOption.autoResetCount || remainingFu == 0L) && resetTypeChoosed == ServiceResetType.ADD -> {
                                                                    // && binds tighter than ||, so this reads as (the
                                                                    // option's reset limit is reached, or remainingFu is
                                                                    // exactly 0) and ADD was chosen. An autoResetCount of
                                                                    // -1 skips the limit check, so only remainingFu == 0
                                                                    // can match.
                                                                    ServiceResetType.ADD
                                                                }
                                                                (selectedOption != null && selectedOption.autoResetCount != -1 && resetCount >= selectedOption.autoResetCount || remainingFu == 0L) && isResetAllowed(
                                                                        serviceUsage,
                                                                        ignoreTopUp
                                                                ) -> {
                                                                    // Reached when the limit is hit or remainingFu is 0
                                                                    // and resets are allowed, whatever reset type was
                                                                    // chosen, unless the ADD case above matched; e.g.
                                                                    // autoResetCount 2 and resetCount 2 give RESET.
                                                                    ServiceResetType.RESET
                                                                }
                                                                // Last fallback: with neither an option item nor the
                                                                // parameter, RESET is kept only if the user chose
                                                                // RESET and resets are allowed.
                                                                selectedOption == null && targetResetCount == null && resetTypeChoosed == ServiceResetType.RESET && isResetAllowed(serviceUsage, ignoreTopUp) -> ServiceResetType.RESET
                                                                else -> ServiceResetType.NONE
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                resetTypeRemote
                            } else {
                                return@mapNotNull null
                            }

                            // The last flag is true only when the computed type is RESET; ADD,
                            // SPEED and NONE all give false.
                            AutomaticServiceItem(
                                    serviceId,
                                    details?.longName ?: "",
                                    details?.name ?: "",
                                    service.priceWithVAT ?: 0.0,
                                    service.mutationState.isInProgress(),
                                    service.status is ServiceStatus.Active,
                                    options,
                                    serviceResetType == ServiceResetType.RESET,
                            )
                        }
                        else -> null
                    }

                }

                // tariff is the first tariff whose id matches the subscriber's tariff id; it is
                // null when the subscriber or its tariff is null or nothing matches.
                // localProcessingId is the id of the first item whose mutation is in progress.
                State(
                        state.countryName,
                        tariffs.firstOrNull { it.tariffId == subscriberTariff?.id },
                        priceItems,
                        serviceItems,
                        globalProcessing,
                        serviceItems.find { it.isProcessing }?.id,
                        state.optionToModify,
                        state.serviceIdToActivate,
                )
            }
                    // Wait for all endpoints to be loaded
                    .collect { newState -> reduce { newState } }
        }

        // Process the results of option changes
        scope.launch {
            servicesManager.state
                    .map { it.changeServiceOptionSignal }
                    .distinctUntilChanged()
                    .drop(1) // Ignore the current (old) result
                    .collect {
                        // Both Success and Fail clear serviceIdToActivate, so the screen stops
                        // waiting for the pending service.
                        when (it) {
                            is Success -> reduce { state -> state.copy(serviceIdToActivate = null) }
                            is Fail -> {
                                reduce { state -> state.copy(serviceIdToActivate = null) }
                                controller.showErrorDialog(it.throwable.toErrorDetails())
                            }
                            // While loading, serviceIdToActivate stays set.
                            Loading, Uninitialized -> {}
                        }
                    }
        }

        // Wait for service activate result
        scope.launch {
            // Same pattern as the option-change collector, driven by the activation signal
            // instead.
            servicesManager.state
                    .map { it.activateServiceSignal }
                    .distinctUntilChanged()
                    .drop(1) // Ignore the current (old) state
                    .collect { signal ->
                        when (signal) {
                            // Loading leaves serviceIdToActivate set until a final result arrives.
                            Loading, Uninitialized -> {}
                            is Success -> {
                                // Clears the pending service once activation succeeds.
                                reduce { state -> state.copy(serviceIdToActivate = null) }
                            }
                            is Fail -> {
                                // A failure clears serviceIdToActivate and shows the error.
                                reduce { state -> state.copy(serviceIdToActivate = null) }
                                controller.showErrorDialog(signal.throwable.toErrorDetails())
                            }
                        }
                    }
        }
    }

    /**
     * Read from state.value on each access. It is null until the combine has produced an
     * AutomaticServiceItem, or when roaming service 3 has no visible options.
     */
    private val automaticServiceItem: AutomaticServiceItem?
        get() = state.value.serviceItems.filterIsInstance<AutomaticServiceItem>().firstOrNull()

    fun zoneInfoClicked() {
        // The tag "zone_info_dialog" is passed to pushDialogOnce for this dialog.
        controller.router.pushDialogOnce("zone_info_dialog") { ZoneInfoDialogController(RoamingZone.ZONE_2) }
    }

    /**
     * Uses the same "roaming_info_dialog" tag as additionalServicesInfoClicked.
     */
    fun roamingInfoClicked() {
        // Without an automatic item the dialog still opens, under its default title.
        controller.router.pushDialogOnce("roaming_info_dialog", Zone1DialogFactory(automaticServiceItem?.shortName, 1))
    }

    /**
     * With primaryButton null, the dialog has only the close button.
     */
    fun additionalServicesInfoClicked() {
        controller.router.pushDialogOnce("roaming_info_dialog") {
            SimpleDialogController<RoamingZone2Controller>(
                title = Texts.getText(R.string.roaming_zone2_services_info_title),
                message = Texts.getText(R.string.roaming_zone2_services_info_message),
                primaryButton = null,
                secondaryButton = Texts.getText(R.string.common_close),
            )
        }
    }

    fun changeAutomaticServiceSettingsClicked() {
        // Without an automatic item no dialog is pushed.
        val item = automaticServiceItem ?: return
        controller.router.pushDialogOnce("automatic_package_settings_dialog") {
            // The invoked result is cast to DialogController; a result of any other type throws
            // ClassCastException inside the dialog factory.
            Zone2ActionLambda(0, item.id, controller).invoke() as DialogController
        }
    }

    fun resetAutomaticServiceClicked() {
        // Without an automatic item nothing happens.
        val item = automaticServiceItem ?: return
        // Does nothing while an activation is in progress.
        if (state.value.isGlobalProcessing) return
        // Shares the "roaming_activation_dialog" tag with activateServiceClicked and passes the
        // automatic item's shortName and price.
        controller.router.pushDialogOnce("roaming_activation_dialog", RoamingDialogLauncher(item.shortName, item.price, controller, 0))
    }

    fun activateServiceClicked(serviceId: ServiceId) {
        // An id not among the current items does nothing, and state stays unchanged.
        val item = state.value.serviceItems.firstOrNull { it.id == serviceId } ?: return
        // The service waits here until the activation dialog is confirmed (controller.onActivated).
        reduce { it.copy(serviceIdToActivate = serviceId) }
        // The dialog gets the item's shortName and price. serviceIdToActivate stays set until an
        // activation or option-change signal reports Success or Fail.
        controller.router.pushDialogOnce("roaming_activation_dialog", RoamingDialogLauncher(item.shortName, item.price, controller, 1))
    }

    fun backClicked() {
        // Removes this screen's controller from its router.
        controller.router.popController(controller)
    }
}
