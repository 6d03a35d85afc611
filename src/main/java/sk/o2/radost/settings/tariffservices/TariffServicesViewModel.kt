/*
 * Builds the tariff services screen state and reacts to service actions. The first coroutine
 * combines the services, their details, their option groups and the global processing flag. It
 * turns each service into an options item or a simple item, sorts it into an internet section or
 * an other section, and reduces the result into State. The second coroutine watches the services
 * manager's signals. It resets navigation to the main controller on success and shows an error
 * dialog on failure.
 */
package sk.o2.radost.settings.tariffservices

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Success
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.R
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.servicedetails.ServiceDetailsRepository
import sk.o2.services.AllowedAction
import sk.o2.services.ServiceGroup
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServiceRepository
import sk.o2.services.ServiceStatus
import sk.o2.services.ServiceType
import sk.o2.services.ServicesManager

class TariffServicesViewModel(
    state: TariffServicesViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: TariffServicesController,
    val servicesManager: ServicesManager,
    private val serviceRepository: ServiceRepository,
    private val serviceDetailsRepository: ServiceDetailsRepository,
    private val globalProcessingRepository: GlobalProcessingRepository,
) : BaseViewModel<TariffServicesViewModel.State>(state, dispatcherProvider) {
    /**
     * Items is null until the first combined emission arrives. InitialExpandServiceId only decides
     * expansion for items that were not already present.
     */
    data class State(
        val items: List<Item>?,
        val selectedItem: ServiceItem?,
        val selectedOptionId: ServiceOptionItemId?,
        val isProcessing: Boolean,
        val initialExpandServiceId: ServiceRemoteId?,
    )

    override fun setup() {
        scope.launch {
            // Re-runs whenever any of the four sources emits. Each run rebuilds the whole item
            // list and the processing flag together.
            combine(
                serviceRepository.observeServices(),
                serviceDetailsRepository.observeServiceDetails(),
                serviceDetailsRepository.observeServiceOptions(),
                globalProcessingRepository.isGlobalProcessing,
            ) { items, serviceDetails, serviceOptions, isProcessing ->
                val oldServiceItems =
                    state.value.items.orEmpty().filterIsInstance<ServiceItem>().associateBy { it.service.id }
                // Only consulted for services without a previous item, so a user's later collapse
                // or expand is kept across emissions.
                val initialExpandServiceId = state.value.initialExpandServiceId

                val internetServiceItems = mutableListOf<Item>()
                val otherServiceItems = mutableListOf<Item>()
                items.forEach { service ->
                    val details = serviceDetails[service.remoteId]
                    // Only the first selected option is used. A service with no selected options
                    // always becomes a SimpleItem.
                    val selectedOption = service.selectedOptions?.firstOrNull()
                    val optionsGroup =
                        selectedOption?.let { serviceOptions[it.optionsId] }
                    // Items are matched by service id to the previous list, so the expanded flag
                    // survives each rebuild.
                    val item = oldServiceItems[service.id]
                    val inRoamingGroup = service.type == ServiceType.Data.Roaming ||
                        service.type == ServiceType.Data.RoamingZ2
                    // A service gets a selectable option list only when all of these hold: it has
                    // a selected option, the option group exists and is non-empty, the service is
                    // active, and it allows MODIFY. Otherwise it falls back to SimpleItem.
                    val serviceItem = if (selectedOption != null && optionsGroup != null && optionsGroup.items.isNotEmpty() &&
                        service.status is ServiceStatus.Active && service.allowedActions.contains(AllowedAction.MODIFY)
                    ) {
                        val subitems = optionsGroup.items.map { item -> OptionsItem.OptionItem(item.id, item.name, item.longName) }
                        // If the selected item id is not in the group, this gives -1. The index is
                        // then coerced to 0, so the first option shows as selected.
                        val selectedItemIndex = subitems.indexOfFirst { it.id == selectedOption.itemId }
                        OptionsItem(
                            name = details?.name ?: service.name,
                            service = service,
                            description = details?.longName.orEmpty(),
                            globalProcessing = isProcessing,
                            expanded = item?.expanded ?: (initialExpandServiceId == service.remoteId),
                            options = OptionsItem.ServiceOptions(selectedOption.optionsId, selectedItemIndex.coerceAtLeast(0), ArrayList(subitems)),
                        )
                    } else {
                        SimpleItem(
                            name = details?.name ?: service.name,
                            service = service,
                            description = details?.longName.orEmpty(),
                            globalProcessing = isProcessing,
                            expanded = item?.expanded ?: (initialExpandServiceId == service.remoteId),
                        )
                    }
                    // Services in any other group are dropped from the screen.
                    when (service.group) {
                        ServiceGroup.PACKAGE -> {
                            // Packages of type Data.Roaming or Data.RoamingZ2 are left out, so
                            // only non-roaming packages enter this section.
                            if (!inRoamingGroup) {
                                internetServiceItems += serviceItem
                            }
                        }

                        ServiceGroup.OTHER -> otherServiceItems += serviceItem

                        else -> Unit
                    }
                }
                // A header is added only when its section has items. An empty section therefore
                // shows neither header nor rows.
                val filteredItems = buildList {
                    if (internetServiceItems.isNotEmpty()) {
                        add(HeaderItem(R.string.tariff_services_section_roaming_title))
                        addAll(internetServiceItems)
                    }
                    if (otherServiceItems.isNotEmpty()) {
                        add(HeaderItem(R.string.tariff_services_section_other_title))
                        addAll(otherServiceItems)
                    }
                }
                // The processing flag travels with the items so both are written in a single
                // reduce.
                filteredItems to isProcessing
            }.collect { (filteredItems, isProcessing) ->
                reduce { it.copy(items = filteredItems, isProcessing = isProcessing) }
            }
        }

        /**
         * Handles the outcome of activate, deactivate and change-option actions started through
         * the services manager.
         */
        scope.launch {
            // Drop initial state
            servicesManager.state.drop(1).collect { managerState ->
                when {
                    // Branches are checked in order, so a success on any signal wins over a
                    // failure on another. If no branch matches, nothing happens.
                    managerState.activateServiceSignal is Success ||
                        managerState.deactivateServiceSignal is Success ||
                        managerState.changeServiceOptionSignal is Success -> {
                        // Replaces the whole back stack with the main controller using a fade
                        // transition, which leaves this screen.
                        controller.router.setRoot(fadeTransaction(controller.controllerRegistry.provideMainController()))
                    }

                    managerState.activateServiceSignal is Fail ->
                        controller.showErrorDialog(managerState.activateServiceSignal.throwable)

                    managerState.deactivateServiceSignal is Fail ->
                        controller.showErrorDialog(managerState.deactivateServiceSignal.throwable)

                    managerState.changeServiceOptionSignal is Fail ->
                        controller.showErrorDialog(managerState.changeServiceOptionSignal.throwable)
                }
            }
        }
    }
}
