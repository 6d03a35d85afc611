/*
 * Turns the filtered state pairs into Unit signals: collecting this collects the filter through
 * OnboardingLoggedOutMapCollector, which drops each pair's contents.
 */
package sk.o2.radost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingLoggedOutMap(
    private val upstream: OnboardingLoggedOutFilter
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            OnboardingLoggedOutMapCollector(
                downstream = collector
            )
        )
    }

}
