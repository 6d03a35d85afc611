/*
 * Supplies the onboarding-scoped ConfirmErrorDetailsMapper binding; the class has no body, so all
 * of its behaviour comes from the interface's own members.
 */
package sk.o2.radost.onboarding.facereco.documentreview

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.facereco.documentreview.ConfirmErrorDetailsMapper
import sk.o2.onboarding.di.OnboardingScope

@Inject
@ContributesBinding(OnboardingScope::class)
class ConfirmErrorDetailsMapperImpl : ConfirmErrorDetailsMapper
