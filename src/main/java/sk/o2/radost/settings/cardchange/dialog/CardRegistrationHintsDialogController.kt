/*
 * Shows a bottom sheet of tips for card registration attempts, with a button that opens chat. The
 * base controller calls createViewModel with its graph, createBinding with the dialog, and then
 * the two bind methods. The controller builds a chat launcher tied to itself and hands itself to
 * the view model, which launches chat and then closes the sheet through the controller. All text
 * comes from string resources set once in bindViewBinding, and no state is observed.
 */
package sk.o2.radost.settings.cardchange.dialog

import android.app.Activity
import android.app.Dialog
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ext.setTextRes
import sk.o2.chat.ChatLauncherImpl
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.setCollectionInfo
import sk.o2.radost.R
import sk.o2.radost.base.ui.setCollectionItemInfo
import sk.o2.radost.settings.cardchange.dialog.di.CardRegistrationHintsDialogControllerGraph

class CardRegistrationHintsDialogController :
    BaseCustomBottomSheetController<CardRegistrationHintsDialogControllerGraph, CardRegistrationHintsDialogViewBinding, CardRegistrationHintsDialogViewModel>(),
    CardRegistrationHintsNavigator,
    Analytics.TracksScreenView {

    override val parentGraphClass get() = CardRegistrationHintsDialogControllerGraph::class

    /**
     * The screen name is a fixed string rather than a resource, so the tracked name stays the same
     * in every app language.
     */
    override fun getScreenNameAndGroup() =
        Analytics.ScreenNameAndGroup("Tipy ako úspešne overiť kartu", "dashboard")

    override val layoutId get() = R.layout.dialog_card_registration_hints

    override fun createBinding(dialog: Dialog) = CardRegistrationHintsDialogViewBinding(dialog)

    /**
     * The graph's factory only supplies dependencies; the launcher and the view model are put
     * together here because both need this controller instance.
     */
    override fun createViewModel(graph: CardRegistrationHintsDialogControllerGraph): CardRegistrationHintsDialogViewModel {
        val factory = graph.cardRegistrationHintsDialogViewModelFactory
        val dispatcherProvider = factory.dispatcherProvider
        val chatLauncherFactory = factory.chatLauncherFactory
        // ControllerIntentHelper wraps this controller, so a new launcher bound to it is built for
        // each view model instead of being taken from the graph.
        val chatLauncher = ChatLauncherImpl(
            chatLauncherFactory.urlDao,
            chatLauncherFactory.subscriberDao,
            chatLauncherFactory.urlAuthorizer,
            ControllerIntentHelper(this),
            chatLauncherFactory.languageResolver,
            chatLauncherFactory.dispatcherProvider,
            chatLauncherFactory.environmentConfig,
        )
        // Passing this lets the view model call dismissDialog after chat is launched.
        return CardRegistrationHintsDialogViewModel(dispatcherProvider, chatLauncher, this)
    }

    override fun bindViewModel(
        activity: Activity,
        binding: CardRegistrationHintsDialogViewBinding,
        model: CardRegistrationHintsDialogViewModel,
        scope: ReusableMainScope,
    ) {
        // No subscriptions.
    }

    override fun bindViewBinding(
        activity: Activity,
        binding: CardRegistrationHintsDialogViewBinding,
        model: CardRegistrationHintsDialogViewModel,
    ) {
        with(binding.titleView) {
            setTextRes(R.string.card_registration_hints_title)
        }
        with(binding.descriptionView) {
            setTextRes(R.string.card_registration_hints_description)
        }
        with(binding.firstHintTitle) {
            setTextRes(R.string.card_registration_hints_first_attempt_title)
        }
        with(binding.firstHintText) {
            setTextRes(R.string.card_registration_hints_first_attempt_text)
        }
        with(binding.secondHintTitle) {
            setTextRes(R.string.card_registration_hints_second_attempt_title)
        }
        with(binding.secondHintText) {
            setTextRes(R.string.card_registration_hints_second_attempt_text)
        }
        with(binding.thirdHintTitle) {
            setTextRes(R.string.card_registration_hints_third_attempt_title)
        }
        with(binding.thirdHintText) {
            setTextRes(R.string.card_registration_hints_third_attempt_text)
        }
        with(binding.fourthHintTitle) {
            setTextRes(R.string.card_registration_hints_fourth_attempt_title)
        }
        with(binding.fourthHintText) {
            setTextRes(R.string.card_registration_hints_fourth_attempt_text)
        }
        with(binding.fifthHintText) {
            setTextRes(R.string.card_registration_hints_fifth_attempt_text)
        }
        with(binding.footerText) {
            setTextRes(R.string.card_registration_hints_footer)
        }
        with(binding.chatButton) {
            setTextRes(R.string.OZIVENY_dopyt_text)
        }
        // The first container is given 3, and its items 0 to 2 are the first title, the first text
        // and the second title. The second container is given 5, and its items 0 to 4 run from the
        // third title to the fifth text. If you move or add a hint view, update these counts and
        // indices together.
        binding.firstHintContainer.setCollectionInfo(3)
        binding.firstHintTitle.setCollectionItemInfo(0)
        binding.firstHintText.setCollectionItemInfo(1)
        binding.secondHintTitle.setCollectionItemInfo(2)
        binding.secondHintContainer.setCollectionInfo(5)
        binding.thirdHintTitle.setCollectionItemInfo(0)
        binding.thirdHintText.setCollectionItemInfo(1)
        binding.fourthHintTitle.setCollectionItemInfo(2)
        binding.fourthHintText.setCollectionItemInfo(3)
        binding.fifthHintText.setCollectionItemInfo(4)
        // Each tap calls launchChat, and every call starts its own coroutine, so repeated taps
        // launch chat more than once.
        binding.chatButton.setOnClickListener { model.launchChat() }
    }
}
