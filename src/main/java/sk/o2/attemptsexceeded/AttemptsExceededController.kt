/*
 * Shows the screen for when verification attempts are exceeded. It inflates the layout into a view
 * binding and fills every label and button from string resources. The alternative-flow button
 * opens an alert, and the cancel button hands control to the onboarding router. The router gets an
 * exit target read from the bundle arguments. The screen also reports a fixed name and group for
 * analytics.
 */
package sk.o2.attemptsexceeded

import android.os.Bundle
import android.view.View
import sk.o2.analytics.Analytics
import sk.o2.base.util.ext.setTextR
import sk.o2.conductor.ViewBindingController
import sk.o2.radost.onboarding.OnboardingFlow

internal class AttemptsExceededController(bundle: Bundle) :
    ViewBindingController<AttemptsExceededViewBinding>(bundle), Analytics.TracksScreenView {
    override fun M0() = R.layout.controller_attempts_exceeded
    override fun O0(view: View) = AttemptsExceededViewBinding(view)

    override fun P0(view: View, binding: AttemptsExceededViewBinding, savedViewState: Bundle?) {
        // A missing or negative "exit_via" value yields -1, which takeIf rejects, so the target
        // falls back to NONE. A value of 0 selects the first ExitVia entry.
        val returnTo = args.getInt("exit_via", -1)
            .takeIf { it >= 0 }
            ?.let { OnboardingFlow.ExitVia.entries[it] }
            ?: OnboardingFlow.ExitVia.NONE

        binding.errorTitleView.setTextR(sk.o2.radost.base.R.string.onboarding_attempts_exceeded_title)
        binding.errorSubtitleView.setTextR(sk.o2.radost.base.R.string.onboarding_attempts_exceeded_text)
        binding.alternativeFlowTitleView.setTextR(sk.o2.radost.base.R.string.onboarding_attempts_exceeded_alternative_flow_title)
        binding.alternativeFlowSubtitleView.setTextR(sk.o2.radost.base.R.string.onboarding_attempts_exceeded_alternative_flow_subtitle)
        binding.alternativeFlowButton.setTextR(sk.o2.radost.base.R.string.onboarding_attempts_exceeded_alternative_flow_button)
        binding.cancelButton.setTextR(sk.o2.radost.base.R.string.cancel_button)

        // The alert is shown only while the controller is attached to a context; otherwise the
        // click does nothing.
        binding.alternativeFlowButton.setOnClickListener {
            context?.showAlert {
                setTitleR(R.string.onboarding_alternative_flow_alert_title)
                setMessageR(R.string.onboarding_alternative_flow_alert_message)
                addButton(Button1, R.string.ok_button)
            }
        }
        // The exit target is captured when the view is bound and is passed unchanged on every
        // cancel click.
        binding.cancelButton.setOnClickListener { onboardingRouter().handleCancel(returnTo) }
    }

    /**
     * The analytics screen name and its group, "order", are fixed for every visit.
     */
    override fun b0() = Analytics.ScreenNameAndGroup("E-ÉÉÉ! Limit počtu overení bol prekročený.", "order")
}
