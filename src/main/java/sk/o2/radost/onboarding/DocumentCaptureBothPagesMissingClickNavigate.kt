/*
 * Stateless step that only calls showRetry on the given navigator.
 */
package sk.o2.radost.onboarding

internal object DocumentCaptureBothPagesMissingClickNavigate : (OnboardingNavigator) -> Unit {

    override fun invoke(ctx: OnboardingNavigator) {
        ctx.showRetry()
    }
}
