/*
 * Runs the assisted onboarding login screen. It works like the alternative one, but it needs
 * launch arguments. createViewModel reads a transaction id, token and timestamp from the
 * controller's bundle into AssistedOnboardingLoginArgs. It passes them, with analytics and this
 * controller, to the view model. State collection pairs each emitted state with the previous one
 * for rendering, the button and retry hook forward to the binding and view model, and back presses
 * are swallowed while login is loading.
 */
package sk.o2.radost.login.onboarding.assisted

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import sk.o2.base.Loading
import sk.o2.base.android.ReusableMainScope
import sk.o2.conductor.BaseController
import sk.o2.radost.login.onboarding.BaseOnboardingLoginViewModel
import sk.o2.radost.login.R
import sk.o2.radost.login.onboarding.OnboardingLoginViewBinding
import sk.o2.radost.login.onboarding.assisted.di.OnboardingAssistedLoginControllerGraph
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs

class OnboardingAssistedLoginController(bundle: Bundle) :
    BaseController<OnboardingAssistedLoginControllerGraph, OnboardingAssistedLoginViewModel, OnboardingLoginViewBinding>(bundle),
    OnboardingAssistedLoginNavigator {

    override val parentGraphClass = OnboardingAssistedLoginControllerGraph::class

    override val layoutId = R.layout.view_onboarding_login

    override fun createBinding(view: View) = OnboardingLoginViewBinding(view) { viewModel.retryLoginIfFailed() }

    override fun createViewModel(
        graph: OnboardingAssistedLoginControllerGraph,
    ): OnboardingAssistedLoginViewModel {
        // Inside this initializer, args still refers to the controller's bundle, because the local
        // of the same name only comes into scope after the statement. A missing key throws
        // IllegalStateException through error(), so the bundle must carry all three entries.
        val args = AssistedOnboardingLoginArgs(
            tuid = args.getString(ARG_TRANSACTION_ID) ?: error("No transaction id"),
            token = args.getString(ARG_TOKEN) ?: error("No token"),
            timestamp = args.getString(ARG_TIMESTAMP) ?: error("No timestamp"),
        )

        // A fresh default State is created for every view model; only the bundle values persist
        // across instances.
        return graph.onboardingAssistedLoginViewModelFactory.run {
            OnboardingAssistedLoginViewModel(
                state = BaseOnboardingLoginViewModel.State(),
                dispatcherProvider = dispatcherProvider,
                args = args,
                authRepository = authRepository,
                controller = this@OnboardingAssistedLoginController,
                analytics = analytics,
            )
        }
    }

    override fun onViewAttached(
        activity: Activity,
        viewBinding: OnboardingLoginViewBinding,
        model: OnboardingAssistedLoginViewModel,
        scope: ReusableMainScope,
    ) {
        // Starts as null for each attach, so the first render has no previous state.
        var previousState: BaseOnboardingLoginViewModel.State? = null
        scope.launch {
            model.state.collect { viewState ->
                viewBinding.renderState(viewState, previousState)
                // Assigned after renderState, so each render sees the state drawn just before it.
                previousState = viewState
            }
        }
    }

    override fun setupViewModel(
        activity: Activity,
        viewBinding: OnboardingLoginViewBinding,
        model: OnboardingAssistedLoginViewModel,
        savedInstanceState: Bundle?,
    ) {
        viewBinding.actionButton.setOnClickListener {
            viewBinding.onActionClick()
        }
    }

    override fun handleBack(): Boolean {
        // While loginSignal is Loading the press is consumed by returning true; otherwise the base
        // controller decides.
        if (viewModel.state.value.loginSignal == Loading) {
            // Cannot go back while login is in progress
            return true
        }
        return super.handleBack()
    }
}

/**
 * These key strings must match whatever puts the values into this controller's bundle, or
 * createViewModel fails.
 */
private const val ARG_TRANSACTION_ID = "transaction_id"
private const val ARG_TOKEN = "token"
private const val ARG_TIMESTAMP = "timestamp"
