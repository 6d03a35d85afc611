/*
 * Holds thirty one-argument actions in one Function1 class; the kind given to the constructor
 * picks which body invoke runs. Each branch casts its argument to the one type it accepts, so a
 * caller must pair each kind with a matching argument, and null or any other type throws at the
 * cast. Branches return a changed state copy, return Unit after a callback, navigator or semantics
 * call, or build a new controller.
 */
package sk.o2.radost.cardverification

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Reflection
import sk.o2.analytics.Analytics
import sk.o2.conductor.util.BottomNavControllerHelper
import sk.o2.country.Country
import sk.o2.radost.intro.ui.IntroViewModel
import sk.o2.radost.intro.ui.PendingNavigateTo
import sk.o2.radost.main.tabs
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingNavigator
import sk.o2.radost.settings.ui.OtherController
import sk.o2.radost.user.businessmessages.list.BusinessMessagesController
import sk.o2.radost.user.dashboard.DashboardController
import sk.o2.radost.user.payment.transactions.PaymentTransactionsController
import sk.o2.radost.user.roaming.intro.RoamingIntroController

/**
 * Small single-argument actions shared by several screens; [kind] selects which one runs.
 */
public class CardVerificationActions(public val kind: Int) : Function1<Any?, Any?> {
  /**
   * The function-type casts of kinds 2 to 4 cannot check their String parameter at runtime because
   * of erasure; this suppression covers that.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(value: Any?): Any? = when (kind) {
    0 -> {
        (value as AssistedOnboardingCardVerificationViewModel.State).copy(isProcessing = false)
    }
    1 -> {
        // Kinds 1, 5, 6 and 11 to 14 all pass the receiver to SemanticsPropertiesKt.e and return
        // Unit.
        SemanticsPropertiesKt.e(value as SemanticsPropertyReceiver)
        Unit
    }
    // Kinds 2, 3 and 4 each call the given String callback once with the fixed key easterEgg.
    2 -> {
        (value as (String) -> Unit).invoke("easterEgg")
        Unit
    }
    3 -> {
        (value as (String) -> Unit).invoke("easterEgg")
        Unit
    }
    4 -> {
        (value as (String) -> Unit).invoke("easterEgg")
        Unit
    }
    5 -> {
        SemanticsPropertiesKt.e(value as SemanticsPropertyReceiver)
        Unit
    }
    6 -> {
        SemanticsPropertiesKt.e(value as SemanticsPropertyReceiver)
        Unit
    }
    // Kinds 7 to 10 return an intro state copy whose pending navigation is onboarding, none, login
    // and onboarding activation in turn.
    7 -> {
        (value as IntroViewModel.State).copy(pendingNavigateTo = PendingNavigateTo.ONBOARDING)
    }
    8 -> {
        (value as IntroViewModel.State).copy(pendingNavigateTo = null)
    }
    9 -> {
        (value as IntroViewModel.State).copy(pendingNavigateTo = PendingNavigateTo.LOGIN)
    }
    10 -> {
        (value as IntroViewModel.State).copy(pendingNavigateTo = PendingNavigateTo.ONBOARDING_ACTIVATION)
    }
    11 -> {
        SemanticsPropertiesKt.e(value as SemanticsPropertyReceiver)
        Unit
    }
    12 -> {
        SemanticsPropertiesKt.e(value as SemanticsPropertyReceiver)
        Unit
    }
    13 -> {
        SemanticsPropertiesKt.e(value as SemanticsPropertyReceiver)
        Unit
    }
    14 -> {
        SemanticsPropertiesKt.e(value as SemanticsPropertyReceiver)
        Unit
    }
    15 -> {
        // Only the cast acts: a non-Boolean throws, and the value is never read.
        value as Boolean
        Unit
    }
    // Calls put with result and success on the params; the branch returns Unit, not the params.
    16 -> {
        (value as Analytics.Params).put("result", "success")
        Unit
    }
    // Kinds 17 to 21 check the tab arguments, read tabs without using it and return a new
    // controller on every call.
    17 -> {
        value as BottomNavControllerHelper.Tab.Args
        tabs
        DashboardController()
    }
    18 -> {
        value as BottomNavControllerHelper.Tab.Args
        tabs
        PaymentTransactionsController()
    }
    19 -> {
        value as BottomNavControllerHelper.Tab.Args
        tabs
        BusinessMessagesController()
    }
    20 -> {
        value as BottomNavControllerHelper.Tab.Args
        tabs
        RoamingIntroController()
    }
    21 -> {
        value as BottomNavControllerHelper.Tab.Args
        tabs
        OtherController()
    }
    22 -> {
        value as Country
        // The Country argument is not used past the cast; the result comes from
        // Reflection.a(Country::class.java).g().
        Reflection.a(Country::class.java).g()
    }
    // Kinds 23, 25 to 28 and the else branch each make one navigator call and return Unit.
    23 -> {
        (value as OnboardingNavigator).navigateToAddNewCard()
        Unit
    }
    24 -> {
        (value as OnboardingFlow.State).copy(pendingAction = null)
    }
    25 -> {
        (value as OnboardingNavigator).navigateToCardVerification()
        Unit
    }
    26 -> {
        (value as OnboardingNavigator).navigateToMobileContract()
        Unit
    }
    27 -> {
        (value as OnboardingNavigator).navigateToDashboard()
        Unit
    }
    28 -> {
        (value as OnboardingNavigator).navigateToRootApp(OnboardingFlow.ExitVia.ALTERNATIVE_START)
        Unit
    }
    else -> {
        (value as OnboardingNavigator).navigateToBilling()
        // Every kind outside 0 to 28, negatives included, reaches the else branch and navigates to
        // billing.
        Unit
    }
  }
}
