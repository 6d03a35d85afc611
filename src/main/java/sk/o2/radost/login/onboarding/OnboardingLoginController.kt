/*
 * Hosts the onboarding login screen. The view model is built from the graph's factory, an optional
 * organization and salesman pair read back from the bundle, and the controller itself, so it can
 * reach the router after login succeeds. Once the view is attached, each emitted state is rendered
 * through the binding along with the previous one. The action button is wired to retry a failed
 * login. Back presses are held while the login is loading.
 */
package sk.o2.radost.login.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.View
import sk.o2.base.Loading
import sk.o2.base.android.ReusableMainScope
import sk.o2.conductor.BaseController
import sk.o2.radost.login.onboarding.di.OnboardingLoginControllerGraph
import sk.o2.radost.onboarding.data.RewardedOnboardingLoginArgs
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import sk.o2.radost.login.R

class OnboardingLoginController(
    bundle: Bundle
) : BaseController<OnboardingLoginControllerGraph, OnboardingLoginViewModel, OnboardingLoginViewBinding>(bundle),
    OnboardingLoginNavigator {

    /**
     * Stores both fields as strings. When args is null, both keys get null values, which
     * createViewModel later reads as no rewarded login.
     */
    constructor(args: RewardedOnboardingLoginArgs?) : this(
        Bundle().apply {
            putString(ARG_ORGANIZATION, args?.organization)
            putString(ARG_SALESMAN, args?.salesman)
        }
    )

    /**
     * Returning true consumes the back press, so the user cannot leave while loginSignal is
     * Loading. Any other state defers to the base controller.
     */
    override fun handleBack(): Boolean = viewModel.state.value.run {
        if (loginSignal is Loading) {
            true
        } else {
            super.handleBack()
        }
    }

    override val layoutId: Int = R.layout.view_onboarding_login

    override fun createBinding(view: View): OnboardingLoginViewBinding =
        OnboardingLoginViewBinding(view, onActionClick = { viewModel.retryLoginIfFailed() })

    override val parentGraphClass: KClass<OnboardingLoginControllerGraph> = OnboardingLoginControllerGraph::class

    override fun createViewModel(graph: OnboardingLoginControllerGraph): OnboardingLoginViewModel {
        val rewardedOnboardingLoginArgs = args.run {
            val organization = getString(ARG_ORGANIZATION)
            val salesman = getString(ARG_SALESMAN)
            // Both values must be present. For example, an organization with no salesman yields
            // null, which makes the view model log in with the Default type.
            if (organization != null && salesman != null) {
                RewardedOnboardingLoginArgs(organization = organization, salesman = salesman)
            } else {
                null
            }
        }

        val onboardingLoginViewModelFactory = graph.onboardingLoginViewModelFactory
        return OnboardingLoginViewModel(
            BaseOnboardingLoginViewModel.State(),
            onboardingLoginViewModelFactory.dispatcherProvider,
            onboardingLoginViewModelFactory.authRepository,
            rewardedOnboardingLoginArgs,
            this,
        )
    }

    override fun onViewAttached(
        activity: Activity,
        viewBinding: OnboardingLoginViewBinding,
        viewModel: OnboardingLoginViewModel,
        scope: ReusableMainScope
    ) {
        // Previous state, passed along so the binding can animate changes
        var oldState: BaseOnboardingLoginViewModel.State? = null
        scope.launch {
            // oldState is null only for the first emission after each attach, so the binding skips
            // the transition on that first render.
            viewModel.state.collect { state ->
                viewBinding.renderState(state, oldState)
                oldState = state
            }
        }
    }

    override fun setupViewModel(
        activity: Activity,
        viewBinding: OnboardingLoginViewBinding,
        viewModel: OnboardingLoginViewModel,
        savedViewState: Bundle?
    ) {
        viewBinding.actionButton.setOnClickListener { viewBinding.onActionClick() }
    }
}

private const val ARG_ORGANIZATION = "arg.organization"
private const val ARG_SALESMAN = "arg.salesman"
