/*
 * Navigation step for the identity check; it opens the photos screen.
 */
package sk.o2.radost.onboarding

internal object NavigateToIdentityCheck : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.openPhotos()
}
