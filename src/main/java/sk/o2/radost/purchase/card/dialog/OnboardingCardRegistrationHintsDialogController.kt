/*
 * Shows a bottom sheet with twelve fixed card-registration tips and a button that opens chat. The
 * controller gives its base class the graph type, layout, binding and view model factories, then
 * fills the views in bindViewBinding. The controller also serves as the view model's handle for
 * closing the sheet, so the button's flow is that the view model launches chat and then calls back
 * here to dismiss.
 */
package sk.o2.radost.purchase.card.dialog

import android.app.Activity
import android.app.Dialog
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.radost.purchase.card.dialog.di.OnboardingCardRegistrationHintsDialogControllerGraph

/**
 * Controller Dialog for card registration hints dialog in onboarding flow.
 */
class OnboardingCardRegistrationHintsDialogController : BaseCustomBottomSheetController<OnboardingCardRegistrationHintsDialogControllerGraph, OnboardingCardRegistrationHintsDialogViewBinding, OnboardingCardRegistrationHintsDialogViewModel>(),
        OnboardingCardRegistrationHintsDialogNavigator,
        Analytics.TracksScreenView {

    override val parentGraphClass = OnboardingCardRegistrationHintsDialogControllerGraph::class
    override val layoutId = R.layout.dialog_card_registration_hints
    /**
     * The Slovak screen name is sent to analytics under the order group as written; editing it
     * changes how this screen appears in tracking.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Tipy ako úspešne overiť kartu", "order")
    override fun createBinding(dialog: Dialog) = OnboardingCardRegistrationHintsDialogViewBinding(dialog)
    /**
     * This controller is passed twice: createLauncher receives it, and the view model keeps it so
     * it can dismiss the dialog after the chat call returns.
     */
    override fun createViewModel(graph: OnboardingCardRegistrationHintsDialogControllerGraph) =
            with(graph.onboardingCardRegistrationHintsDialogViewModelFactory) {
                OnboardingCardRegistrationHintsDialogViewModel(dispatcherProvider, chatLauncherFactory.createLauncher(this@OnboardingCardRegistrationHintsDialogController), this@OnboardingCardRegistrationHintsDialogController)
            }

    /**
     * Left empty because State has no fields, so there is nothing to observe from the view model.
     */
    override fun bindViewModel(
        activity: Activity,
        viewBinding: OnboardingCardRegistrationHintsDialogViewBinding,
        viewModel: OnboardingCardRegistrationHintsDialogViewModel,
        scope: ReusableMainScope
    ) = Unit

    override fun bindViewBinding(
        activity: Activity,
        viewBinding: OnboardingCardRegistrationHintsDialogViewBinding,
        viewModel: OnboardingCardRegistrationHintsDialogViewModel
    ) {
        // Texts are set in code rather than in the layout; each numbered string goes to the
        // binding field of the same ordinal, so adding a hint needs a layout id, a binding field
        // and a line here.
        viewBinding.hintOne.setTextRes(R.string.card_registration_hint_1)
        viewBinding.hintTwo.setTextRes(R.string.card_registration_hint_2)
        viewBinding.hintThree.setTextRes(R.string.card_registration_hint_3)
        viewBinding.hintFour.setTextRes(R.string.card_registration_hint_4)
        viewBinding.hintFive.setTextRes(R.string.card_registration_hint_5)
        viewBinding.hintSix.setTextRes(R.string.card_registration_hint_6)
        viewBinding.hintSeven.setTextRes(R.string.card_registration_hint_7)
        viewBinding.hintEight.setTextRes(R.string.card_registration_hint_8)
        viewBinding.hintNine.setTextRes(R.string.card_registration_hint_9)
        viewBinding.hintTen.setTextRes(R.string.card_registration_hint_10)
        viewBinding.hintEleven.setTextRes(R.string.card_registration_hint_11)
        viewBinding.hintTwelve.setTextRes(R.string.card_registration_hint_12)

        // The button does not close the sheet itself; dismissal happens in the view model once the
        // chat launch finishes.
        viewBinding.confirmButton.run {
            setTextRes(R.string.button_launch_chat)
            setOnClickListener { viewModel.launchChat() }
        }
    }
}
