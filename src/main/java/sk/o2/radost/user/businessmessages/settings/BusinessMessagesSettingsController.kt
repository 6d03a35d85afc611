/*
 * Hosts the business messages settings screen: it names its graph type, builds the settings view
 * model from that graph's factory, and renders it through the Compose screen. The controller is
 * also the view model's navigator, so navigateBack pops this controller from the router. As a
 * simple dialog listener, its primary button switches the method to push. Back presses are
 * swallowed while the view model's signal is Loading.
 */
package sk.o2.radost.user.businessmessages.settings

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.Loading
import sk.o2.base.Uninitialized
import sk.o2.businessmessages.BusinessNotificationMethod
import sk.o2.businessmessages.ui.settings.BusinessMessagesSettingsNavigator
import sk.o2.businessmessages.ui.settings.BusinessMessagesSettingsViewModel
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.businessmessages.settings.di.BusinessMessagesSettingsControllerGraph

class BusinessMessagesSettingsController :
    BaseComposeController<BusinessMessagesSettingsControllerGraph, BusinessMessagesSettingsViewModel>(),
    BusinessMessagesSettingsNavigator,
    SimpleDialogController.Listener,
    Analytics.TracksScreenView {

    override val parentGraph: KClass<BusinessMessagesSettingsControllerGraph>
        get() = BusinessMessagesSettingsControllerGraph::class

    override fun createViewModel(
        graph: BusinessMessagesSettingsControllerGraph,
    ): BusinessMessagesSettingsViewModel {
        val factory = graph.businessMessagesSettingsViewModelFactory
        // The view model starts with an Uninitialized signal and its other two state fields null,
        // which the screen treats as ready to show the options. This controller is passed in as
        // the navigator.
        return BusinessMessagesSettingsViewModel(
            BusinessMessagesSettingsViewModel.State(null, Uninitialized, null),
            factory.dispatcherProvider,
            factory.subscriberRepository,
            factory.businessMessagesRepository,
            this,
            factory.analytics,
            factory.environmentConfig,
        )
    }

    @Composable
    fun renderContent(model: BusinessMessagesSettingsViewModel) {
        BusinessMessagesSettingsScreen(model = model)
    }

    @Composable
    override fun composeContent(model: BusinessMessagesSettingsViewModel) {
        renderContent(model)
    }

    // Consumes the back press while the change is being processed.
    override fun handleBack(): Boolean {
        if (viewModel.state.value.signal is Loading) return true
        return super.handleBack()
    }

    override fun navigateBack() {
        router.popController(this)
    }

    /**
     * The tag is ignored, so a primary button click from any dialog this controller listens to
     * selects push.
     */
    override fun onPrimaryButtonClicked(tag: Int) {
        viewModel.updateMethod(
            businessNotificationMethod = BusinessNotificationMethod.PUSH,
        )
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Nastavenie oznámení", "notification")
}
