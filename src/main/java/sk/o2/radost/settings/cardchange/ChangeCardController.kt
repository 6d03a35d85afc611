/*
 * Drives the card-change screen. It builds its view model from the graph's factory and renders the
 * view model's state into the card row, hint and secondary button. Both buttons are wired to
 * RegisterCardClickListener. Gateway outcomes arrive through onResult. On success, a signal goes
 * through a one-slot replaying flow to a collector launched in onViewAttached, which syncs the
 * card, posts a notification and resets navigation to the main screen. Errors show a dialog
 * instead.
 */
package sk.o2.radost.settings.cardchange

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.conductor.BaseController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.intent.ControllerIntentHelper
import sk.o2.paymentgateway.PaymentGatewayResult
import sk.o2.paymentgateway.PaymentGatewayResultListener
import sk.o2.radost.base.ui.SimpleErrorDialogController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.settings.cardchange.di.ChangeCardControllerGraph
import sk.o2.radost.settings.cardchange.dialog.CardRegistrationHintsDialogController
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.registeredcard.CardType

@StabilityInferred(parameters = 0)
class ChangeCardController : BaseController<ChangeCardControllerGraph, ChangeCardViewModel, ChangeCardViewBinding>(), ChangeCardNavigator, PaymentGatewayResultListener, Analytics.TracksScreenView {
    /**
     * With a replay of 1, a success emitted while no collector is running is kept, so the
     * collector started in onViewAttached still receives it.
     */
    private val paymentResults = MutableSharedFlow<Unit>(1)

    override val layoutId: Int
        get() = R.layout.controller_change_card

    override val parentGraphClass: KClass<ChangeCardControllerGraph>
        get() = ChangeCardControllerGraph::class

    /**
     * Name and group reported for screen-view analytics.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Zmena karty", "dashboard")

    override fun createBinding(
        view: View,
    ) = ChangeCardViewBinding(view)

    /**
     * Only dependencies come from the factory. The controller passes itself and a
     * ControllerIntentHelper bound to itself, and the view model starts from a fixed initial
     * state.
     */
    override fun createViewModel(graph: ChangeCardControllerGraph): ChangeCardViewModel {
        val factory = graph.changeCardViewModelFactory
        return ChangeCardViewModel(
            ChangeCardViewModel.State(null, null, false),
            factory.dispatcherProvider,
            this,
            factory.registeredCardSyncer,
            factory.registeredCardRepository,
            factory.inAppNotificationsStore,
            ControllerIntentHelper(this),
        )
    }

    /**
     * Both collectors are launched in the given scope. The first re-renders on every state
     * emission, and the second reacts to gateway successes.
     */
    override fun onViewAttached(activity: Activity, viewBinding: ChangeCardViewBinding, viewModel: ChangeCardViewModel, scope: ReusableMainScope) {
        scope.launch {
            viewModel.state.collect { state ->
                val cardType = state.cardType
                // While processing, the secondary button is disabled and relabelled so it cannot
                // be tapped again mid-registration.
                viewBinding.secondaryButton.isEnabled = !state.isProcessing
                viewBinding.secondaryButton.setTextRes(if (state.isProcessing) R.string.change_card_button_processing else R.string.change_card_button_change)
                // Visa, MasterCard and Maestro get brand artwork. Any other case, including
                // UnknownIssuer, Inactive and null, falls back to the generic card icon.
                viewBinding.cardIcon.setImageResource(
                    when (cardType) {
                        is CardType.Visa -> R.drawable.payment_visa
                        is CardType.MasterCard -> R.drawable.payment_mastercard
                        is CardType.Maestro -> R.drawable.payment_maestro
                        else -> R.drawable.ic_credit_card
                    }
                )
                // A card counts as active when it is non-null and not Inactive. The same test
                // drives the label, the status icon and the hint visibility below.
                viewBinding.actionLabel.setTextRes(if (cardType != null && cardType !is CardType.Inactive) R.string.change_card_label_active else R.string.change_card_label_inactive)
                viewBinding.actionIcon.setImageResource(if (cardType != null && cardType !is CardType.Inactive) R.drawable.ic_card_authorized else R.drawable.ic_card_not_authorized)
                // The four issuer types show their card number, so UnknownIssuer still shows one
                // despite the generic icon. Null, Inactive and any other case clear the text.
                viewBinding.cardTypeName.text = when (cardType) {
                    is CardType.Visa -> cardType.number
                    is CardType.MasterCard -> cardType.number
                    is CardType.Maestro -> cardType.number
                    is CardType.UnknownIssuer -> cardType.number
                    else -> null
                }
                // This is the same active-card test, inverted for visibility. For example,
                // cardType Inactive gives isGone false, so the hint is visible.
                viewBinding.hintText.isGone = cardType != null && cardType !is CardType.Inactive
            }
        }

        scope.launch {
            // Runs once per success relayed from onResult, including one held in the replay slot
            // when collection starts.
            paymentResults.collect {
                // Card was changed: refresh it, notify the user and leave the screen
                viewModel.registeredCardSyncer.sync()
                viewModel.inAppNotificationsStore.submit(InAppNotificationsStore.Request(R.string.change_card_done_title, R.string.change_card_done_body))
                val controller = viewModel.controller
                // setRoot replaces the whole back stack, so pressing back on the main screen does
                // not return to this screen.
                controller.router.setRoot(fadeTransaction(controller.controllerRegistry.provideMainController()))
            }
        }
    }

    /**
     * Static texts and click listeners are set once here, while the dynamic parts are rendered by
     * the state collector in onViewAttached.
     */
    override fun setupViewModel(activity: Activity, viewBinding: ChangeCardViewBinding, viewModel: ChangeCardViewModel, savedViewState: Bundle?) {
        viewBinding.toolbar.localizedTitle = R.string.change_card_title

        viewBinding.hintText.setTextRes(R.string.change_card_hint)

        // The hint (shown while no card is active) opens the card registration hints sheet.
        viewBinding.hintText.setOnClickListener {
            router.pushDialogOnce("card_registration_hints") { CardRegistrationHintsDialogController() }
        }

        viewBinding.descriptionText.setHtmlText(R.string.change_card_description)

        viewBinding.infoText.setHtmlText(R.string.change_card_info)

        viewBinding.primaryButton.setTextRes(R.string.payment_title)

        // Toolbar navigation delegates to the router's normal back handling.
        viewBinding.toolbar.setNavigationOnClickListener { router.handleBack() }

        // Each button gets its own listener instance over the same view model and binding.
        viewBinding.primaryButton.setOnClickListener(RegisterCardClickListener(viewModel, viewBinding))

        // Registering a first card and changing the card both run the gateway registration.
        viewBinding.secondaryButton.setOnClickListener(RegisterCardClickListener(viewModel, viewBinding))
    }

    /**
     * Success is not handled inline. It is forwarded through paymentResults so that the sync and
     * navigation run in the collector's scope.
     */
    override fun onResult(result: PaymentGatewayResult) {
        // Error and Fail share one error dialog pushed under a fixed tag.
        when (result) {
            is PaymentGatewayResult.Success -> paymentResults.tryEmit(Unit)
            is PaymentGatewayResult.Error,
            is PaymentGatewayResult.Fail,
            -> router.pushDialogOnce("bank_error_dialog") { SimpleErrorDialogController(R.string.payment_error_title, R.string.payment_error_message) }
        }
    }

}
