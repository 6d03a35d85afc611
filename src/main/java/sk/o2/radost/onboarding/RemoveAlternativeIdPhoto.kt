/*
 * Removes every copy of the given photo path from the list; a null list stays null.
 */
package sk.o2.radost.onboarding

internal class RemoveAlternativeIdPhoto(private val photo: String) : Change {
    override fun invoke(old: OnboardingFlow.State): OnboardingFlow.State {
        val newPhotos = old.alternativeIdImagePaths?.filter { it != photo }
        return old.copy(alternativeIdImagePaths = newPhotos)
    }
}
