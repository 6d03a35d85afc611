/*
 * Shows the screen for a subscriber login in progress. It builds a UserLoginViewModel from the
 * injected factory and the "code" argument, then renders the view model's loginSignal as either a
 * loading view or an error panel with retry and logout buttons. State changes flow from
 * viewModel.state through a collector launched on each view attach. That collector animates the
 * container between states and fills the error texts according to the failure type. The controller
 * is handed to the view model as an argument, and navigateToMain resets the router root to the
 * main screen.
 */
package sk.o2.radost.login.user

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionManager
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.fromHtmlWithLists
import sk.o2.complex.CustomerMissingException
import sk.o2.complex.DefaultSubscriberMissingException
import sk.o2.complex.InactiveSubscriberStatusException
import sk.o2.complex.IneligibleSubscriberException
import sk.o2.complex.UnknownTariffException
import sk.o2.conductor.BaseController
import sk.o2.radost.base.ui.defaultTransition
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.utils.userMessage
import sk.o2.radost.base.utils.userTitle
import sk.o2.radost.login.R
import sk.o2.radost.login.user.di.UserLoginControllerGraph
import sk.o2.text.Texts

class UserLoginController(bundle: Bundle) :
    BaseController<UserLoginControllerGraph, UserLoginViewModel, UserLoginViewBinding>(bundle), UserLoginNavigator {
    /**
     * Swallows back presses while loginSignal is Loading, so back does nothing mid-login; every
     * other state defers to the base handling.
     */
    override fun handleBack(): Boolean {
        if (viewModel.state.value.loginSignal == Loading) {
            return true
        }
        return super.handleBack()
    }

    override val layoutId = R.layout.user_login_controller

    override fun createBinding(view: View): UserLoginViewBinding {
        return UserLoginViewBinding(view)
    }

    override fun createViewModel(graph: UserLoginControllerGraph): UserLoginViewModel {
        // The "code" argument is required; if it is missing, error() throws IllegalStateException
        // when the view model is created.
        val code = args.getString("code") ?: error("No code")

        val factory = graph.userLoginViewModelFactory
        val dispatcherProvider = factory.dispatcherProvider
        // The controller itself is passed both as a constructor argument and to createLauncher;
        // the port-in helper is built here from the factory's key-value store and the same
        // dispatcher provider.
        return UserLoginViewModel(
            UserLoginViewModel.State(Uninitialized),
            dispatcherProvider,
            code,
            factory.authRepository,
            PortInPromptsHelper(factory.keyValueStore, dispatcherProvider),
            this,
            factory.loginFlowLauncherFactory.createLauncher(this),
            factory.subscriberDao
        )
    }

    override fun onViewAttached(
        activity: Activity,
        viewBinding: UserLoginViewBinding,
        viewModel: UserLoginViewModel,
        scope: ReusableMainScope
    ) {
        // Local to this attach, so after each reattach the first emission counts as the initial
        // one and renders without animation.
        var lastState: UserLoginViewModel.State? = null

        scope.launch {
            viewModel.state.collect { state ->
                val previousState = lastState
                if (previousState != null) { // Skip initial
                    val oldSignal = previousState.loginSignal
                    val newSignal = state.loginSignal

                    // Animates every change except moves to Uninitialized and the first step out
                    // of Uninitialized into Loading or Fail; e.g. Uninitialized to Loading is
                    // instant, while Loading to Fail and Fail to Loading animate.
                    if (newSignal != Uninitialized && (newSignal != Loading || oldSignal != Uninitialized) && (newSignal !is Fail || oldSignal != Uninitialized)) {
                        TransitionManager.beginDelayedTransition(viewBinding.transitionContainer, defaultTransition)
                    }
                }

                val newSignal = state.loginSignal

                when (newSignal) {
                    Uninitialized -> {
                        viewBinding.loadingView.visibility = View.VISIBLE
                        viewBinding.errorContainer.visibility = View.GONE
                        // Clears the title left from an earlier failure; the message keeps its old
                        // text but is hidden along with the container.
                        viewBinding.errorTitle.text = ""
                    }
                    Loading,
                    is Success<*> -> {
                        viewBinding.loadingView.visibility = View.VISIBLE
                        viewBinding.errorContainer.visibility = View.GONE
                    }
                    is Fail -> {
                        viewBinding.loadingView.visibility = View.GONE
                        viewBinding.errorContainer.visibility = View.VISIBLE

                        // Account-state failures get fixed localized texts under one shared title;
                        // UnknownTariffException gets its own message, while the other four share
                        // one.
                        when (val throwable = newSignal.throwable) {
                            is CustomerMissingException,
                            is DefaultSubscriberMissingException,
                            is IneligibleSubscriberException,
                            is InactiveSubscriberStatusException,
                            is UnknownTariffException -> {
                                viewBinding.errorTitle.text = Texts.getText(R.string.login_complex_failed_title)

                                viewBinding.errorMessage.text =
                                    when (throwable) {
                                        is CustomerMissingException,
                                        is DefaultSubscriberMissingException,
                                        is IneligibleSubscriberException,
                                        is InactiveSubscriberStatusException -> Texts.getText(R.string.login_complex_failed_message_customer_user)
                                        // UnknownTariffException
                                        else -> Texts.getText(R.string.login_complex_failed_message_tariff)
                                    }
                            }
                            else -> {
                                // Any other throwable supplies its own title, and its message is
                                // parsed as HTML with list support.
                                viewBinding.errorTitle.text = throwable.userTitle()
                                viewBinding.errorMessage.text = fromHtmlWithLists(throwable.userMessage())
                            }
                        }
                    }
                }

                // Stored after rendering so the next emission is compared against this one.
                lastState = state
            }
        }
    }

    override fun setupViewModel(
        activity: Activity,
        viewBinding: UserLoginViewBinding,
        viewModel: UserLoginViewModel,
        savedViewState: Bundle?
    ) {
        viewBinding.primaryButton.setOnClickListener { viewModel.retryClick() }
        viewBinding.secondaryButton.setOnClickListener { viewModel.logout() }
    }

    override val parentGraphClass = UserLoginControllerGraph::class

    /**
     * Replaces the whole back stack with the main controller using a fade, so back does not return
     * to this screen.
     */
    fun navigateToMain() {
        router.setRoot(fadeTransaction(controllerRegistry.provideMainController()))
    }
}
