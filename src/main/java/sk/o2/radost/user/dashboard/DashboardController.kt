/*
 * Hosts the dashboard tab's Compose screen and acts as its navigator, opening the screens and
 * dialogs the view model asks for. createViewModel builds DashboardViewModel from the graph's
 * factory, with this controller as navigator and with an in-app review displayer. Navigation
 * pushes onto the parent controller's router, either with a fade or as a tagged dialog. Where a
 * dialog answers back, this controller is set as its target and implements the matching listener.
 * Each navigation call does nothing when the parent controller or its router is null.
 */
package sk.o2.radost.user.dashboard

import android.view.View
import androidx.compose.runtime.Composable
import com.bluelinelabs.conductor.Controller
import com.google.android.play.core.review.ReviewManagerFactory
import sk.o2.analytics.Analytics
import sk.o2.compose.stateevents.StateEvent
import sk.o2.conductor.util.BottomNavChild
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.inappreview.ui.InAppReviewDisplayerImpl
import sk.o2.permissions.Permission
import sk.o2.radost.base.SubscriberSelectionControllerListener
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController
import sk.o2.radost.user.dashboard.di.DashboardControllerGraph
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogController
import sk.o2.radost.user.dashboard.networkbenchmarker.RequestNetworkBenchmarkingController
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogController
import androidx.core.os.bundleOf
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberOverflowState

/**
 * Dashboard tab controller that is also the navigator, subscriber-selection listener and
 * roaming-renewal listener handed to its dialogs and view model.
 */
class DashboardController : BaseComposeController<DashboardControllerGraph, DashboardViewModel>(),
    DashboardNavigator, SubscriberSelectionControllerListener, BottomNavChild, Analytics.TracksScreenView,
    RenewRoamingDialogController.Listener {

    /**
     * Tells the base controller which DI graph to fetch; createViewModel receives an instance of
     * it.
     */
    override val parentGraph = DashboardControllerGraph::class

    /**
     * Screen name and content group reported to analytics for this screen.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        screen = "Ahoj!",
        contentGroup = "dashboard",
    )

    @Composable
    override fun composeContent(viewModel: DashboardViewModel) {
        DashboardContent(viewModel)
    }

    override fun onTabSelected() {
        // Ignored
    }

    /**
     * Reselecting the tab raises a one-shot scroll-to-top event in the view model state; the event
     * starts as Consumed in createViewModel.
     */
    override fun onTabReselected() {
        viewModel.reduce { it.copy(dashboardScrolledToTopEffect = StateEvent.Triggered) }
    }

    override fun createViewModel(parentGraph: DashboardControllerGraph) = with(parentGraph.dashboardViewModelFactory) {
        // Starts with no dashboard loaded, no opt-in prompt and the scroll event already consumed.
        val initialState = DashboardViewModel.State(
            dashboard = null,
            showOptinPrompt = false,
            dashboardScrolledToTopEffect = StateEvent.Consumed,
        )
        val baseContext = inAppReviewDisplayerFactory.context
        // ReviewManagerFactory gets the application context, or the factory's own context when
        // applicationContext is null.
        val reviewContext = baseContext.applicationContext ?: baseContext
        // The review displayer is bound to this controller and combines the factory's conditions
        // evaluator and analytics with a new Play review manager.
        val inAppReviewDisplayer = InAppReviewDisplayerImpl(
            this@DashboardController,
            inAppReviewDisplayerFactory.conditionsEvaluator,
            ReviewManagerFactory.create(reviewContext),
            inAppReviewDisplayerFactory.analytics,
        )
        // This controller goes in as the view model's navigator; every argument is positional, so
        // the order must follow DashboardViewModel's constructor.
        DashboardViewModel(
            initialState, dispatcherProvider, permissionResolver, customerRepository,
            subscriberRepository, servicesRepository, servicesManager,
            paymentTransactionsRepository, contactsManager,
            inAppNotificationsStore, this@DashboardController,
            inAppReviewDisplayer,
            tariffRepository, discountRepository, initialPopupResolver,
            dashboardManualSyncer, clock,
        )
    }

    @Composable
    fun DashboardContent(viewModel: DashboardViewModel) {
        DashboardScreen(viewModel = viewModel)
    }

    override fun onSubscriberSelected(subscriberId: SubscriberId) {
        with(viewModel) {
            // With no dashboard loaded yet this is null, and nothing is pushed.
            val overnightOverflowState = state.value.dashboard?.header?.overflowState

            // Only a ShowOverflow state with GRANTED permission opens the loader for the chosen
            // subscriber; any other state or permission ignores the selection.
            if (overnightOverflowState is SubscriberOverflowState.ShowOverflow && overnightOverflowState.permission == Permission.GRANTED) {
                // Navigation here goes through the view model's dashboardController, not through
                // this instance's own parentController.
                dashboardController
                    .parentController
                    ?.router
                    ?.pushController(
                        fadeTransaction(
                            dashboardController.controllerRegistry
                                .provideSelectSubscriberLoaderController(subscriberId)
                        )
                    )
            }
        }
    }

    /**
     * Shows the subscriber picker on the parent router under a fixed tag, with this controller as
     * target so that the choice can reach onSubscriberSelected.
     */
    fun listenForSubscriberSelectionResult() {
        parentController?.router?.pushDialogOnce(
            tag = "subscriber_selection_dialog",
        ) {
            controllerRegistry.provideSubscriberSelectionController().also { it.targetController = this@DashboardController }
        }
    }

    /**
     * Shows the payment dialog on the parent router under the tag "payment".
     */
    fun listenForPaymentResult() {
        parentController?.router?.pushDialogOnce(
            tag = "payment",
        ) {
            controllerRegistry.providePaymentDialogController(false)
        }
    }

    /**
     * Opens the start-up popup that [InitialPopupResolver] chose, on the main router. The choice can
     * come while the main screen that holds this tab is still being put in place, before its view is
     * in the router's container: pushed then, the popup would lie beneath the main screen, so it
     * waits until this tab is attached.
     */
    fun showInitialPopup(popup: InitialPopupResolver.Popup) {
        if (!isAttached) {
            addLifecycleListener(object : LifecycleListener() {
                override fun postAttach(controller: Controller, view: View) {
                    // The listener removes itself first, so it runs for one attach only; the
                    // repeated call then passes the isAttached check.
                    removeLifecycleListener(this)
                    showInitialPopup(popup)
                }
            })
            return
        }
        // Without a parent router the popup is dropped.
        val router = parentController?.router ?: return
        // Every branch except ConsentsRequest yields a controller that is pushed below with a
        // fade; ConsentsRequest returns from the whole function after pushing its dialog.
        val controller = when (popup) {
            // A sheet: it lies over the dashboard, as this screen's other sheets do.
            InitialPopupResolver.Popup.ConsentsRequest -> return router.pushDialogOnce(tag = "consents") { ConsentSelfCareDialogController() }
            InitialPopupResolver.Popup.QuasaVelRequest -> controllerRegistry.provideRequestQuasaVelController()
            InitialPopupResolver.Popup.QuasaVelFixRequest -> controllerRegistry.provideFixRequestQuasaVelController()
            InitialPopupResolver.Popup.Stories -> controllerRegistry.provideInitialOrUpdateStoriesController()
            InitialPopupResolver.Popup.NetworkBenchmarkingRequest -> RequestNetworkBenchmarkingController()
        }
        router.pushController(fadeTransaction(controller))
    }

    /**
     * Opens the tariff change screen over the main router with a fade.
     */
    fun goToTariffSelection() {
        parentController?.router?.pushController(fadeTransaction(controllerRegistry.provideTariffChangeController()))
    }

    /** Asks to confirm the renewal of the zone-2 roaming package; the answer comes to [onRenewClicked]. */
    fun goToConfirmResetRoaming(packageName: String) {
        parentController?.router?.pushDialogOnce(tag = "renew_roaming") {
            // The package name reaches the dialog through its argument bundle under
            // KEY_PACKAGE_NAME.
            RenewRoamingDialogController(bundleOf(RenewRoamingDialogController.KEY_PACKAGE_NAME to packageName))
                .also { it.targetController = this@DashboardController }
        }
    }

    /**
     * Passes the confirmed renewal on to the view model.
     */
    override fun onRenewClicked() = viewModel.resetZone2RoamingClicked()

    /**
     * Shows the over-usage details dialog under its own tag.
     */
    fun goToOverUsageDetails() {
        parentController?.router?.pushDialogOnce(tag = "over_usage_details") { OverUsageDetailsDialogController() }
    }
}
