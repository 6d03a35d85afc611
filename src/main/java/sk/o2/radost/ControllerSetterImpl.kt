package sk.o2.radost

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import androidx.core.os.bundleOf
import sk.o2.businessmessages.BusinessMessage
import sk.o2.conductor.util.createTransaction
import sk.o2.radost.base.ui.toTransaction
import sk.o2.radost.login.onboarding.OnboardingLoginController
import sk.o2.radost.login.onboarding.assisted.OnboardingAssistedLoginController
import sk.o2.radost.login.user.UserLoginController
import sk.o2.radost.main.MainBottomTab
import sk.o2.radost.main.MainController
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs
import sk.o2.radost.onboarding.data.RewardedOnboardingLoginArgs
import sk.o2.radost.user.businessmessages.detail.BusinessMessageDetailController

/**
 * Used for deep links: each method builds a new controller and sets it as the router's root (a
 * business message's detail goes over the Messages tab).
 */
class ControllerSetterImpl(private val router: Router) : DeepLinkRouter.ControllerSetter {

    /**
     * A null args value is passed on to the controller unchanged.
     */
    override fun showOnboardingLogin(args: RewardedOnboardingLoginArgs?) {
        val nextController = OnboardingLoginController(args)
        router.setRoot(createTransaction(nextController))
    }

    override fun showMainTab(tab: MainBottomTab?) {
        // A null tab is passed on to MainController unchanged.
        val mainController = MainController(tab)
        router.setRoot(RouterTransaction.with(mainController))
    }

    override fun showUserLogin(code: String) {
        router.setRoot(createTransaction(UserLoginController(bundleOf("code" to code))))
    }

    /**
     * The keys are the ones OnboardingAssistedLoginController reads back.
     */
    override fun showAssistedOnboardingLogin(args: AssistedOnboardingLoginArgs) {
        val controller = OnboardingAssistedLoginController(
            bundleOf("transaction_id" to args.tuid, "token" to args.token, "timestamp" to args.timestamp),
        )
        router.setRoot(createTransaction(controller))
    }

    /**
     * The message's detail over the Messages tab, pushed as a tap on it in the inbox pushes it.
     */
    override fun showBusinessMessage(id: BusinessMessage.Id) {
        showMainTab(MainBottomTab.MESSAGES)
        router.pushController(BusinessMessageDetailController(id).toTransaction())
    }
}
