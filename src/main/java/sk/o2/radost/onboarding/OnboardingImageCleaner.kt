package sk.o2.radost.onboarding

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import sk.o2.logger.LOG
import sk.o2.scoped.Scoped

/**
 * A [Scoped] implementation that enables [OnboardingImageSaver.deleteImages] to be called whenever it is
 * requested via [Scoped.clear] call.
 */
@Inject
@SingleIn(OnboardingScope::class)
@ContributesIntoSet(OnboardingScope::class)
internal class OnboardingImageCleaner(
    private val onboardingImageSaver: OnboardingImageSaver,
) : Scoped {

    /**
     * Images are deleted only on an explicit clear, never when the scope ends.
     */
    override fun dispose() {
        // not used
    }

    override fun clear() {
        // A failed delete is logged, not rethrown, so the caller of clear never sees it.
        try {
            onboardingImageSaver.deleteImages()
        } catch (e: Exception) {
            LOG.recordThrowable(e)
        }
    }
}
