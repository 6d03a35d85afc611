/*
 * A Navigation whose invoke sends the navigator to the intro video through showIntroVideo.
 */
package sk.o2.radost.onboarding

internal object BiometryFailedNavigation : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.showIntroVideo()
}
