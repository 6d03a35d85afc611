package sk.o2.radost.onboarding.facereco.attemptsexceeded.di

import dev.zacsweers.metro.ContributesTo

/**
 * Exposes the factory so its dependencies come from the graph.
 */
@ContributesTo
interface AttemptsExceededControllerGraph {
    val attemptsExceededViewModelFactory: AttemptsExceededViewModelFactory
}
