/*
 * Keeps the dialog state in step with one service. setup starts a coroutine that combines the
 * service flow (nulls skipped) with the details map and the options map. Each triple goes through
 * AutomaticPackageSettingsMapper, and the result replaces the state. combine waits until all three
 * flows have emitted once, then maps again whenever any of them emits.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions
import sk.o2.servicedetails.ServiceDetailsRepository
import sk.o2.services.ServiceId
import sk.o2.services.ServiceRepository

class AutomaticPackageSettingsDialogViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    val serviceId: ServiceId,
    private val serviceRepository: ServiceRepository,
    private val serviceDetailsRepository: ServiceDetailsRepository,
    val controller: AutomaticPackageSettingsDialogController,
) : BaseViewModel<AutomaticPackageSettingsDialogViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            combine(
                serviceRepository.observeService(serviceId).filterNotNull(),
                serviceDetailsRepository.observeServiceDetails(),
                serviceDetailsRepository.observeServiceOptions(),
                ::AutomaticPackageSettingsMapper,
            ).collect { (shortName, options) ->
                reduce { State(shortName = shortName.orEmpty(), serviceOptions = options) }
            }
        }
    }

    data class State(
        val shortName: String,
        val serviceOptions: RoamingServiceOptions?,
    )
}
