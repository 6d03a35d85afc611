/*
 * Looks up, once at construction, the views of the user-login layout that UserLoginController
 * toggles and fills: the transition container, the loading and error views, and two buttons.
 */
package sk.o2.radost.login.user

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.login.R

class UserLoginViewBinding(view: View) : ViewBinding {
    val transitionContainer: ViewGroup = view.findViewById(R.id.transition_container)
    val loadingView: View = view.findViewById(R.id.login_loading)
    val errorContainer: ViewGroup = view.findViewById(R.id.login_error_container)
    val errorTitle: TextView = view.findViewById(R.id.login_error_title)
    val errorMessage: TextView = view.findViewById(R.id.login_error_message)

    /**
     * The primary button retries and the secondary logs out, as wired in
     * UserLoginController.setupViewModel.
     */
    val primaryButton: Button = view.findViewById(R.id.login_primary_button)
    val secondaryButton: Button = view.findViewById(R.id.login_secondary_button)
}
