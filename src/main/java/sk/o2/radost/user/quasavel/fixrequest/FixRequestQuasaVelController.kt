/*
 * Shows a screen about the call-block role: a title, an HTML description with clickable links, and
 * two buttons whose clicks go straight to the view model. Role results for
 * CallBlockRoleRequester.REQUEST_CODE come back to onActivityResult. A granted result is tracked,
 * reported to quasaVel and then closes the screen through requestCallBlockRole. Going back follows
 * the same order but reports a denial. The screen never observes view model state.
 */
package sk.o2.radost.user.quasavel.fixrequest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.LayoutRes
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.quasavel.ui.CallBlockRoleRequester
import sk.o2.quasavel.ui.fixrequest.FixRequestQuasaVelNavigator
import sk.o2.quasavel.ui.fixrequest.FixRequestQuasaVelViewModel
import sk.o2.conductor.BaseController
import sk.o2.radost.R
import sk.o2.radost.user.quasavel.fixrequest.di.FixRequestQuasaVelControllerGraph

class FixRequestQuasaVelController :
    BaseController<FixRequestQuasaVelControllerGraph, FixRequestQuasaVelViewModel, FixRequestQuasaVelViewBinding>(), FixRequestQuasaVelNavigator,
    Analytics.TracksScreenView {

    /**
     * Back records the cancellation, reports a denial to quasaVel and calls requestCallBlockRole,
     * which pops this controller. Only then does it defer to the base class for the return value.
     */
    override fun handleBack(): Boolean {
        viewModel.let {
            it.analytics.trackEvent("call_blocker_activation") { put("action", "fix_role_cancelled") }
            it.quasaVel.onRoleDenied()
            it.navigator.requestCallBlockRole()
        }
        return super.handleBack()
    }

    /**
     * Only a result for the requester's code with RESULT_OK does anything. Any other result is
     * ignored here, unlike on the list screen, and the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CallBlockRoleRequester.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.let {
                    it.analytics.trackEvent("call_blocker_activation") { put("action", "fix_role_granted") }
                    it.quasaVel.onRoleGranted()
                    it.navigator.requestCallBlockRole()
                }
            }
        }
    }

    /**
     * As the navigator, this screen answers a role request by closing itself. Both the granted
     * path and the back path leave through here.
     */
    override fun requestCallBlockRole() {
        router.popController(this)
    }

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        "Doplnenie roly Nevolajte mi",
        "call_blocker"
    )

    @LayoutRes
    override val layoutId = R.layout.controller_fix_request_call_blocker

    override fun createBinding(view: View) = FixRequestQuasaVelViewBinding(view)

    /**
     * The controller passes itself both as navigator and to CallBlockRoleRequester.
     */
    override fun createViewModel(graph: FixRequestQuasaVelControllerGraph): FixRequestQuasaVelViewModel {
        return with(graph.fixRequestQuasaVelViewModelFactory) {
            FixRequestQuasaVelViewModel(
                dispatcherProvider = dispatcherProvider,
                quasaVel = quasaVel,
                callBlockRoleRequester = CallBlockRoleRequester(this@FixRequestQuasaVelController),
                navigator = this@FixRequestQuasaVelController,
                analytics = analytics
            )
        }
    }

    /**
     * This is empty because everything is bound once in setupViewModel and no state is collected.
     */
    override fun onViewAttached(
        activity: Activity,
        binding: FixRequestQuasaVelViewBinding,
        viewModel: FixRequestQuasaVelViewModel,
        scope: ReusableMainScope
    ) {
    }

    override fun setupViewModel(
        activity: Activity,
        binding: FixRequestQuasaVelViewBinding,
        viewModel: FixRequestQuasaVelViewModel,
        savedInstanceState: Bundle?
    ) {
        binding.title.setTextRes(R.string.radost_call_blocker_fix_role_title)
        // LinkMovementMethod makes links in the HTML description respond to taps. Without it they
        // render but do nothing.
        binding.description.let {
            it.setHtmlText(R.string.radost_call_blocker_fix_role_description)
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.primaryButton.let {
            it.setTextRes(R.string.fix_role_primary_action)
            it.setOnClickListener { viewModel.onPrimaryActionClick() }
        }
        binding.secondaryButton.let {
            it.setTextRes(R.string.fix_role_secondary_action)
            it.setOnClickListener { viewModel.onSecondaryActionClick() }
        }
    }

    override val parentGraphClass = FixRequestQuasaVelControllerGraph::class
}
