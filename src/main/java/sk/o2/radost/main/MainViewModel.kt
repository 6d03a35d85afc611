package sk.o2.radost.main

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.businessmessages.ui.badge.BusinessMessagesBadgeHelper
import sk.o2.businessmessages.ui.badge.BusinessMessagesBadgeState
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class MainViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val badgeHelper: BusinessMessagesBadgeHelper,
) : BaseViewModel<MainViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // Each emission replaces only the badge field, and collection runs as long as the
            // view model's scope.
            badgeHelper.badgeState().collect {
                reduce { state -> state.copy(messagesBadgeState = it) }
            }
        }
    }

    /**
     * MainController starts this as Hidden until the helper's first emission.
     */
    data class State(val messagesBadgeState: BusinessMessagesBadgeState)
}
