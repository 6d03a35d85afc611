/*
 * Puts the photo path at the front of the alternative ID photo list, so the newest photo comes
 * first; a null list counts as empty.
 */
package sk.o2.radost.onboarding

internal class AddAlternativeIdPhoto(private val photo: String) : Change {
    override fun invoke(old: OnboardingFlow.State): OnboardingFlow.State {
        return old.copy(alternativeIdImagePaths = listOf(photo) + (old.alternativeIdImagePaths ?: listOf()))
    }
}
