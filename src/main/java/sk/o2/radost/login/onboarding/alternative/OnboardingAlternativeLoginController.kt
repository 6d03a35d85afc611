/*
 * Runs the alternative onboarding login screen on top of the shared onboarding login view and view
 * model. createViewModel takes the dispatcher provider and auth repository from the graph's
 * factory and passes this controller in, so the view model can navigate once login succeeds.
 * onViewAttached collects the model's state and hands each state, together with the one before it,
 * to the binding. The action button and the retry hook both forward into the binding and the view
 * model. handleBack ignores back presses while login is loading.
 */
package sk.o2.radost.login.onboarding.alternative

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
import sk.o2.radost.login.onboarding.alternative.di.OnboardingAlternativeLoginControllerGraph

class OnboardingAlternativeLoginController :
    BaseController<OnboardingAlternativeLoginControllerGraph, OnboardingAlternativeLoginViewModel, OnboardingLoginViewBinding>(),
    OnboardingAlternativeLoginNavigator {

    override val parentGraphClass = OnboardingAlternativeLoginControllerGraph::class

    override val layoutId = R.layout.view_onboarding_login

    /**
     * The lambda is the binding's retry hook; it reads viewModel only when it runs, not when the
     * binding is built.
     */
    override fun createBinding(view: View) = OnboardingLoginViewBinding(view) { viewModel.retryLoginIfFailed() }

    override fun createViewModel(graph: OnboardingAlternativeLoginControllerGraph): OnboardingAlternativeLoginViewModel {
        return graph.onboardingAlternativeLoginViewModelFactory.run {
            // Each call starts from a fresh default State, so nothing carries over from an earlier
            // instance.
            OnboardingAlternativeLoginViewModel(
                state = BaseOnboardingLoginViewModel.State(),
                dispatcherProvider = dispatcherProvider,
                authRepository = authRepository,
                controller = this@OnboardingAlternativeLoginController,
            )
        }
    }

    override fun onViewAttached(
        activity: Activity,
        viewBinding: OnboardingLoginViewBinding,
        model: OnboardingAlternativeLoginViewModel,
        scope: ReusableMainScope,
    ) {
        // Scoped to this attach, so the first emission is rendered with null as its previous
        // state.
        var previousState: BaseOnboardingLoginViewModel.State? = null
        scope.launch {
            model.state.collect { viewState ->
                viewBinding.renderState(viewState, previousState)
                // Updated after rendering, so the next call compares against the state drawn just
                // before.
                previousState = viewState
            }
        }
    }

    override fun setupViewModel(
        activity: Activity,
        viewBinding: OnboardingLoginViewBinding,
        model: OnboardingAlternativeLoginViewModel,
        savedInstanceState: Bundle?,
    ) {
        viewBinding.actionButton.setOnClickListener {
            viewBinding.onActionClick()
        }
    }

    override fun handleBack(): Boolean {
        // Returning true consumes the press; any other loginSignal falls through to the default
        // back handling.
        if (viewModel.state.value.loginSignal == Loading) {
            // Cannot go back while login is in progress
            return true
        }
        return super.handleBack()
    }
}
