/*
 * Holds the screen's views and maps the login signal of a view model state onto them. renderState
 * receives each new state together with the previous one. It animates the content container only
 * when a previous state exists and the signal has left Uninitialized. It then sets texts and
 * visibility for each signal.
 */
package sk.o2.radost.login.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.view.ViewBinding
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.fromHtmlWithLists
import sk.o2.radost.base.utils.userMessage
import sk.o2.radost.base.utils.userTitle
import sk.o2.radost.login.R

class OnboardingLoginViewBinding(view: View, val onActionClick: () -> Unit) : ViewBinding {
    val titleView: TextView = view.findViewById(R.id.titleView)
    val messageView: TextView = view.findViewById(R.id.messageView)
    val actionButton: Button = view.findViewById(R.id.actionButton)
    val contentContainer: ViewGroup = view.findViewById(R.id.contentContainer)

    fun renderState(state: BaseOnboardingLoginViewModel.State, oldState: BaseOnboardingLoginViewModel.State?) {
        with(state) {
            if (oldState != null && loginSignal !is Uninitialized) {
                TransitionManager.beginDelayedTransition(contentContainer)
            }

            when (loginSignal) {
                // Before any login attempt, the title is blank and nothing else is shown.
                Uninitialized -> {
                    titleView.text = ""
                    messageView.isVisible = false
                    actionButton.isVisible = false
                }
                is Fail -> {
                    titleView.text = loginSignal.throwable.userTitle()
                    messageView.text = fromHtmlWithLists(loginSignal.throwable.userMessage())
                    messageView.isVisible = true
                    actionButton.setTextRes(R.string.common_try_again)
                    actionButton.isVisible = true
                }
                // Loading and Success render identically: a fixed title with the message and
                // button hidden.
                Loading, is Success<*> -> {
                    titleView.setTextRes(R.string.onboarding_login)
                    messageView.isVisible = false
                    actionButton.isVisible = false
                }
            }
        }
    }
}
